/*
 * Binds item_3210_appoint_layout, whose LinearLayout root holds a SwitchButton, three TextViews
 * and two RelativeLayouts. Either inflate overload produces the tree and passes its root to bind.
 * bind finds the six views in declaration order and stops at the first one absent, reporting it by
 * resource name. Otherwise it builds the binding through the private constructor.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of item_3210_appoint_layout, rooted at a LinearLayout.
 */
public final class Item3210AppointLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton sbIsOpen3210;

  @NonNull
  public final TextView tvOpenTimeMethod3210;

  @NonNull
  public final TextView tvOpenTime3210;

  @NonNull
  public final TextView tvDeviceTimingEndTime3210;

  /**
   * Typed as RelativeLayout, so bind rejects, with ClassCastException, a layout that puts another
   * container type under this id.
   */
  @NonNull
  public final RelativeLayout rlSelectOpenTime3210;

  @NonNull
  public final RelativeLayout rlDeviceTimingEndTime3210;

  /**
   * The argument order must match the order in which bind passes its locals. Swapping two
   * parameters of the same type would compile but wire the wrong views.
   */
  private Item3210AppointLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton sbIsOpen3210, @NonNull TextView tvOpenTimeMethod3210, @NonNull TextView tvOpenTime3210, @NonNull TextView tvDeviceTimingEndTime3210, @NonNull RelativeLayout rlSelectOpenTime3210, @NonNull RelativeLayout rlDeviceTimingEndTime3210) {
    this.rootView = rootView;
    this.sbIsOpen3210 = sbIsOpen3210;
    this.tvOpenTimeMethod3210 = tvOpenTimeMethod3210;
    this.tvOpenTime3210 = tvOpenTime3210;
    this.tvDeviceTimingEndTime3210 = tvDeviceTimingEndTime3210;
    this.rlSelectOpenTime3210 = rlSelectOpenTime3210;
    this.rlDeviceTimingEndTime3210 = rlDeviceTimingEndTime3210;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3210AppointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for LayoutParams during inflation and, when attachToParent is true, as the
   * target of addView; in that case it must be non-null.
   */
  @NonNull
  public static Item3210AppointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_3210_appoint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item3210AppointLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so on a break it names the view that was missing. For
      // example, if only the switch is absent, the message carries the resource name of
      // sb_is_open_3210.
      id = R.id.sb_is_open_3210;
      SwitchButton sbIsOpen3210 = ViewBindings.findChildViewById(rootView, id);
      if (sbIsOpen3210 == null) {
        break missingId;
      }

      id = R.id.tv_open_time_method_3210;
      TextView tvOpenTimeMethod3210 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeMethod3210 == null) {
        break missingId;
      }

      id = R.id.tv_open_time_3210;
      TextView tvOpenTime3210 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime3210 == null) {
        break missingId;
      }

      id = R.id.tv_device_timing_end_time_3210;
      TextView tvDeviceTimingEndTime3210 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTimingEndTime3210 == null) {
        break missingId;
      }

      id = R.id.rl_select_open_time_3210;
      RelativeLayout rlSelectOpenTime3210 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectOpenTime3210 == null) {
        break missingId;
      }

      id = R.id.rl_device_timing_end_time_3210;
      RelativeLayout rlDeviceTimingEndTime3210 = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceTimingEndTime3210 == null) {
        break missingId;
      }

      return new Item3210AppointLayoutBinding((LinearLayout) rootView, sbIsOpen3210, tvOpenTimeMethod3210, tvOpenTime3210, tvDeviceTimingEndTime3210, rlSelectOpenTime3210, rlDeviceTimingEndTime3210);
    }
    // getResourceName resolves the numeric id to its package, type and entry name. For an id these
    // resources do not know, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

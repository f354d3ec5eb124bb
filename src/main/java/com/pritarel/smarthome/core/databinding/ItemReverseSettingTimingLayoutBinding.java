/*
 * Binds a card-rooted item holding two relative-layout rows, a switch button and six text views
 * labelled for a device timer's name, start time and open time. The inflate overloads load the
 * layout and hand the root to bind, which resolves all nine children by ID in declaration order.
 * The first absent child aborts with a NullPointerException naming it, so a returned holder has
 * every field set. Fields are final, so a holder stays tied to the one view tree it was built
 * from.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
   * View Binding object for res/layout/item_reverse_setting_timing_layout.xml.
   */
  public final class ItemReverseSettingTimingLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot() exposes it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rlDeviceTimingStartTime;

  @NonNull
  public final RelativeLayout rlSelectOpenTime;

  /**
   * A custom switch from the project's view package; the layout must declare this class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SwitchButton sbIsOpen;

  @NonNull
  public final TextView tvDeviceTimingName;

  @NonNull
  public final TextView tvDeviceTimingStartTime;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOpenTimeMethod;

  @NonNull
  public final TextView tvOpenTimeTitle;

  @NonNull
  public final TextView tvStartTimeDec;

  private ItemReverseSettingTimingLayoutBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout rlDeviceTimingStartTime, @NonNull RelativeLayout rlSelectOpenTime,
      @NonNull SwitchButton sbIsOpen, @NonNull TextView tvDeviceTimingName,
      @NonNull TextView tvDeviceTimingStartTime, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOpenTimeMethod, @NonNull TextView tvOpenTimeTitle,
      @NonNull TextView tvStartTimeDec) {
    this.rootView = rootView;
    this.rlDeviceTimingStartTime = rlDeviceTimingStartTime;
    this.rlSelectOpenTime = rlSelectOpenTime;
    this.sbIsOpen = sbIsOpen;
    this.tvDeviceTimingName = tvDeviceTimingName;
    this.tvDeviceTimingStartTime = tvDeviceTimingStartTime;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenTimeMethod = tvOpenTimeMethod;
    this.tvOpenTimeTitle = tvOpenTimeTitle;
    this.tvStartTimeDec = tvStartTimeDec;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Creates the item detached, with no parent layout parameters, for callers that add it
   * themselves.
   */
  @NonNull
  public static ItemReverseSettingTimingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReverseSettingTimingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the item is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_reverse_setting_timing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReverseSettingTimingLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
        int id;
    // The nine lookups run in the same order as the constructor's parameters, and each null result
    // breaks to the throw after the block.
    missingId: {
      id = R.id.rl_device_timing_start_time;
      RelativeLayout rlDeviceTimingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceTimingStartTime == null) {
        break missingId;
      }

      id = R.id.rl_select_open_time;
      RelativeLayout rlSelectOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectOpenTime == null) {
        break missingId;
      }

      // Assigning the generic lookup result to SwitchButton casts it, so a view with this ID but
      // another class throws ClassCastException instead of breaking out.
      id = R.id.sb_is_open;
      SwitchButton sbIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (sbIsOpen == null) {
        break missingId;
      }

      id = R.id.tv_device_timing_name;
      TextView tvDeviceTimingName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTimingName == null) {
        break missingId;
      }

      id = R.id.tv_device_timing_start_time;
      TextView tvDeviceTimingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTimingStartTime == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_open_time_method;
      TextView tvOpenTimeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeMethod == null) {
        break missingId;
      }

      id = R.id.tv_open_time_title;
      TextView tvOpenTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeTitle == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all nine views were found.
      id = R.id.tv_start_time_dec;
      TextView tvStartTimeDec = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDec == null) {
        break missingId;
      }

      return new ItemReverseSettingTimingLayoutBinding((CardView) rootView,
          rlDeviceTimingStartTime, rlSelectOpenTime, sbIsOpen, tvDeviceTimingName,
          tvDeviceTimingStartTime, tvOpenTime, tvOpenTimeMethod, tvOpenTimeTitle, tvStartTimeDec);
    }
    // For example, if every view up to tv_open_time resolves but tv_open_time_method does not, id
    // holds R.id.tv_open_time_method and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

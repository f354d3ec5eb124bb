/*
 * Gives typed access to R.layout.activity_device_1222_history_records, including a nested
 * RecordSelectDateTypeTwoBinding for an included layout. inflate builds the tree and passes its
 * root to bind. bind finds ten required views by id; it builds the nested binding from the
 * included view as soon as that view is found, then continues with the rest. It passes everything,
 * with the root cast to LinearLayout, to the private constructor, or throws naming the first
 * missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public final class ActivityDevice1222HistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl1222Settings;

  @NonNull
  public final DeviceRecordView drvMove;

  /**
   * Holds a binding object, not a View; bind creates it from the view found under
   * include_record_select_date_type_two.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final ImageView iv1222SettingsBack;

  /**
   * A separate child found by ll_device_record_info, not the root; the root LinearLayout is
   * rootView and is reached through getRoot.
   */
  @NonNull
  public final LinearLayout llDeviceRecordInfo;

  @NonNull
  public final RelativeLayout rlDeviceRecordPage;

  @NonNull
  public final Toolbar tb1222History;

  @NonNull
  public final TextView tv1222History;

  @NonNull
  public final TextView tvDeviceRecordPageDown;

  @NonNull
  public final TextView tvDeviceRecordPageUp;

  @NonNull
  public static ActivityDevice1222HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice1222HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater returns the layout's root rather than parent, which
    // is what bind casts.
    View root = inflater.inflate(R.layout.activity_device_1222_history_records, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The arguments follow field order. The include is passed as its binding, so the constructor
   * never sees the raw included view.
   */
  private ActivityDevice1222HistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl1222Settings, @NonNull DeviceRecordView drvMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull ImageView iv1222SettingsBack, @NonNull LinearLayout llDeviceRecordInfo,
      @NonNull RelativeLayout rlDeviceRecordPage, @NonNull Toolbar tb1222History,
      @NonNull TextView tv1222History, @NonNull TextView tvDeviceRecordPageDown,
      @NonNull TextView tvDeviceRecordPageUp) {
    this.rootView = rootView;
    this.abl1222Settings = abl1222Settings;
    this.drvMove = drvMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.iv1222SettingsBack = iv1222SettingsBack;
    this.llDeviceRecordInfo = llDeviceRecordInfo;
    this.rlDeviceRecordPage = rlDeviceRecordPage;
    this.tb1222History = tb1222History;
    this.tv1222History = tv1222History;
    this.tvDeviceRecordPageDown = tvDeviceRecordPageDown;
    this.tvDeviceRecordPageUp = tvDeviceRecordPageUp;
  }

  /**
   * Lookups run in field order, abl_1222_settings first and tv_device_record_page_up last. Only
   * the first absent id is reported, so fixing it may reveal another missing view on the next run.
   */
  @NonNull
  public static ActivityDevice1222HistoryRecordsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.abl_1222_settings;
      AppBarLayout abl1222Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl1222Settings == null) {
        break missingId;
      }

      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its id is used here; its absence is
      // reported like that of any other child.
      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // RecordSelectDateTypeTwoBinding.bind runs in the middle of the sequence, before
      // iv_1222_settings_back and the later ids are checked. Anything it throws leaves this bind
      // uncaught.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.iv_1222_settings_back;
      ImageView iv1222SettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv1222SettingsBack == null) {
        break missingId;
      }

      id = R.id.ll_device_record_info;
      LinearLayout llDeviceRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceRecordInfo == null) {
        break missingId;
      }

      id = R.id.rl_device_record_page;
      RelativeLayout rlDeviceRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceRecordPage == null) {
        break missingId;
      }

      id = R.id.tb_1222_history;
      Toolbar tb1222History = ViewBindings.findChildViewById(rootView, id);
      if (tb1222History == null) {
        break missingId;
      }

      id = R.id.tv_1222_history;
      TextView tv1222History = ViewBindings.findChildViewById(rootView, id);
      if (tv1222History == null) {
        break missingId;
      }

      id = R.id.tv_device_record_page_down;
      TextView tvDeviceRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_record_page_up;
      TextView tvDeviceRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRecordPageUp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout; the nested
      // binding was already built by then.
      return new ActivityDevice1222HistoryRecordsBinding((LinearLayout) rootView, abl1222Settings,
          drvMove, binding_includeRecordSelectDateTypeTwo, iv1222SettingsBack, llDeviceRecordInfo,
          rlDeviceRecordPage, tb1222History, tv1222History, tvDeviceRecordPageDown,
          tvDeviceRecordPageUp);
    }
    // Reached only by a break; a missing drv_move gives a message ending in id/drv_move.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_device_6932_record layout. Its fields include an app bar, a DeviceRecordView,
 * page-up and page-down TextViews, a title, a back image and an included date-selection section.
 * inflate builds the tree and passes it to bind, which looks up each child in order and stops at
 * the first one that is absent. The included section is stored as its own
 * RecordSelectDateTypeTwoBinding, so callers reach its views through that object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public final class ActivityDevice6932RecordBinding implements ViewBinding {
  /**
   * Same object as llDeviceSettingsRoot; bind reads both from the one view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl6932Settings;

  @NonNull
  public final DeviceRecordView drvMove;

  /**
   * Unlike the other fields, this one holds a binding object rather than a View. Its views are
   * reached through its own fields.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final ImageView iv6932HistoryBack;

  @NonNull
  public final LinearLayout llDeviceRecordInfo;

  /**
   * Set from the root itself by cast rather than by ID lookup, so it can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final RelativeLayout rlDeviceRecordPage;

  @NonNull
  public final TextView tv6932HistoryTitle;

  @NonNull
  public final TextView tvDeviceRecordPageDown;

  @NonNull
  public final TextView tvDeviceRecordPageUp;

  private ActivityDevice6932RecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl6932Settings, @NonNull DeviceRecordView drvMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull ImageView iv6932HistoryBack, @NonNull LinearLayout llDeviceRecordInfo,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull RelativeLayout rlDeviceRecordPage,
      @NonNull TextView tv6932HistoryTitle, @NonNull TextView tvDeviceRecordPageDown,
      @NonNull TextView tvDeviceRecordPageUp) {
    this.rootView = rootView;
    this.abl6932Settings = abl6932Settings;
    this.drvMove = drvMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.iv6932HistoryBack = iv6932HistoryBack;
    this.llDeviceRecordInfo = llDeviceRecordInfo;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.rlDeviceRecordPage = rlDeviceRecordPage;
    this.tv6932HistoryTitle = tv6932HistoryTitle;
    this.tvDeviceRecordPageDown = tvDeviceRecordPageDown;
    this.tvDeviceRecordPageUp = tvDeviceRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice6932RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice6932RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, the returned root is the inflated layout, not the
    // parent. That is the view bind expects to receive.
    View root = inflater.inflate(R.layout.activity_device_6932_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice6932RecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Nine lookups share this block: a break from any of them skips construction and jumps to the
    // exception, with id left on the view that failed.
    missingId: {
      id = R.id.abl_6932_settings;
      AppBarLayout abl6932Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl6932Settings == null) {
        break missingId;
      }

      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // Kept as a plain View because it is only checked for null and then handed to the nested
      // binding.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Runs before the back image and later views are checked. Any exception thrown by the nested
      // bind propagates from here, ahead of this method's own message for those views.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.iv_6932_history_back;
      ImageView iv6932HistoryBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6932HistoryBack == null) {
        break missingId;
      }

      id = R.id.ll_device_record_info;
      LinearLayout llDeviceRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceRecordInfo == null) {
        break missingId;
      }

      // The root is cast between two lookups. id still holds R.id.ll_device_record_info here, but
      // no break can follow, so that value is never reported.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.rl_device_record_page;
      RelativeLayout rlDeviceRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_6932_history_title;
      TextView tv6932HistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv6932HistoryTitle == null) {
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

      // rootView is cast twice more, for the root and for llDeviceSettingsRoot. The nested
      // binding, not the raw included view, is passed to the constructor.
      return new ActivityDevice6932RecordBinding((LinearLayout) rootView, abl6932Settings, drvMove,
          binding_includeRecordSelectDateTypeTwo, iv6932HistoryBack, llDeviceRecordInfo,
          llDeviceSettingsRoot, rlDeviceRecordPage, tv6932HistoryTitle, tvDeviceRecordPageDown,
          tvDeviceRecordPageUp);
    }
    // Converts the last recorded ID into a resource name such as "<package>:id/drv_move" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

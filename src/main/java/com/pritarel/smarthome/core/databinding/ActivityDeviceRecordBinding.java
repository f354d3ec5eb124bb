/*
 * Binds the activity_device_record layout: a title bar, a DeviceRecordView, an included date
 * selector, an info container and page up/down labels. inflate inflates the layout and hands it to
 * bind. bind looks each view up in a fixed order, breaks to a single error path at the first
 * missing ID, and builds the instance only when every view is present. The included layout is
 * bound through RecordSelectDateTypeTwoBinding.bind, so its own required views are checked as part
 * of this binding.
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

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public final class ActivityDeviceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvMove;

  /**
   * Holds a nested binding instead of a plain View, so the included layout's children are
   * reachable through this field.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDeviceRecordInfo;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDeviceRecordPage;

  @NonNull
  public final TitleBar tbDeviceRecord;

  @NonNull
  public final TextView tvDeviceRecordPageDown;

  @NonNull
  public final TextView tvDeviceRecordPageUp;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ActivityDeviceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDeviceRecordInfo, @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDeviceRecordPage, @NonNull TitleBar tbDeviceRecord,
      @NonNull TextView tvDeviceRecordPageDown, @NonNull TextView tvDeviceRecordPageUp) {
    this.rootView = rootView;
    this.drvMove = drvMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDeviceRecordInfo = llDeviceRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDeviceRecordPage = rlDeviceRecordPage;
    this.tbDeviceRecord = tbDeviceRecord;
    this.tvDeviceRecordPageDown = tvDeviceRecordPageDown;
    this.tvDeviceRecordPageUp = tvDeviceRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens next, and attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_device_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // The include's ID is applied to the included layout's root, so this lookup returns that
      // root, which is then handed to the nested bind.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the included layout lacks one of its views, the
      // nested bind throws with that ID and the lookups below never run.
      RecordSelectDateTypeTwoBinding binIncludeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_record_info;
      LinearLayout llDeviceRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceRecordInfo == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_record_page;
      RelativeLayout rlDeviceRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceRecordPage == null) {
        break missingId;
      }

      id = R.id.tb_device_record;
      TitleBar tbDeviceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceRecord == null) {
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

      return new ActivityDeviceRecordBinding((LinearLayout) rootView, drvMove,
          binIncludeRecordSelectDateTypeTwo, llDeviceRecordInfo, llDeviceRecordRoot,
          rlDeviceRecordPage, tbDeviceRecord, tvDeviceRecordPageDown, tvDeviceRecordPageUp);
    }
    // Example: if tv_device_record_page_down is missing, every earlier lookup and the nested bind
    // succeed, id holds R.id.tv_device_record_page_down, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

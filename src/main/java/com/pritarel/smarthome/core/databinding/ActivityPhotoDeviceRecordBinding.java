/*
 * Inflates the photo device record layout and binds its record view, page controls, info container
 * and an included date-selection section into final public fields. inflate hands the root to bind,
 * which checks six child ids in order. bind wraps the included view through
 * RecordSelectDateTypeTwoBinding.bind, and it takes llDeviceRecordRoot from the root itself
 * instead of looking it up. The instance is built only after every check passes, with the root
 * cast to LinearLayout.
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
import com.pritarel.smarthome.core.view.DeviceRecordView;

public final class ActivityPhotoDeviceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvMove;

  /**
   * Holds a binding object rather than a View, built from the view found under
   * include_record_select_date_type_two.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDeviceRecordInfo;

  /**
   * Same object as rootView and getRoot(), exposed a second time as a public field.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDeviceRecordPage;

  @NonNull
  public final TextView tvDeviceRecordPageDown;

  @NonNull
  public final TextView tvDeviceRecordPageUp;

  private ActivityPhotoDeviceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDeviceRecordInfo, @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDeviceRecordPage, @NonNull TextView tvDeviceRecordPageDown,
      @NonNull TextView tvDeviceRecordPageUp) {
    this.rootView = rootView;
    this.drvMove = drvMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDeviceRecordInfo = llDeviceRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDeviceRecordPage = rlDeviceRecordPage;
    this.tvDeviceRecordPageDown = tvDeviceRecordPageDown;
    this.tvDeviceRecordPageUp = tvDeviceRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent only supplies layout parameters; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_photo_device_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDeviceRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // Found as a plain View because it only has to be handed to the nested bind below; a null
      // result breaks out like any other missing view.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method unchanged, before the remaining
      // lookups run.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_record_info;
      LinearLayout llDeviceRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceRecordInfo == null) {
        break missingId;
      }

      // No lookup and no id assignment here: this view is the root itself, so it cannot be
      // missing, and id keeps the previous value until the next assignment.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_record_page;
      RelativeLayout rlDeviceRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceRecordPage == null) {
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

      // The first argument and llDeviceRecordRoot are the same root view, each cast to
      // LinearLayout.
      return new ActivityPhotoDeviceRecordBinding((LinearLayout) rootView, drvMove,
          binding_includeRecordSelectDateTypeTwo, llDeviceRecordInfo, llDeviceRecordRoot,
          rlDeviceRecordPage, tvDeviceRecordPageDown, tvDeviceRecordPageUp);
    }
    // id names the lookup that failed, because each assignment comes just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_6223_air_index_record layout to typed fields. Both inflate overloads build
 * the view tree and hand its top view to bind. bind looks up six required ids in a fixed order,
 * wraps the included sub-layout in its own binding, and calls the private constructor only after
 * every lookup succeeds. A missing id ends in an exception naming it, so a returned instance never
 * holds a null field.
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

public final class Fragment6223AirIndexRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvMove;

  /**
   * Holds a nested binding for the included date-selection layout rather than a View; bind builds
   * it from the view found under the include id.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDeviceRecordInfo;

  @NonNull
  public final RelativeLayout rlDeviceRecordPage;

  @NonNull
  public final TextView tvDeviceRecordPageDown;

  @NonNull
  public final TextView tvDeviceRecordPageUp;

  /**
   * Only bind calls this, and only after every lookup returned a view, so the final fields are all
   * non-null.
   */
  private Fragment6223AirIndexRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDeviceRecordInfo, @NonNull RelativeLayout rlDeviceRecordPage,
      @NonNull TextView tvDeviceRecordPageDown, @NonNull TextView tvDeviceRecordPageUp) {
    this.rootView = rootView;
    this.drvMove = drvMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDeviceRecordInfo = llDeviceRecordInfo;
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
  public static Fragment6223AirIndexRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment6223AirIndexRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is wanted, because with attachToRoot true
    // LayoutInflater returns the parent and bind needs the layout's own top view. Passing parent
    // still lets the inflater give root matching layout params.
    View root = inflater.inflate(R.layout.fragment_6223_air_index_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment6223AirIndexRecordBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so the value left at a break names the view that failed. For
      // example, if drv_move is found but the include is absent, id still holds
      // R.id.include_record_select_date_type_two when control leaves the block.
      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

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

      // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new Fragment6223AirIndexRecordBinding((LinearLayout) rootView, drvMove,
          binding_includeRecordSelectDateTypeTwo, llDeviceRecordInfo, rlDeviceRecordPage,
          tvDeviceRecordPageDown, tvDeviceRecordPageUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated record-screen layout whose root is a LinearLayout, finding seven required
 * child views once so callers use typed fields instead of repeated lookups. Both inflate overloads
 * load the layout and pass its root to bind. bind searches for each view in a fixed order, wraps
 * the included date-selection subtree in its own binding, and throws as soon as one view is
 * absent. getRoot returns the same view that bind received.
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

public final class FragmentDevice8651WaterTempRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice8651WaterTempMove;

  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice8651WaterTempRecordInfo;

  /**
   * llDeviceRecordRoot is the same object as the private rootView, exposed a second time under the
   * layout's root id.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice8651WaterTempRecordPage;

  @NonNull
  public final TextView tvDevice8651WaterTempRecordPageDown;

  @NonNull
  public final TextView tvDevice8651WaterTempRecordPageUp;

  private FragmentDevice8651WaterTempRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice8651WaterTempMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice8651WaterTempRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice8651WaterTempRecordPage,
      @NonNull TextView tvDevice8651WaterTempRecordPageDown,
      @NonNull TextView tvDevice8651WaterTempRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice8651WaterTempMove = drvDevice8651WaterTempMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice8651WaterTempRecordInfo = llDevice8651WaterTempRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice8651WaterTempRecordPage = rlDevice8651WaterTempRecordPage;
    this.tvDevice8651WaterTempRecordPageDown = tvDevice8651WaterTempRecordPageDown;
    this.tvDevice8651WaterTempRecordPageUp = tvDevice8651WaterTempRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8651WaterTempRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8651WaterTempRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // addView below does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_8651_water_temp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8651WaterTempRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A null lookup breaks out of this labelled block, so id then holds that view's id. For
    // example, if the move view is found but the include is not, id is the include's id when
    // control reaches the throw.
    missingId: {
      id = R.id.drv_device_8651_water_temp_move;
      DeviceRecordView drvDevice8651WaterTempMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice8651WaterTempMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // The included layout gets its own binding type here, so its inner views are reached through
      // includeRecordSelectDateTypeTwo.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_8651_water_temp_record_info;
      LinearLayout llDevice8651WaterTempRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice8651WaterTempRecordInfo == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the given root, so the root itself is
      // obtained by a cast; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_8651_water_temp_record_page;
      RelativeLayout rlDevice8651WaterTempRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice8651WaterTempRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_8651_water_temp_record_page_down;
      TextView tvDevice8651WaterTempRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8651WaterTempRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_8651_water_temp_record_page_up;
      TextView tvDevice8651WaterTempRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8651WaterTempRecordPageUp == null) {
        break missingId;
      }

      return new FragmentDevice8651WaterTempRecordBinding((LinearLayout) rootView,
          drvDevice8651WaterTempMove, binding_includeRecordSelectDateTypeTwo,
          llDevice8651WaterTempRecordInfo, llDeviceRecordRoot, rlDevice8651WaterTempRecordPage,
          tvDevice8651WaterTempRecordPageDown, tvDevice8651WaterTempRecordPageUp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

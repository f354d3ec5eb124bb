/*
 * Gives typed access to the fragment_device_3210_temp_record layout. Either inflate overload
 * builds the layout and hands its root to bind. bind resolves each required child by ID, wraps the
 * included section in its own RecordSelectDateTypeTwoBinding, and stores every reference in final
 * fields. Views inside the included section are reached through includeRecordSelectDateTypeTwo
 * rather than through fields here. If any required child here is absent, bind throws and names the
 * first missing ID.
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

public final class FragmentDevice3210TempRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice3210WaterTempMove;

  /**
   * Holds a nested binding rather than a view; bind builds it from the root view of the include.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice3210WaterTempRecordInfo;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice3210WaterTempRecordPage;

  @NonNull
  public final TextView tvDevice3210WaterTempRecordPageDown;

  @NonNull
  public final TextView tvDevice3210WaterTempRecordPageUp;

  private FragmentDevice3210TempRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice3210WaterTempMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice3210WaterTempRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot, @NonNull RelativeLayout rlDevice3210WaterTempRecordPage,
      @NonNull TextView tvDevice3210WaterTempRecordPageDown,
      @NonNull TextView tvDevice3210WaterTempRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice3210WaterTempMove = drvDevice3210WaterTempMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice3210WaterTempRecordInfo = llDevice3210WaterTempRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice3210WaterTempRecordPage = rlDevice3210WaterTempRecordPage;
    this.tvDevice3210WaterTempRecordPageDown = tvDevice3210WaterTempRecordPageDown;
    this.tvDevice3210WaterTempRecordPageUp = tvDevice3210WaterTempRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3210TempRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3210TempRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root for bind. parent must be
    // non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_device_3210_temp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3210TempRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.drv_device_3210_water_temp_move;
      DeviceRecordView drvDevice3210WaterTempMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice3210WaterTempMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // Looked up as a plain View, because only the root of the include is needed to build the
      // nested binding.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind. Any exception from that call propagates directly
      // and skips this method's missingId handling below.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_3210_water_temp_record_info;
      LinearLayout llDevice3210WaterTempRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice3210WaterTempRecordInfo == null) {
        break missingId;
      }

      // Taken from the root itself, since the child search skips the root. A root that is not a
      // LinearLayout throws ClassCastException here, partway through the lookups.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_3210_water_temp_record_page;
      RelativeLayout rlDevice3210WaterTempRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice3210WaterTempRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_3210_water_temp_record_page_down;
      TextView tvDevice3210WaterTempRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3210WaterTempRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_3210_water_temp_record_page_up;
      TextView tvDevice3210WaterTempRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3210WaterTempRecordPageUp == null) {
        break missingId;
      }

      return new FragmentDevice3210TempRecordBinding((LinearLayout) rootView,
          drvDevice3210WaterTempMove, binding_includeRecordSelectDateTypeTwo,
          llDevice3210WaterTempRecordInfo, llDeviceRecordRoot, rlDevice3210WaterTempRecordPage,
          tvDevice3210WaterTempRecordPageDown, tvDevice3210WaterTempRecordPageUp);
    }
    // id still holds the ID from the lookup that failed; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of R.layout.fragment_device_8653_temp_record: the inflate overloads build
 * the tree and hand its root to bind. bind finds six child views by id, reuses the root as
 * llDeviceRecordRoot, and keeps them in final fields. One id names an included layout, so its root
 * is wrapped in a nested RecordSelectDateTypeTwoBinding, and callers reach that part's views
 * through it. A missing id ends bind with an exception naming that id.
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

public final class FragmentDevice8653TempRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice8653WaterTempMove;

  /**
   * Holds a binding, not a View, so the included layout's own views are reached as fields of this
   * object.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice8653WaterTempRecordInfo;

  /**
   * Same object as rootView; bind assigns the root itself rather than searching for it.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice8653WaterTempRecordPage;

  @NonNull
  public final TextView tvDevice8653WaterTempRecordPageDown;

  @NonNull
  public final TextView tvDevice8653WaterTempRecordPageUp;

  private FragmentDevice8653TempRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice8653WaterTempMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice8653WaterTempRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice8653WaterTempRecordPage,
      @NonNull TextView tvDevice8653WaterTempRecordPageDown,
      @NonNull TextView tvDevice8653WaterTempRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice8653WaterTempMove = drvDevice8653WaterTempMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice8653WaterTempRecordInfo = llDevice8653WaterTempRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice8653WaterTempRecordPage = rlDevice8653WaterTempRecordPage;
    this.tvDevice8653WaterTempRecordPageDown = tvDevice8653WaterTempRecordPageDown;
    this.tvDevice8653WaterTempRecordPageUp = tvDevice8653WaterTempRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8653TempRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8653TempRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to derive the root's layout params. Attaching, when asked, happens in the
    // next step, so the view passed to bind stays the inflated root.
    View root = inflater.inflate(R.layout.fragment_device_8653_temp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so a break leaves id set to the first absent
   * view. For example, if the include is missing, the message names
   * include_record_select_date_type_two, and the ids after it are never checked.
   */
  @NonNull
  public static FragmentDevice8653TempRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.drv_device_8653_water_temp_move;
      DeviceRecordView drvDevice8653WaterTempMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice8653WaterTempMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding's bind right after its null check, so
      // the nested binding only receives a view that was found.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_8653_water_temp_record_info;
      LinearLayout llDevice8653WaterTempRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice8653WaterTempRecordInfo == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_8653_water_temp_record_page;
      RelativeLayout rlDevice8653WaterTempRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice8653WaterTempRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_8653_water_temp_record_page_down;
      TextView tvDevice8653WaterTempRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8653WaterTempRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_8653_water_temp_record_page_up;
      TextView tvDevice8653WaterTempRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8653WaterTempRecordPageUp == null) {
        break missingId;
      }

      return new FragmentDevice8653TempRecordBinding((LinearLayout) rootView,
          drvDevice8653WaterTempMove, binding_includeRecordSelectDateTypeTwo,
          llDevice8653WaterTempRecordInfo, llDeviceRecordRoot, rlDevice8653WaterTempRecordPage,
          tvDevice8653WaterTempRecordPageDown, tvDevice8653WaterTempRecordPageUp);
    }
    // Converts the leftover numeric id into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

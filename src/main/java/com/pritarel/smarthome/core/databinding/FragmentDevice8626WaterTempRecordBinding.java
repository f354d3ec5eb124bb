/*
 * Wraps the water-temperature record layout: a LinearLayout root with a DeviceRecordView, an
 * included date-selection block, an info section and a paging row with up and down text views.
 * inflate inflates the layout without attaching it, optionally attaches it, and hands it to bind.
 * bind finds each view by id in field order, wraps the included view with
 * RecordSelectDateTypeTwoBinding.bind, and assigns the root as llDeviceRecordRoot. If an id is
 * absent, bind throws before the private constructor runs, so an instance never holds a null
 * field.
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

public final class FragmentDevice8626WaterTempRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice8626WaterTempMove;

  /**
   * Holds a nested binding, not the included view itself; that binding's root is the view found
   * under include_record_select_date_type_two.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice8626WaterTempRecordInfo;

  /**
   * Refers to the same object as getRoot(), because bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice8626WaterTempRecordPage;

  @NonNull
  public final TextView tvDevice8626WaterTempRecordPageDown;

  @NonNull
  public final TextView tvDevice8626WaterTempRecordPageUp;

  @NonNull
  public static FragmentDevice8626WaterTempRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached view with no container layout params; the caller adds getRoot() wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8626WaterTempRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than parent; bind relies on that
    // root when it casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_device_8626_water_temp_record, parent, false);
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
   * Private; only bind calls it, after every lookup and the nested bind have completed.
   */
  private FragmentDevice8626WaterTempRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice8626WaterTempMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice8626WaterTempRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice8626WaterTempRecordPage,
      @NonNull TextView tvDevice8626WaterTempRecordPageDown,
      @NonNull TextView tvDevice8626WaterTempRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice8626WaterTempMove = drvDevice8626WaterTempMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice8626WaterTempRecordInfo = llDevice8626WaterTempRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice8626WaterTempRecordPage = rlDevice8626WaterTempRecordPage;
    this.tvDevice8626WaterTempRecordPageDown = tvDevice8626WaterTempRecordPageDown;
    this.tvDevice8626WaterTempRecordPageUp = tvDevice8626WaterTempRecordPageUp;
  }

  @NonNull
  public static FragmentDevice8626WaterTempRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup so that, when a break leaves the block, it still names
    // the view that was not found.
    missingId: {
      id = R.id.drv_device_8626_water_temp_move;
      DeviceRecordView drvDevice8626WaterTempMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice8626WaterTempMove == null) {
        break missingId;
      }

      // Only the included view's presence is checked here; its inner views are handled by the
      // nested bind on the next line.
      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Called before the info, page and text lookups, so it runs even if one of those ids later
      // proves missing.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_8626_water_temp_record_info;
      LinearLayout llDevice8626WaterTempRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice8626WaterTempRecordInfo == null) {
        break missingId;
      }

      // Uses the root directly; no id is set and nothing can fail here except the cast.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_8626_water_temp_record_page;
      RelativeLayout rlDevice8626WaterTempRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice8626WaterTempRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_8626_water_temp_record_page_down;
      TextView tvDevice8626WaterTempRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8626WaterTempRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_8626_water_temp_record_page_up;
      TextView tvDevice8626WaterTempRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8626WaterTempRecordPageUp == null) {
        break missingId;
      }

      return new FragmentDevice8626WaterTempRecordBinding((LinearLayout) rootView,
          drvDevice8626WaterTempMove, binding_includeRecordSelectDateTypeTwo,
          llDevice8626WaterTempRecordInfo, llDeviceRecordRoot, rlDevice8626WaterTempRecordPage,
          tvDevice8626WaterTempRecordPageDown, tvDevice8626WaterTempRecordPageUp);
    }
    // Example: with the DeviceRecordView found but ll_device_8626_water_temp_record_info absent,
    // id holds that info id, so the message names it and no later ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

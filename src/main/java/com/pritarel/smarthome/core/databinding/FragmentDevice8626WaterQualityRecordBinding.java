/*
 * Wraps the water-quality record layout: a LinearLayout root containing a DeviceRecordView, an
 * included date-selection block, an info section and a paging row with up and down text views.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, and calls
 * bind. bind finds each view by id, and for the included block it passes the found view to
 * RecordSelectDateTypeTwoBinding.bind, so the field holds a nested binding rather than a raw view.
 * If any id is absent, bind throws before an instance is built.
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

public final class FragmentDevice8626WaterQualityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice8626WaterQualityMove;

  /**
   * Nested binding for the included block; the child views inside it are resolved by
   * RecordSelectDateTypeTwoBinding.bind, not by this class's lookups.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice8626WaterQualityRecordInfo;

  /**
   * Same object as getRoot(); bind assigns the root itself instead of searching for it.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice8626WaterQualityRecordPage;

  @NonNull
  public final TextView tvDevice8626WaterQualityRecordPageDown;

  @NonNull
  public final TextView tvDevice8626WaterQualityRecordPageUp;

  @NonNull
  public static FragmentDevice8626WaterQualityRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8626WaterQualityRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching, when requested, is done by the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_device_8626_water_quality_record, parent, false);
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
   * Private; bind is the only caller, and it passes the nested binding rather than the included
   * view.
   */
  private FragmentDevice8626WaterQualityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice8626WaterQualityMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice8626WaterQualityRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice8626WaterQualityRecordPage,
      @NonNull TextView tvDevice8626WaterQualityRecordPageDown,
      @NonNull TextView tvDevice8626WaterQualityRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice8626WaterQualityMove = drvDevice8626WaterQualityMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice8626WaterQualityRecordInfo = llDevice8626WaterQualityRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice8626WaterQualityRecordPage = rlDevice8626WaterQualityRecordPage;
    this.tvDevice8626WaterQualityRecordPageDown = tvDevice8626WaterQualityRecordPageDown;
    this.tvDevice8626WaterQualityRecordPageUp = tvDevice8626WaterQualityRecordPageUp;
  }

  @NonNull
  public static FragmentDevice8626WaterQualityRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each step sets id just before its lookup, so any break leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.drv_device_8626_water_quality_move;
      DeviceRecordView drvDevice8626WaterQualityMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice8626WaterQualityMove == null) {
        break missingId;
      }

      // This block only checks that the included view is present; the views inside it are resolved
      // by the nested bind call that follows.
      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later id
      // turns out to be missing.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_8626_water_quality_record_info;
      LinearLayout llDevice8626WaterQualityRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice8626WaterQualityRecordInfo == null) {
        break missingId;
      }

      // Cast from the root, not looked up, so no id is set and this step cannot trigger the
      // exception.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_8626_water_quality_record_page;
      RelativeLayout rlDevice8626WaterQualityRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice8626WaterQualityRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_8626_water_quality_record_page_down;
      TextView tvDevice8626WaterQualityRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8626WaterQualityRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_8626_water_quality_record_page_up;
      TextView tvDevice8626WaterQualityRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice8626WaterQualityRecordPageUp == null) {
        break missingId;
      }

      return new FragmentDevice8626WaterQualityRecordBinding((LinearLayout) rootView,
          drvDevice8626WaterQualityMove, binding_includeRecordSelectDateTypeTwo,
          llDevice8626WaterQualityRecordInfo, llDeviceRecordRoot, rlDevice8626WaterQualityRecordPage,
          tvDevice8626WaterQualityRecordPageDown, tvDevice8626WaterQualityRecordPageUp);
    }
    // Reports the first failed lookup: if page_down is found but page_up is not, id holds
    // tv_device_8626_water_quality_record_page_up and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a layout whose root is a LinearLayout: a DeviceRecordView, an included
 * sub-layout wrapped in its own RecordSelectDateTypeTwoBinding, two LinearLayouts, a
 * RelativeLayout and two TextViews. Inflation goes through inflate, which hands the unattached
 * root to bind; bind can also be called on a view inflated elsewhere. bind resolves each child in
 * a fixed order and builds the binding only when all are found. Otherwise it throws
 * NullPointerException naming the first id that was not found.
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

public final class FragmentDevice6632MeasureDoseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice6632MeasureDoseRecordMove;

  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice6632MeasureDoseRecordInfo;

  /**
   * Same object as rootView; it is taken from the root directly rather than looked up by id.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice6632MeasureDoseRecordPage;

  @NonNull
  public final TextView tvDevice6632MeasureDoseRecordPageDown;

  @NonNull
  public final TextView tvDevice6632MeasureDoseRecordPageUp;

  private FragmentDevice6632MeasureDoseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice6632MeasureDoseRecordMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice6632MeasureDoseRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice6632MeasureDoseRecordPage,
      @NonNull TextView tvDevice6632MeasureDoseRecordPageDown,
      @NonNull TextView tvDevice6632MeasureDoseRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice6632MeasureDoseRecordMove = drvDevice6632MeasureDoseRecordMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice6632MeasureDoseRecordInfo = llDevice6632MeasureDoseRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice6632MeasureDoseRecordPage = rlDevice6632MeasureDoseRecordPage;
    this.tvDevice6632MeasureDoseRecordPageDown = tvDevice6632MeasureDoseRecordPageDown;
    this.tvDevice6632MeasureDoseRecordPageUp = tvDevice6632MeasureDoseRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice6632MeasureDoseRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6632MeasureDoseRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind always gets the layout root,
    // not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_device_6632_measure_dose_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6632MeasureDoseRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.drv_device_6632_measure_dose_record_move;
      DeviceRecordView drvDevice6632MeasureDoseRecordMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice6632MeasureDoseRecordMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // The include is found as a plain View first, so its absence is reported under the include's
      // own id before any of its inner views are bound.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly and skips the
      // missing-id message below.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_6632_measure_dose_record_info;
      LinearLayout llDevice6632MeasureDoseRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice6632MeasureDoseRecordInfo == null) {
        break missingId;
      }

      // No lookup or null check here: findChildViewById only searches beneath rootView, so the
      // root itself is cast instead. A root that is not a LinearLayout fails with
      // ClassCastException at this point, after the first three lookups have already succeeded.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_6632_measure_dose_record_page;
      RelativeLayout rlDevice6632MeasureDoseRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice6632MeasureDoseRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_6632_measure_dose_record_page_down;
      TextView tvDevice6632MeasureDoseRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice6632MeasureDoseRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_6632_measure_dose_record_page_up;
      TextView tvDevice6632MeasureDoseRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice6632MeasureDoseRecordPageUp == null) {
        break missingId;
      }

      // Arguments are positional and the two TextViews share a type, so swapping page-down and
      // page-up here would still compile but bind each field to the other view.
      return new FragmentDevice6632MeasureDoseRecordBinding((LinearLayout) rootView,
          drvDevice6632MeasureDoseRecordMove, binding_includeRecordSelectDateTypeTwo,
          llDevice6632MeasureDoseRecordInfo, llDeviceRecordRoot, rlDevice6632MeasureDoseRecordPage,
          tvDevice6632MeasureDoseRecordPageDown, tvDevice6632MeasureDoseRecordPageUp);
    }
    // Example: if the include and the page-up text are both absent, the message names only the
    // include's id, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

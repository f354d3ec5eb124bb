/*
 * Binds the views of the fragment_device_3931_air_index_record layout, rooted at a LinearLayout,
 * to typed fields, including a nested binding for an included sub-layout. inflate inflates the
 * layout detached, optionally adds it to a parent, and calls bind. bind looks up six children in a
 * fixed order, builds the nested binding from the included view as soon as it is found, and reuses
 * the root as a seventh field. The first missing view ends binding with a NullPointerException
 * naming its id; otherwise the private constructor stores all seven non-null fields.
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

public final class FragmentDevice3931AirIndexRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvDevice3931AirIndexMove;

  /**
   * Holds a binding object rather than a View; the included layout's children are reached through
   * this nested binding.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LinearLayout llDevice3931AirIndexRecordInfo;

  /**
   * Filled by casting the root, not by an id lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llDeviceRecordRoot;

  @NonNull
  public final RelativeLayout rlDevice3931AirIndexRecordPage;

  @NonNull
  public final TextView tvDevice3931AirIndexRecordPageDown;

  @NonNull
  public final TextView tvDevice3931AirIndexRecordPageUp;

  private FragmentDevice3931AirIndexRecordBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvDevice3931AirIndexMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LinearLayout llDevice3931AirIndexRecordInfo,
      @NonNull LinearLayout llDeviceRecordRoot,
      @NonNull RelativeLayout rlDevice3931AirIndexRecordPage,
      @NonNull TextView tvDevice3931AirIndexRecordPageDown,
      @NonNull TextView tvDevice3931AirIndexRecordPageUp) {
    this.rootView = rootView;
    this.drvDevice3931AirIndexMove = drvDevice3931AirIndexMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.llDevice3931AirIndexRecordInfo = llDevice3931AirIndexRecordInfo;
    this.llDeviceRecordRoot = llDeviceRecordRoot;
    this.rlDevice3931AirIndexRecordPage = rlDevice3931AirIndexRecordPage;
    this.tvDevice3931AirIndexRecordPageDown = tvDevice3931AirIndexRecordPageDown;
    this.tvDevice3931AirIndexRecordPageUp = tvDevice3931AirIndexRecordPageUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3931AirIndexRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3931AirIndexRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own top view, which bind needs
    // for its lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_device_3931_air_index_record, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3931AirIndexRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id naming the view not found; only the failure path
    // reaches the code after the block.
    missingId: {
      id = R.id.drv_device_3931_air_index_move;
      DeviceRecordView drvDevice3931AirIndexMove = ViewBindings.findChildViewById(rootView, id);
      if (drvDevice3931AirIndexMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // Found as a plain View; its specific type is left to the nested binding built next.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown while binding the included
      // layout propagates from here and takes precedence over a later missing view in this layout.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.ll_device_3931_air_index_record_info;
      LinearLayout llDevice3931AirIndexRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevice3931AirIndexRecordInfo == null) {
        break missingId;
      }

      // This cast happens mid-sequence, so a non-LinearLayout root throws ClassCastException
      // before the page container and page buttons are checked.
      LinearLayout llDeviceRecordRoot = (LinearLayout) rootView;

      id = R.id.rl_device_3931_air_index_record_page;
      RelativeLayout rlDevice3931AirIndexRecordPage = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice3931AirIndexRecordPage == null) {
        break missingId;
      }

      id = R.id.tv_device_3931_air_index_record_page_down;
      TextView tvDevice3931AirIndexRecordPageDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3931AirIndexRecordPageDown == null) {
        break missingId;
      }

      id = R.id.tv_device_3931_air_index_record_page_up;
      TextView tvDevice3931AirIndexRecordPageUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice3931AirIndexRecordPageUp == null) {
        break missingId;
      }

      // The root was already cast successfully above, so this cast repeats a known-good
      // conversion.
      return new FragmentDevice3931AirIndexRecordBinding((LinearLayout) rootView,
          drvDevice3931AirIndexMove, binding_includeRecordSelectDateTypeTwo,
          llDevice3931AirIndexRecordInfo, llDeviceRecordRoot, rlDevice3931AirIndexRecordPage,
          tvDevice3931AirIndexRecordPageDown, tvDevice3931AirIndexRecordPageUp);
    }
    // Example: if the record view is found but the included layout is absent, id is
    // R.id.include_record_select_date_type_two and the message is "Missing required view with ID:
    // " followed by its resource name of the form package:id/include_record_select_date_type_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

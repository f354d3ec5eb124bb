/*
 * Binds the 6003c air-record layout, whose root is a ConstraintLayout, to typed references for a
 * record view, a chart view and an included date-selection layout. `inflate` creates the tree and
 * calls `bind`, which finds each child by id in order and throws with the first missing id's
 * resource name. For the included layout, `bind` wraps the included root in its own binding class
 * instead of exposing the raw view.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

public final class FragmentDevice6003cAirRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceRecordView drvMove;

  /**
   * Exposes the included layout through its own binding, so its inner views are reached through
   * this object's fields.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LineChartView lcv6003cAirRecord;

  private FragmentDevice6003cAirRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceRecordView drvMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LineChartView lcv6003cAirRecord) {
    this.rootView = rootView;
    this.drvMove = drvMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.lcv6003cAirRecord = lcv6003cAirRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice6003cAirRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6003cAirRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; with attach false the call returns the layout
    // root, which is added below when requested.
    View root = inflater.inflate(R.layout.fragment_device_6003c_air_record, parent, false);
    // True requires a non-null parent, because `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6003cAirRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding built next.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // `id` is not updated by this call, so any failure inside the nested `bind` is not reported
      // through this method's missing-view message.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.lcv_6003c_air_record;
      LineChartView lcv6003cAirRecord = ViewBindings.findChildViewById(rootView, id);
      if (lcv6003cAirRecord == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups succeed.
      return new FragmentDevice6003cAirRecordBinding((ConstraintLayout) rootView, drvMove,
          binding_includeRecordSelectDateTypeTwo, lcv6003cAirRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

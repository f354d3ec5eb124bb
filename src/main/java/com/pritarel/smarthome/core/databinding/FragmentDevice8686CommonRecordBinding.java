/*
 * Gives typed access to the three child views of the fragment_device_8686_common_record layout,
 * whose root must be a FrameLayout. inflate builds the tree, and bind checks the Button,
 * RecyclerView and SmartRefreshLayout in that order, throwing with the resource name of the first
 * one missing; otherwise it stores all three in final fields through the private constructor.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice8686CommonRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn8683GrowRecordsAdd;

  @NonNull
  public final RecyclerView rv8686WaterPumpRecord;

  @NonNull
  public final SmartRefreshLayout srl8686WaterPumpRecord;

  private FragmentDevice8686CommonRecordBinding(@NonNull FrameLayout rootView,
      @NonNull Button btn8683GrowRecordsAdd, @NonNull RecyclerView rv8686WaterPumpRecord,
      @NonNull SmartRefreshLayout srl8686WaterPumpRecord) {
    this.rootView = rootView;
    this.btn8683GrowRecordsAdd = btn8683GrowRecordsAdd;
    this.rv8686WaterPumpRecord = rv8686WaterPumpRecord;
    this.srl8686WaterPumpRecord = srl8686WaterPumpRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8686CommonRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the FrameLayout root, not parent, is returned; parent may be
   * null only when attachToParent is false, or addView throws.
   */
  @NonNull
  public static FragmentDevice8686CommonRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_8686_common_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole subtree under the root, so a view nested inside another, such
   * as a list inside the refresh layout, is still found. On a null result id names that view, for
   * example srl_8686_water_pump_record if only the refresh layout is absent.
   */
  @NonNull
  public static FragmentDevice8686CommonRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_8683_grow_records_add;
      Button btn8683GrowRecordsAdd = ViewBindings.findChildViewById(rootView, id);
      if (btn8683GrowRecordsAdd == null) {
        break missingId;
      }

      id = R.id.rv_8686_water_pump_record;
      RecyclerView rv8686WaterPumpRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv8686WaterPumpRecord == null) {
        break missingId;
      }

      id = R.id.srl_8686_water_pump_record;
      SmartRefreshLayout srl8686WaterPumpRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl8686WaterPumpRecord == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of any other type throws ClassCastException
      // here, after all three lookups succeeded.
      return new FragmentDevice8686CommonRecordBinding((FrameLayout) rootView,
          btn8683GrowRecordsAdd, rv8686WaterPumpRecord, srl8686WaterPumpRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_device_8681_common_record layout, giving typed access to a
 * SmartRefreshLayout, a Button and a RecyclerView under its LinearLayout root. inflate builds the
 * tree and optionally attaches it, then bind finds the three views by id. bind builds the binding
 * only when all three are present; otherwise it throws, naming the first one absent.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8681_common_record; bind finds them all once.
 */
public final class FragmentDevice8681CommonRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SmartRefreshLayout comes from the com.scwang refresh library; the layout must use that class
   * for this id.
   */
  @NonNull
  public final SmartRefreshLayout srl8681WaterPumpRecord;

  @NonNull
  public final Button btn8683GrowRecordsAdd;

  @NonNull
  public final RecyclerView rv8681WaterPumpRecord;

  /**
   * Private; only bind calls it, after all three views were found.
   */
  private FragmentDevice8681CommonRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout srl8681WaterPumpRecord,
      @NonNull Button btn8683GrowRecordsAdd,
      @NonNull RecyclerView rv8681WaterPumpRecord) {
    this.rootView = rootView;
    this.srl8681WaterPumpRecord = srl8681WaterPumpRecord;
    this.btn8683GrowRecordsAdd = btn8683GrowRecordsAdd;
    this.rv8681WaterPumpRecord = rv8681WaterPumpRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8681CommonRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8681CommonRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root for bind. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_8681_common_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8681CommonRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the throw.
    missingId: {
      id = R.id.srl_8681_water_pump_record;
      SmartRefreshLayout srl8681WaterPumpRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl8681WaterPumpRecord == null) {
        break missingId;
      }

      id = R.id.btn_8683_grow_records_add;
      Button btn8683GrowRecordsAdd = ViewBindings.findChildViewById(rootView, id);
      if (btn8683GrowRecordsAdd == null) {
        break missingId;
      }

      id = R.id.rv_8681_water_pump_record;
      RecyclerView rv8681WaterPumpRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv8681WaterPumpRecord == null) {
        break missingId;
      }

      // The root cast means bind accepts only a LinearLayout as rootView.
      return new FragmentDevice8681CommonRecordBinding((LinearLayout) rootView, srl8681WaterPumpRecord, btn8683GrowRecordsAdd, rv8681WaterPumpRecord);
    }
    // Reports the id of the first lookup that returned null. For example, with only the
    // RecyclerView missing, the message names rv_8681_water_pump_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

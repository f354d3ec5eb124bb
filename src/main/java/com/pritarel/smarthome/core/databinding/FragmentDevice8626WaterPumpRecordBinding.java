/*
 * Wraps the pump-record layout, whose FrameLayout root holds a SmartRefreshLayout and a
 * RecyclerView, and exposes typed references to those views. Both inflate overloads lead into
 * bind, which finds every required view by id before the private constructor runs, so a returned
 * instance holds no null view. Beyond those final references the binding keeps no state.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice8626WaterPumpRecordBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, which casts it, so a root that is not a FrameLayout fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv8626WaterPumpRecord;

  @NonNull
  public final SmartRefreshLayout srl8626WaterPumpRecord;

  @NonNull
  public static FragmentDevice8626WaterPumpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8626WaterPumpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_device_8626_water_pump_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentDevice8626WaterPumpRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv8626WaterPumpRecord,
      @NonNull SmartRefreshLayout srl8626WaterPumpRecord) {
    this.rootView = rootView;
    this.rv8626WaterPumpRecord = rv8626WaterPumpRecord;
    this.srl8626WaterPumpRecord = srl8626WaterPumpRecord;
  }

  @NonNull
  public static FragmentDevice8626WaterPumpRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A break out of this block means a lookup failed; the block returns from inside only when
    // every view is found.
    missingId: {
      id = R.id.rv_8626_water_pump_record;
      RecyclerView rv8626WaterPumpRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv8626WaterPumpRecord == null) {
        break missingId;
      }

      id = R.id.srl_8626_water_pump_record;
      SmartRefreshLayout srl8626WaterPumpRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl8626WaterPumpRecord == null) {
        break missingId;
      }

      return new FragmentDevice8626WaterPumpRecordBinding((FrameLayout) rootView, rv8626WaterPumpRecord,
          srl8626WaterPumpRecord);
    }
    // id still holds the id that was being looked up, so the message names the first missing view;
    // if the RecyclerView is found but the refresh layout is not, it names
    // srl_8626_water_pump_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the record-list layout and keeps its root LinearLayout together with one
 * RecyclerView and one SmartRefreshLayout found under it. inflate builds the view tree and always
 * finishes in bind, so both entry points share one lookup and failure path. If a required view is
 * absent, bind throws NullPointerException naming its resource, and no partly filled instance is
 * ever returned.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

/**
 * Views of fragment_device_8683c_common_record, rooted at a LinearLayout.
 */
public final class FragmentDevice8683cCommonRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv8681WaterPumpRecord;

  @NonNull
  public final SmartRefreshLayout srl8683cCommonRecord;

  /**
   * Private, and bind is the only caller, so every field of a returned instance refers to a view
   * that was found.
   */
  private FragmentDevice8683cCommonRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv8681WaterPumpRecord, @NonNull SmartRefreshLayout srl8683cCommonRecord) {
    this.rootView = rootView;
    this.rv8681WaterPumpRecord = rv8681WaterPumpRecord;
    this.srl8683cCommonRecord = srl8683cCommonRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8683cCommonRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8683cCommonRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and false for attaching, so it returns the
    // new layout root rather than parent. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_device_8683c_common_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8683cCommonRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out reports the first missing view.
    // If both are absent, the message names rv_8681_water_pump_record.
    missingId: {
      id = R.id.rv_8681_water_pump_record;
      RecyclerView rv8681WaterPumpRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv8681WaterPumpRecord == null) {
        break missingId;
      }

      id = R.id.srl_8683c_common_record;
      SmartRefreshLayout srl8683cCommonRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl8683cCommonRecord == null) {
        break missingId;
      }

      return new FragmentDevice8683cCommonRecordBinding((LinearLayout) rootView, rv8681WaterPumpRecord, srl8683cCommonRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the 8611 device's grow records layout, whose LinearLayout root must contain a Button, a
 * RecyclerView and a SmartRefreshLayout. bind looks these up in that order and stores them as
 * public final fields. Both inflate methods route through bind, so a returned instance always has
 * all three set, and a missing one raises a NullPointerException naming its ID.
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

public final class FragmentDevice8611GrowRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn8611GrowRecordsAdd;

  @NonNull
  public final RecyclerView rv8611GrowRecords;

  /**
   * Looked up last, so if both this view and the button were missing, the error message would name
   * the button's ID, not this one.
   */
  @NonNull
  public final SmartRefreshLayout srl8611GrowRecords;

  private FragmentDevice8611GrowRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btn8611GrowRecordsAdd, @NonNull RecyclerView rv8611GrowRecords,
      @NonNull SmartRefreshLayout srl8611GrowRecords) {
    this.rootView = rootView;
    this.btn8611GrowRecordsAdd = btn8611GrowRecordsAdd;
    this.rv8611GrowRecords = rv8611GrowRecords;
    this.srl8611GrowRecords = srl8611GrowRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8611GrowRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8611GrowRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind expects;
    // attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_device_8611_grow_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8611GrowRecordsBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btn_8611_grow_records_add;
      Button btn8611GrowRecordsAdd = ViewBindings.findChildViewById(rootView, id);
      if (btn8611GrowRecordsAdd == null) {
        break missingId;
      }

      id = R.id.rv_8611_grow_records;
      RecyclerView rv8611GrowRecords = ViewBindings.findChildViewById(rootView, id);
      if (rv8611GrowRecords == null) {
        break missingId;
      }

      id = R.id.srl_8611_grow_records;
      SmartRefreshLayout srl8611GrowRecords = ViewBindings.findChildViewById(rootView, id);
      if (srl8611GrowRecords == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, which is a
      // separate failure from the missing-ID exception below.
      return new FragmentDevice8611GrowRecordsBinding((LinearLayout) rootView, btn8611GrowRecordsAdd,
          rv8611GrowRecords, srl8611GrowRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

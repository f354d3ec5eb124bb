/*
 * Binds the fragment_device_8659_work_record layout: a SmartRefreshLayout and an
 * AutoLoadRecyclerView under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which requires both views, constructs the binding, or throws naming the missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_device_8659_work_record, rooted at a LinearLayout.
 */
public final class FragmentDevice8659WorkRecordBinding implements ViewBinding {
  /**
   * The cast root from bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * SmartRefreshLayout from the com.scwang refresh library; like the other field, it is never null
   * once bound.
   */
  @NonNull
  public final SmartRefreshLayout srlDevice8659WorkRecord;

  @NonNull
  public final AutoLoadRecyclerView rvDevice8659WorkRecordInfo;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private FragmentDevice8659WorkRecordBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout srlDevice8659WorkRecord, @NonNull AutoLoadRecyclerView rvDevice8659WorkRecordInfo) {
    this.rootView = rootView;
    this.srlDevice8659WorkRecord = srlDevice8659WorkRecord;
    this.rvDevice8659WorkRecordInfo = rvDevice8659WorkRecordInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8659WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8659WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_8659_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8659WorkRecordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, and id then names the missing view; with both
    // missing, the refresh layout is reported.
    missingId: {
      id = R.id.srl_device_8659_work_record;
      SmartRefreshLayout srlDevice8659WorkRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8659WorkRecord == null) {
        break missingId;
      }

      id = R.id.rv_device_8659_work_record_info;
      // Assigned straight to AutoLoadRecyclerView, so a view of another class under this id throws
      // ClassCastException.
      AutoLoadRecyclerView rvDevice8659WorkRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8659WorkRecordInfo == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new FragmentDevice8659WorkRecordBinding((LinearLayout) rootView, srlDevice8659WorkRecord, rvDevice8659WorkRecordInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported by resource name, so a layout missing either view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

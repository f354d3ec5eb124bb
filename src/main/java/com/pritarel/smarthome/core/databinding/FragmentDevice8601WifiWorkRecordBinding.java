/*
 * Binds the 8601 Wi-Fi work-record layout's list and its refresh container to typed fields. Both
 * inflate overloads inflate the layout and call bind, which needs both views and throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentDevice8601WifiWorkRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv8601WifiWorkRecord;

  @NonNull
  public final SmartRefreshLayout srl8601WifiWorkRecord;

  /**
   * Only bind creates instances, after both views are found; the root is stored as a FrameLayout.
   */
  private FragmentDevice8601WifiWorkRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv8601WifiWorkRecord,
      @NonNull SmartRefreshLayout srl8601WifiWorkRecord) {
    this.rootView = rootView;
    this.rv8601WifiWorkRecord = rv8601WifiWorkRecord;
    this.srl8601WifiWorkRecord = srl8601WifiWorkRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8601WifiWorkRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8601WifiWorkRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; inflation itself never attaches, and the
    // addView below does it.
    View root = inflater.inflate(R.layout.fragment_device_8601_wifi_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8601WifiWorkRecordBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // The recycler view is checked before the refresh layout, so if both are absent, the recycler
    // view's id is reported.
    missingId: {
      id = R.id.rv_8601_wifi_work_record;
      RecyclerView rv8601WifiWorkRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv8601WifiWorkRecord == null) {
        break missingId;
      }

      id = R.id.srl_8601_wifi_work_record;
      SmartRefreshLayout srl8601WifiWorkRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl8601WifiWorkRecord == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new FragmentDevice8601WifiWorkRecordBinding((FrameLayout) rootView,
          rv8601WifiWorkRecord, srl8601WifiWorkRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

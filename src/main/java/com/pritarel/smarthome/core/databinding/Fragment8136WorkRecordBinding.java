/*
 * Binds the fragment_8136_work_record layout, rooted in a FrameLayout, to its RecyclerView and
 * SmartRefreshLayout fields. Both inflate overloads end in bind, which requires the two ids in
 * order and throws with the name of the first absent one.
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

public final class Fragment8136WorkRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv8136WorkRecord;

  @NonNull
  public final SmartRefreshLayout srl8136WorkRecord;

  /**
   * Only bind calls this, after both views were found.
   */
  private Fragment8136WorkRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv8136WorkRecord, @NonNull SmartRefreshLayout srl8136WorkRecord) {
    this.rootView = rootView;
    this.rv8136WorkRecord = rv8136WorkRecord;
    this.srl8136WorkRecord = srl8136WorkRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment8136WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment8136WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's top view rather than the parent. The optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_8136_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment8136WorkRecordBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_8136_work_record;
      RecyclerView rv8136WorkRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv8136WorkRecord == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. If this refresh layout is absent, id names
      // srl_8136_work_record in the thrown message.
      id = R.id.srl_8136_work_record;
      SmartRefreshLayout srl8136WorkRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl8136WorkRecord == null) {
        break missingId;
      }

      // The top view must be a FrameLayout for this cast.
      return new Fragment8136WorkRecordBinding((FrameLayout) rootView, rv8136WorkRecord,
          srl8136WorkRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

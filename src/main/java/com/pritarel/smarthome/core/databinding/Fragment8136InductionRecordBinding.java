/*
 * Binds the fragment_8136_induction_record layout, whose top view is a FrameLayout, to its
 * RecyclerView and SmartRefreshLayout. Inflation passes through bind, which needs both ids present
 * and throws, naming the first one missing.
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

public final class Fragment8136InductionRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv8136InductionRecord;

  @NonNull
  public final SmartRefreshLayout srl8136InductionRecord;

  /**
   * Reached only from bind after both lookups succeed.
   */
  private Fragment8136InductionRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv8136InductionRecord,
      @NonNull SmartRefreshLayout srl8136InductionRecord) {
    this.rootView = rootView;
    this.rv8136InductionRecord = rv8136InductionRecord;
    this.srl8136InductionRecord = srl8136InductionRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment8136InductionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment8136InductionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached at inflate time so root is the layout's own top view. Attaching, when asked,
    // is done next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_8136_induction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment8136InductionRecordBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // If the RecyclerView is absent, the block exits with id still equal to
      // R.id.rv_8136_induction_record, and the refresh layout is never looked up.
      id = R.id.rv_8136_induction_record;
      RecyclerView rv8136InductionRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv8136InductionRecord == null) {
        break missingId;
      }

      id = R.id.srl_8136_induction_record;
      SmartRefreshLayout srl8136InductionRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl8136InductionRecord == null) {
        break missingId;
      }

      // The cast requires the top view to be a FrameLayout, else ClassCastException.
      return new Fragment8136InductionRecordBinding((FrameLayout) rootView, rv8136InductionRecord,
          srl8136InductionRecord);
    }
    // The message carries the id's full package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

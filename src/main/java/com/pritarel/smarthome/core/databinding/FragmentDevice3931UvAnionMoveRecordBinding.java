/*
 * Binds the two required views of the fragment_device_3931_uv_anion_move_record layout, an
 * AutoLoadRecyclerView and a SmartRefreshLayout, into final fields of one object. inflate builds
 * the layout and passes its root to bind, which looks each id up below the root and throws, naming
 * the first one that is absent.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class FragmentDevice3931UvAnionMoveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvDevice3931UvAnionMoveRecord;

  @NonNull
  public final SmartRefreshLayout srlDevice3931UvAnionMoveRecord;

  /**
   * Private, so bind is the only caller and both fields are set to views it found.
   */
  private FragmentDevice3931UvAnionMoveRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLoadRecyclerView rvDevice3931UvAnionMoveRecord,
      @NonNull SmartRefreshLayout srlDevice3931UvAnionMoveRecord) {
    this.rootView = rootView;
    this.rvDevice3931UvAnionMoveRecord = rvDevice3931UvAnionMoveRecord;
    this.srlDevice3931UvAnionMoveRecord = srlDevice3931UvAnionMoveRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3931UvAnionMoveRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3931UvAnionMoveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view below only when asked, so bind always receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.fragment_device_3931_uv_anion_move_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3931UvAnionMoveRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_device_3931_uv_anion_move_record;
      AutoLoadRecyclerView rvDevice3931UvAnionMoveRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice3931UvAnionMoveRecord == null) {
        break missingId;
      }

      id = R.id.srl_device_3931_uv_anion_move_record;
      SmartRefreshLayout srlDevice3931UvAnionMoveRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice3931UvAnionMoveRecord == null) {
        break missingId;
      }

      return new FragmentDevice3931UvAnionMoveRecordBinding((LinearLayout) rootView,
          rvDevice3931UvAnionMoveRecord, srlDevice3931UvAnionMoveRecord);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

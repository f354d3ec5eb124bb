/*
 * Inflates the filter-record layout and exposes three required views: a RecyclerView, a
 * SmartRefreshLayout and a TextView, under a FrameLayout root. Either inflate overload hands the
 * inflated root to bind. bind checks the three ids in order and throws on the first one it cannot
 * find. A returned instance therefore always has all three fields set.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice3201FilterRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv3201FilterRecord;

  @NonNull
  public final SmartRefreshLayout srl3201FilterRecord;

  /**
   * Unlike the alarm-record binding, this layout also requires this TextView, so a layout lacking
   * it fails bind even when the list views are present.
   */
  @NonNull
  public final TextView tvUsedTimeFilterRecord;

  private FragmentDevice3201FilterRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv3201FilterRecord,
      @NonNull SmartRefreshLayout srl3201FilterRecord,
      @NonNull TextView tvUsedTimeFilterRecord) {
    this.rootView = rootView;
    this.rv3201FilterRecord = rv3201FilterRecord;
    this.srl3201FilterRecord = srl3201FilterRecord;
    this.tvUsedTimeFilterRecord = tvUsedTimeFilterRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3201FilterRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3201FilterRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; when attachToParent is
    // set, addView attaches it before the children are bound.
    View root = inflater.inflate(R.layout.fragment_device_3201_filter_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3201FilterRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // The checks run in the order list, refresh layout, then text view. For example, a root
    // holding only the two list views breaks out with id set to R.id.tv_used_time_filter_record.
    missingId: {
      id = R.id.rv_3201_filter_record;
      RecyclerView rv3201FilterRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv3201FilterRecord == null) {
        break missingId;
      }

      id = R.id.srl_3201_filter_record;
      SmartRefreshLayout srl3201FilterRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl3201FilterRecord == null) {
        break missingId;
      }

      id = R.id.tv_used_time_filter_record;
      TextView tvUsedTimeFilterRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTimeFilterRecord == null) {
        break missingId;
      }

      // Casting the root to FrameLayout is deferred until every required child has been found.
      return new FragmentDevice3201FilterRecordBinding((FrameLayout) rootView, rv3201FilterRecord,
          srl3201FilterRecord, tvUsedTimeFilterRecord);
    }
    // The reported name comes from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

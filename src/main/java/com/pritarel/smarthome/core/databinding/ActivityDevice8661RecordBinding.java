/*
 * Binds the activity_device_8661_record layout to its LinearLayout root, a RecyclerView, a
 * SmartRefreshLayout and a TitleBar. inflate() builds the views from the layout, optionally adds
 * them to a parent, and delegates to bind(). bind() looks each view up by id and returns a binding
 * only when all three are found. When one is missing, bind() throws a NullPointerException naming
 * it.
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

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice8661RecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice8661Record;

  @NonNull
  public final SmartRefreshLayout srlDevice8661Record;

  @NonNull
  public final TitleBar tbDevice8661Record;

  /**
   * Callers get instances only through bind(), so the three views are present whenever a binding
   * exists.
   */
  private ActivityDevice8661RecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevice8661Record,
      @NonNull SmartRefreshLayout srlDevice8661Record, @NonNull TitleBar tbDevice8661Record) {
    this.rootView = rootView;
    this.rvDevice8661Record = rvDevice8661Record;
    this.srlDevice8661Record = srlDevice8661Record;
    this.tbDevice8661Record = tbDevice8661Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8661RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8661RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout parameters here; the false flag keeps the
    // returned view the layout root that bind() expects.
    View root = inflater.inflate(R.layout.activity_device_8661_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8661RecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run RecyclerView, SmartRefreshLayout, TitleBar; the first null breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.rv_device_8661_record;
      RecyclerView rvDevice8661Record = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8661Record == null) {
        break missingId;
      }

      id = R.id.srl_device_8661_record;
      SmartRefreshLayout srlDevice8661Record = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8661Record == null) {
        break missingId;
      }

      id = R.id.tb_device_8661_record;
      TitleBar tbDevice8661Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8661Record == null) {
        break missingId;
      }

      return new ActivityDevice8661RecordBinding((LinearLayout) rootView, rvDevice8661Record,
          srlDevice8661Record, tbDevice8661Record);
    }
    // Runs only after a break. A missing TitleBar, for example, yields a message ending in the
    // full resource name of tb_device_8661_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_device_8629_record layout to typed fields: inflate() builds the view tree
 * from that layout and hands its root to bind(). bind() looks up a RecyclerView, a
 * SmartRefreshLayout and a TitleBar by id and stores them with the root LinearLayout. It either
 * returns a binding in which all three views are present or throws, so code holding an instance
 * never sees a null field.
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

public final class ActivityDevice8629RecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice8629RecordList;

  @NonNull
  public final SmartRefreshLayout srlDevice8629Record;

  @NonNull
  public final TitleBar tbDevice8629Record;

  /**
   * Private, so every instance comes from bind() after all three lookups have succeeded.
   */
  private ActivityDevice8629RecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevice8629RecordList,
      @NonNull SmartRefreshLayout srlDevice8629Record, @NonNull TitleBar tbDevice8629Record) {
    this.rootView = rootView;
    this.rvDevice8629RecordList = rvDevice8629RecordList;
    this.srlDevice8629Record = srlDevice8629Record;
    this.tbDevice8629Record = tbDevice8629Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8629RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8629RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag fixed at false lets parent supply layout parameters while the
    // call still returns the layout's own root. Attaching here would make inflate return parent
    // instead, and bind() would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_device_8629_record, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8629RecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_device_8629_record_list;
      RecyclerView rvDevice8629RecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8629RecordList == null) {
        break missingId;
      }

      id = R.id.srl_device_8629_record;
      SmartRefreshLayout srlDevice8629Record = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8629Record == null) {
        break missingId;
      }

      id = R.id.tb_device_8629_record;
      TitleBar tbDevice8629Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8629Record == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout; it runs only
      // after every lookup has returned a view.
      return new ActivityDevice8629RecordBinding((LinearLayout) rootView, rvDevice8629RecordList,
          srlDevice8629Record, tbDevice8629Record);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

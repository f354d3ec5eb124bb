/*
 * Binds the activity_8580_record layout: a LinearLayout root holding a title bar, a refresh layout
 * and a list. Both inflate overloads end in bind, which resolves the three children by id and
 * fails with the name of the first one it cannot find.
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

/**
 * A view binding class for the layout <code>res/layout/activity_8580_record.xml</code>.
 */
public final class Activity8580RecordBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the received view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice8580RecordList;

  @NonNull
  public final SmartRefreshLayout srlDevice8580Record;

  @NonNull
  public final TitleBar tbDevice8580Record;

  private Activity8580RecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevice8580RecordList,
      @NonNull SmartRefreshLayout srlDevice8580Record, @NonNull TitleBar tbDevice8580Record) {
    this.rootView = rootView;
    this.rvDevice8580RecordList = rvDevice8580RecordList;
    this.srlDevice8580Record = srlDevice8580Record;
    this.tbDevice8580Record = tbDevice8580Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity8580RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity8580RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a manual addView after inflating, so a null parent is only
    // allowed when it is false.
    View root = inflater.inflate(R.layout.activity_8580_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity8580RecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it still holds the id that failed. Later
    // views are not searched once one is missing.
    missingId: {
      id = R.id.rv_device_8580_record_list;
      RecyclerView rvDevice8580RecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8580RecordList == null) {
        break missingId;
      }

      id = R.id.srl_device_8580_record;
      SmartRefreshLayout srlDevice8580Record = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8580Record == null) {
        break missingId;
      }

      id = R.id.tb_device_8580_record;
      TitleBar tbDevice8580Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8580Record == null) {
        break missingId;
      }

      return new Activity8580RecordBinding((LinearLayout) rootView, rvDevice8580RecordList,
          srlDevice8580Record, tbDevice8580Record);
    }
    // Fails loudly rather than returning a binding with null fields; every public field is
    // therefore non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

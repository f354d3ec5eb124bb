/*
 * Binds the activity_device_3101_3102_work_records layout: a LinearLayout root holding a plain
 * RecyclerView, a SmartRefreshLayout and a title bar. inflate creates the views, optionally
 * attaches them, and passes the root to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first absent one.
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

public final class ActivityDevice31013102WorkRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice31013102WifiRecord;

  @NonNull
  public final SmartRefreshLayout srlDevice31013102WifiRecord;

  @NonNull
  public final TitleBar tbDevice31013102WifiRecord;

  private ActivityDevice31013102WorkRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevice31013102WifiRecord,
      @NonNull SmartRefreshLayout srlDevice31013102WifiRecord,
      @NonNull TitleBar tbDevice31013102WifiRecord) {
    this.rootView = rootView;
    this.rvDevice31013102WifiRecord = rvDevice31013102WifiRecord;
    this.srlDevice31013102WifiRecord = srlDevice31013102WifiRecord;
    this.tbDevice31013102WifiRecord = tbDevice31013102WifiRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice31013102WorkRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater itself never attaches, so
   * the view is added exactly once, by addView.
   */
  @NonNull
  public static ActivityDevice31013102WorkRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_3101_3102_work_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice31013102WorkRecordsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error report: if both the list and the refresh layout are
      // missing, rv_device_3101_3102_wifi_record is the one named.
      id = R.id.rv_device_3101_3102_wifi_record;
      RecyclerView rvDevice31013102WifiRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice31013102WifiRecord == null) {
        break missingId;
      }

      id = R.id.srl_device_3101_3102_wifi_record;
      SmartRefreshLayout srlDevice31013102WifiRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice31013102WifiRecord == null) {
        break missingId;
      }

      id = R.id.tb_device_3101_3102_wifi_record;
      TitleBar tbDevice31013102WifiRecord = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice31013102WifiRecord == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException.
      return new ActivityDevice31013102WorkRecordsBinding((LinearLayout) rootView,
          rvDevice31013102WifiRecord, srlDevice31013102WifiRecord, tbDevice31013102WifiRecord);
    }
    // id holds whichever lookup broke out of the labelled block; getResourceName renders it in the
    // form <package>:id/<name> for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

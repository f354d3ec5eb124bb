/*
 * Fills four view fields of a Device8605AppointsFragment from a root view: a back ImageView, a
 * RecyclerView, an add TextView and a SmartRefreshLayout. unbind clears the same four fields and
 * the fragment reference, and it may be called only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8605AppointsFragment_ViewBinding implements Unbinder {
  private Device8605AppointsFragment fragment;

  /**
   * Runs on the UI thread. Each id is looked up under source and cast to the listed class, and a
   * missing or mistyped view throws an IllegalStateException carrying the field description.
   */
  @UiThread
  public Device8605AppointsFragment_ViewBinding(Device8605AppointsFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mIv8601WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_timing_list_back, "field 'mIv8601WiFiTimingListBack'", ImageView.class);
    fragment.mRv8601WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_timing, "field 'mRv8601WiFiTiming'", RecyclerView.class);
    fragment.mTv8601WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_add_reservation, "field 'mTv8601WiFiTimingAdd'", TextView.class);
    fragment.mSrl8601Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8601_appoints, "field 'mSrl8601Appoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8605AppointsFragment target = this.fragment;
    // A null fragment means unbind already ran, so a second call throws rather than touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    target.mIv8601WiFiTimingListBack = null;
    target.mRv8601WiFiTiming = null;
    target.mTv8601WiFiTimingAdd = null;
    target.mSrl8601Appoints = null;
  }
}

/*
 * Binds the appointment-list fragment's back icon, list, add label, refresh layout and title to
 * its fields by looking each id up under a root view, and clears them again on unbind. The
 * constructor must run on the UI thread after the layout is inflated so every id can be found.
 * Unbind reverses the binding once and rejects a second call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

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

public class Device8615AppointsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private Device8615AppointsFragment target;

  @UiThread
  public Device8615AppointsFragment_ViewBinding(Device8615AppointsFragment target, View source) {
    this.target = target;

    target.mIv8601WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_back, "field 'mIv8601WiFiTimingListBack'", ImageView.class);
    target.mRv8601WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_8621p_pump_appoints, "field 'mRv8601WiFiTiming'", RecyclerView.class);
    target.mTv8601WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_add, "field 'mTv8601WiFiTimingAdd'", TextView.class);
    target.mSrl8601Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8621p_pump_appoints, "field 'mSrl8601Appoints'", SmartRefreshLayout.class);
    target.mTv8621pAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_title, "field 'mTv8621pAppointTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8615AppointsFragment target = this.target;
    // A second unbind throws instead of silently passing, so each binding instance is unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8601WiFiTimingListBack = null;
    target.mRv8601WiFiTiming = null;
    target.mTv8601WiFiTimingAdd = null;
    target.mSrl8601Appoints = null;
    target.mTv8621pAppointTitle = null;
  }
}

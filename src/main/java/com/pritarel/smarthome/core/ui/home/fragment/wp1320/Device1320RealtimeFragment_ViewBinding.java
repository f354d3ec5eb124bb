/*
 * Connects a Device1320RealtimeFragment to its inflated realtime layout. The constructor looks up
 * eight views in source by resource id and stores each in the matching fragment field, and unbind
 * later clears those same fields. The fragment has to keep this object and call unbind once when
 * its view goes away, after which the view fields are null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1320;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device1320RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, and unbind uses null here as its "already
   * cleared" marker.
   */
  private Device1320RealtimeFragment target;

  @UiThread
  public Device1320RealtimeFragment_ViewBinding(Device1320RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the requested class,
    // and the quoted field name goes into the error message. A layout change therefore fails here
    // at bind time rather than later as a NullPointerException.
    target.tv1320RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_1320_realtime_title, "field 'tv1320RealtimeTitle'", TextView.class);
    target.iv1320RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_1320_realtime_battery, "field 'iv1320RealtimeBattery'", ImageView.class);
    target.tv1320RealtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_1320_realtime_tip, "field 'tv1320RealtimeTip'", TextView.class);
    target.iv1320RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_1320_realtime_connect_state, "field 'iv1320RealtimeConnectState'", ImageView.class);
    target.tv1320RealtimeTime = Utils.findRequiredViewAsType(source, R.id.tv_1320_realtime_time, "field 'tv1320RealtimeTime'", TextView.class);
    target.iv1320RealtimeOperation = Utils.findRequiredViewAsType(source, R.id.iv_1320_realtime_operation, "field 'iv1320RealtimeOperation'", ImageView.class);
    target.tv1320RealtimeTask = Utils.findRequiredViewAsType(source, R.id.tv_1320_realtime_task, "field 'tv1320RealtimeTask'", TextView.class);
    target.tv1320RealtimeOperation = Utils.findRequiredViewAsType(source, R.id.tv_1320_realtime_operation, "field 'tv1320RealtimeOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1320RealtimeFragment target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the fragment no longer holds the old views, and any fragment code that
    // runs after unbind sees null.
    target.tv1320RealtimeTitle = null;
    target.iv1320RealtimeBattery = null;
    target.tv1320RealtimeTip = null;
    target.iv1320RealtimeConnectState = null;
    target.tv1320RealtimeTime = null;
    target.iv1320RealtimeOperation = null;
    target.tv1320RealtimeTask = null;
    target.tv1320RealtimeOperation = null;
  }
}

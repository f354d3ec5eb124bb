/*
 * Binds the eight views of the realtime fragment's layout to its fields by id and type, and clears
 * them again on unbind. Construction must happen on the UI thread with the inflated root view.
 * After the single allowed unbind the fields are null, which is why the fragment's countdown
 * checks the time view before writing to it.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1320;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device1320RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private Device1320RealtimeFragment target;

  @UiThread
  public Device1320RealtimeFragment_ViewBinding(Device1320RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or if the view found there is not of the requested class.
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
    // A second call throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

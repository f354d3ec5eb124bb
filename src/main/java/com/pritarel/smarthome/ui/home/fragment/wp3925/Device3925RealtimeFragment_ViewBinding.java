/*
 * Connects the fragment's annotated view fields to the views in its inflated layout and
 * disconnects them later. The constructor looks up each view by id and stores it in the fragment
 * field of the same name. unbind sets all those fields back to null, and a second unbind call
 * fails.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3925;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3925RealtimeFragment_ViewBinding implements Unbinder {
  private Device3925RealtimeFragment target;

  @UiThread
  public Device3925RealtimeFragment_ViewBinding(Device3925RealtimeFragment target, View source) {
    this.target = target;

    target.tv3925RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3925_realtime_title, "field 'tv3925RealtimeTitle'", TextView.class);
    target.iv3925RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3925_realtime_battery, "field 'iv3925RealtimeBattery'", ImageView.class);
    target.iv3925RealtimeDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_3925_realtime_device_pic, "field 'iv3925RealtimeDevicePic'", ImageView.class);
    target.tv3925RealtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_3925_realtime_tip, "field 'tv3925RealtimeTip'", TextView.class);
    target.iv3925RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3925_realtime_connect_state, "field 'iv3925RealtimeConnectState'", ImageView.class);
    target.tv3925RealtimeTime = Utils.findRequiredViewAsType(source, R.id.tv_3925_realtime_time, "field 'tv3925RealtimeTime'", TextView.class);
    target.iv3925RealtimeStartStop = Utils.findRequiredViewAsType(source, R.id.iv_3925_realtime_start_stop, "field 'iv3925RealtimeStartStop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3925RealtimeFragment target = this.target;
    // Bindings can be cleared only once. Calling unbind a second time throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment sees null view fields, which is why its countdown callbacks check
    // the views before using them.
    target.tv3925RealtimeTitle = null;
    target.iv3925RealtimeBattery = null;
    target.iv3925RealtimeDevicePic = null;
    target.tv3925RealtimeTip = null;
    target.iv3925RealtimeConnectState = null;
    target.tv3925RealtimeTime = null;
    target.iv3925RealtimeStartStop = null;
  }
}

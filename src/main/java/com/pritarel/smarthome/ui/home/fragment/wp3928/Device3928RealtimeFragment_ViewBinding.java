/*
 * Connects Device3928RealtimeFragment's seven view fields to the inflated layout and clears them
 * again. The constructor looks up each id in source and assigns the typed view; each call passes a
 * label naming the field it fills. unbind can run only once, because it first nulls the stored
 * target, so a second call throws IllegalStateException. After unbind every bound field on the
 * fragment is null, which is why the fragment's countdown callbacks check the views before
 * touching them.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3928;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3928RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; null marks them cleared and makes a repeat unbind fail.
   */
  private Device3928RealtimeFragment target;

  @UiThread
  public Device3928RealtimeFragment_ViewBinding(Device3928RealtimeFragment target, View source) {
    this.target = target;

    target.tv3928RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3928_realtime_title, "field 'tv3928RealtimeTitle'", TextView.class);
    target.iv3928RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3928_realtime_battery, "field 'iv3928RealtimeBattery'", ImageView.class);
    target.iv3928RealtimeDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_3928_realtime_device_pic, "field 'iv3928RealtimeDevicePic'", ImageView.class);
    target.tv3928RealtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_3928_realtime_tip, "field 'tv3928RealtimeTip'", TextView.class);
    target.iv3928RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3928_realtime_connect_state, "field 'iv3928RealtimeConnectState'", ImageView.class);
    target.tv3928RealtimeTime = Utils.findRequiredViewAsType(source, R.id.tv_3928_realtime_time, "field 'tv3928RealtimeTime'", TextView.class);
    target.iv3928RealtimeStartStop = Utils.findRequiredViewAsType(source, R.id.iv_3928_realtime_start_stop, "field 'iv3928RealtimeStartStop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3928RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.tv3928RealtimeTitle = null;
    target.iv3928RealtimeBattery = null;
    target.iv3928RealtimeDevicePic = null;
    target.tv3928RealtimeTip = null;
    target.iv3928RealtimeConnectState = null;
    target.tv3928RealtimeTime = null;
    target.iv3928RealtimeStartStop = null;
  }
}

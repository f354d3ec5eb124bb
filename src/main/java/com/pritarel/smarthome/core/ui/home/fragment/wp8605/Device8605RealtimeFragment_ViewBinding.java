/*
 * Wires the views of a Device8605RealtimeFragment to its fields and releases them. The constructor
 * resolves ten views under a root view: the back icon, the title, the battery and connect-state
 * icons, a WaveView, run-time and state texts, a switch icon, and last-run texts. unbind nulls
 * each of these fields and forgets the fragment. The fragment may read the fields only between
 * construction and unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.WaveView;

public class Device8605RealtimeFragment_ViewBinding implements Unbinder {
  private Device8605RealtimeFragment fragment;

  /**
   * Must run on the UI thread, because it reads the view hierarchy under source. Each lookup is
   * required and typed, so a missing id or a view of another class throws an IllegalStateException
   * naming the field.
   */
  @UiThread
  public Device8605RealtimeFragment_ViewBinding(Device8605RealtimeFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mIv8605WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8605_wifi_realtime_back, "field 'mIv8605WiFiRealtimeBack'", ImageView.class);
    fragment.mTv8605WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_realtime_title, "field 'mTv8605WiFiRealtimeTitle'", TextView.class);
    fragment.mIv8605RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8605_wifi_realtime_battery, "field 'mIv8605RealtimeBattery'", ImageView.class);
    fragment.mIv8605WiFiOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_8605_wifi_realtime_connect_state, "field 'mIv8605WiFiOnlineStatus'", ImageView.class);
    // The project's own WaveView class is requested for this id, so the layout must use that class
    // or a subclass of it at this id.
    fragment.mWv8605WorkStatus = Utils.findRequiredViewAsType(source, R.id.wpb_8605_realtime_wave, "field 'mWv8605WorkStatus'", WaveView.class);
    fragment.mTv8605RunTime = Utils.findRequiredViewAsType(source, R.id.tv_8605_realtime_run_time, "field 'mTv8605RunTime'", TextView.class);
    fragment.mIv8605WorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_8605_realtime_switch, "field 'mIv8605WorkStatus'", ImageView.class);
    fragment.mTv8605WorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_8605_realtime_state, "field 'mTv8605WorkStatus'", TextView.class);
    fragment.mTv8605LastRunRecord = Utils.findRequiredViewAsType(source, R.id.tv_8605_realtime_last_run_record, "field 'mTv8605LastRunRecord'", TextView.class);
    fragment.mTv8605LastRunDuration = Utils.findRequiredViewAsType(source, R.id.tv_8605_realtime_last_run_duration, "field 'mTv8605LastRunDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8605RealtimeFragment target = this.fragment;
    // A null fragment here means the binding was already released, and the call fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    // Nulling the ten fields breaks the fragment's hold on the view tree, so later access to these
    // fields inside the fragment throws NullPointerException.
    target.mIv8605WiFiRealtimeBack = null;
    target.mTv8605WiFiRealtimeTitle = null;
    target.mIv8605RealtimeBattery = null;
    target.mIv8605WiFiOnlineStatus = null;
    target.mWv8605WorkStatus = null;
    target.mTv8605RunTime = null;
    target.mIv8605WorkStatus = null;
    target.mTv8605WorkStatus = null;
    target.mTv8605LastRunRecord = null;
    target.mTv8605LastRunDuration = null;
  }
}

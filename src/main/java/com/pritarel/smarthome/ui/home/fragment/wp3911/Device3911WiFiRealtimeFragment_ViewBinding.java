/*
 * Connects the fragment's view fields to views in its inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the view, cast to its field type, directly
 * into the fragment. unbind drops its own reference to the fragment first and then nulls every
 * field, so it can succeed only once per binding.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3911;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3911WiFiRealtimeFragment_ViewBinding implements Unbinder {
  private Device3911WiFiRealtimeFragment target;

  @UiThread
  public Device3911WiFiRealtimeFragment_ViewBinding(Device3911WiFiRealtimeFragment target,
      View source) {
    this.target = target;

    // Every lookup is a required one; the quoted field name labels the error raised when a view is
    // missing or has another type.
    target.mIv3911WiFIRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_realtime_back, "field 'mIv3911WiFIRealtimeBack'", ImageView.class);
    target.mTv3911WiFIRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_realtime_title, "field 'mTv3911WiFIRealtimeTitle'", TextView.class);
    target.mIv3911WiFIRealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_realtime_connect_state, "field 'mIv3911WiFIRealtimeConnectState'", ImageView.class);
    target.mIv3911WiFIRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_realtime_battery, "field 'mIv3911WiFIRealtimeBattery'", ImageView.class);
    target.mTv3911ModeTip = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_mode, "field 'mTv3911ModeTip'", TextView.class);
    target.mTv3911WiFIWorkState = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_work_state, "field 'mTv3911WiFIWorkState'", TextView.class);
    target.mTv3911WiFIRemainWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_work_time, "field 'mTv3911WiFIRemainWorkTime'", TextView.class);
    target.mIv3911WiFIOpenWork = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_open_work, "field 'mIv3911WiFIOpenWork'", ImageView.class);
    target.mIv3911WiFIDevice = Utils.findRequiredViewAsType(source, R.id.iv_device_3911_wifi, "field 'mIv3911WiFIDevice'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Device3911WiFiRealtimeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the bound views.
    target.mIv3911WiFIRealtimeBack = null;
    target.mTv3911WiFIRealtimeTitle = null;
    target.mIv3911WiFIRealtimeConnectState = null;
    target.mIv3911WiFIRealtimeBattery = null;
    target.mTv3911ModeTip = null;
    target.mTv3911WiFIWorkState = null;
    target.mTv3911WiFIRemainWorkTime = null;
    target.mIv3911WiFIOpenWork = null;
    target.mIv3911WiFIDevice = null;
  }
}

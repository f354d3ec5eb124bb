/*
 * Assigns the fragment's ten annotated view fields from the inflated layout and clears them again
 * on unbind. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind nulls the same fields, so the two must run in that order, once each.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3101or3102;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3101And3102RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private Device3101And3102RealtimeFragment target;

  @UiThread
  public Device3101And3102RealtimeFragment_ViewBinding(Device3101And3102RealtimeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error message.
    target.mIv3101And3102WiFIRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_realtime_back, "field 'mIv3101And3102WiFIRealtimeBack'", ImageView.class);
    target.mTv3101And3102WiFIRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_realtime_title, "field 'mTv3101And3102WiFIRealtimeTitle'", TextView.class);
    target.mIv3101And3102WiFIRealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_realtime_connect_state, "field 'mIv3101And3102WiFIRealtimeConnectState'", ImageView.class);
    target.mIv3101And3102WiFIRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_realtime_battery, "field 'mIv3101And3102WiFIRealtimeBattery'", ImageView.class);
    target.mTv3101And3102ModeTip = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_mode, "field 'mTv3101And3102ModeTip'", TextView.class);
    target.mTv3101And3102WiFIWorkState = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_work_state, "field 'mTv3101And3102WiFIWorkState'", TextView.class);
    target.mTv3101And3102WiFIRemainWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_work_time, "field 'mTv3101And3102WiFIRemainWorkTime'", TextView.class);
    target.mIv3101And3102WiFIOpenWork = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_open_work, "field 'mIv3101And3102WiFIOpenWork'", ImageView.class);
    target.mIv3101And3102WiFIDevice = Utils.findRequiredViewAsType(source, R.id.iv_device_3101_3102_wifi, "field 'mIv3101And3102WiFIDevice'", ImageView.class);
    target.mTv3101And3102WorkedTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_work_time_tip, "field 'mTv3101And3102WorkedTimeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3101And3102RealtimeFragment target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the fragment does not keep references to the destroyed view
    // hierarchy.
    target.mIv3101And3102WiFIRealtimeBack = null;
    target.mTv3101And3102WiFIRealtimeTitle = null;
    target.mIv3101And3102WiFIRealtimeConnectState = null;
    target.mIv3101And3102WiFIRealtimeBattery = null;
    target.mTv3101And3102ModeTip = null;
    target.mTv3101And3102WiFIWorkState = null;
    target.mTv3101And3102WiFIRemainWorkTime = null;
    target.mIv3101And3102WiFIOpenWork = null;
    target.mIv3101And3102WiFIDevice = null;
    target.mTv3101And3102WorkedTimeTip = null;
  }
}

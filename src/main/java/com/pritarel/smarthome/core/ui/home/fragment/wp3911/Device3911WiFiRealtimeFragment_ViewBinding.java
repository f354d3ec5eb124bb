/*
 * Wires the realtime screen's views into a Device3911WiFiRealtimeFragment and later detaches them,
 * following ButterKnife's Unbinder contract. The constructor looks up nine views by resource id
 * inside the given root view and stores each one in a field of the fragment. unbind reverses this
 * by nulling the same nine fields. The root passed in must already contain every id asked for, and
 * unbind may run only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3911;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3911WiFiRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields the constructor filled. It becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  private Device3911WiFiRealtimeFragment realtimeFragment;

  @UiThread
  public Device3911WiFiRealtimeFragment_ViewBinding(Device3911WiFiRealtimeFragment realtimeFragment, View source) {
    this.realtimeFragment = realtimeFragment;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class. A layout missing any of these ids therefore
    // fails here instead of leaving a null field.
    realtimeFragment.mIv3911WiFIRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_realtime_back, "field 'mIv3911WiFIRealtimeBack'", ImageView.class);
    realtimeFragment.mTv3911WiFIRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_realtime_title, "field 'mTv3911WiFIRealtimeTitle'", TextView.class);
    realtimeFragment.mIv3911WiFIRealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_realtime_connect_state, "field 'mIv3911WiFIRealtimeConnectState'", ImageView.class);
    realtimeFragment.mIv3911WiFIRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_realtime_battery, "field 'mIv3911WiFIRealtimeBattery'", ImageView.class);
    realtimeFragment.mTv3911ModeTip = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_mode, "field 'mTv3911ModeTip'", TextView.class);
    realtimeFragment.mTv3911WiFIWorkState = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_work_state, "field 'mTv3911WiFIWorkState'", TextView.class);
    realtimeFragment.mTv3911WiFIRemainWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_work_time, "field 'mTv3911WiFIRemainWorkTime'", TextView.class);
    realtimeFragment.mIv3911WiFIOpenWork = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_open_work, "field 'mIv3911WiFIOpenWork'", ImageView.class);
    realtimeFragment.mIv3911WiFIDevice = Utils.findRequiredViewAsType(source, R.id.iv_device_3911_wifi, "field 'mIv3911WiFIDevice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3911WiFiRealtimeFragment realtimeFragment = this.realtimeFragment;
    if (realtimeFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later unbind hits the check above and
    // throws.
    this.realtimeFragment = null;

    realtimeFragment.mIv3911WiFIRealtimeBack = null;
    realtimeFragment.mTv3911WiFIRealtimeTitle = null;
    realtimeFragment.mIv3911WiFIRealtimeConnectState = null;
    realtimeFragment.mIv3911WiFIRealtimeBattery = null;
    realtimeFragment.mTv3911ModeTip = null;
    realtimeFragment.mTv3911WiFIWorkState = null;
    realtimeFragment.mTv3911WiFIRemainWorkTime = null;
    realtimeFragment.mIv3911WiFIOpenWork = null;
    realtimeFragment.mIv3911WiFIDevice = null;
  }
}

/*
 * Connects the widgets of an inflated layout to a Device8621cRealtimeNewFragment and releases them
 * on unbind. The constructor finds 30 views by id in source, including a scroll container, a light
 * row and two port rows that each carry a BubbleSeekBar. Each view is type-checked and written
 * directly into a field of the fragment, so the fragment must keep those fields visible to this
 * class. unbind nulls exactly the 30 fields bound here and clears the target reference. A second
 * call to unbind throws, so the owner must call it once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

public class Device8621cRealtimeNewFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind depends on this.
   */
  private Device8621cRealtimeNewFragment target;

  /**
   * Must run on the UI thread, and source must contain every id below. A missing or wrongly typed
   * view throws midway and leaves the later fields unassigned.
   */
  @UiThread
  public Device8621cRealtimeNewFragment_ViewBinding(Device8621cRealtimeNewFragment target,
      View source) {
    this.target = target;

    // The scroll container is checked as an androidx NestedScrollView, so the layout must declare
    // that class or a subclass at nsv_container.
    target.mNsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNsvContainer'", NestedScrollView.class);
    target.mTv8621cRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_title, "field 'mTv8621cRealtimeTitle'", TextView.class);
    target.mIv8621cConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_connect_state, "field 'mIv8621cConnectState'", ImageView.class);
    target.mIv8621cRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_battery, "field 'mIv8621cRealtimeBattery'", ImageView.class);
    target.mIv8621cRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_back, "field 'mIv8621cRealtimeBack'", ImageView.class);
    target.mIvDevice8621cBehind = Utils.findRequiredViewAsType(source, R.id.iv_device_8621c_behind, "field 'mIvDevice8621cBehind'", ImageView.class);
    target.mIvDevice8621cFeed = Utils.findRequiredViewAsType(source, R.id.iv_device_8621c_feed, "field 'mIvDevice8621cFeed'", ImageView.class);
    target.mTv8621cFeedTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_time, "field 'mTv8621cFeedTime'", TextView.class);
    target.mTv8621cFeedShort = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_short, "field 'mTv8621cFeedShort'", TextView.class);
    target.mTv8621cChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8621c_change_water_day, "field 'mTv8621cChangeWaterDay'", TextView.class);
    target.mTv8621cChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8621c_change_water_reset, "field 'mTv8621cChangeWaterReset'", TextView.class);
    target.mTv8621cChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8621c_change_water_tips, "field 'mTv8621cChangeWaterTips'", TextView.class);
    target.mPb8621cWiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8621c_clean, "field 'mPb8621cWiFiClean'", ProgressBar.class);
    target.mTvChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_change_water_period, "field 'mTvChangeWaterPeriod'", TextView.class);
    target.mTvCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness_percent, "field 'mTvCleanlinessPercent'", TextView.class);
    // The light row binds three views: an icon, a title and a switch icon.
    target.mIv8621cRealtimeLight = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_light, "field 'mIv8621cRealtimeLight'", ImageView.class);
    target.mTv8621cRealtimeLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_light_title, "field 'mTv8621cRealtimeLightTitle'", TextView.class);
    target.mIv8621cRealtimeLightSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_light_switch, "field 'mIv8621cRealtimeLightSwitch'", ImageView.class);
    // The 24v port row binds an icon, a name, a power title, a power value, a seek bar and a
    // switch icon. The 5v row below binds the same six kinds of view.
    target.mIv8621cRealtime24vPort = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_24v_port, "field 'mIv8621cRealtime24vPort'", ImageView.class);
    target.mTv8621cRealtime24vPortName = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_24v_port_name, "field 'mTv8621cRealtime24vPortName'", TextView.class);
    target.mTv8621cRealtime24vPortPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_24v_port_power_title, "field 'mTv8621cRealtime24vPortPowerTitle'", TextView.class);
    target.mTv8621cRealtime24vPortPower = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_24v_port_power, "field 'mTv8621cRealtime24vPortPower'", TextView.class);
    // BubbleSeekBar comes from the com.xw.repo library, so the element at this id must be that
    // widget or the type check throws.
    target.mBsb8621cRealtime24vPort = Utils.findRequiredViewAsType(source, R.id.bsb_8621c_realtime_24v_port, "field 'mBsb8621cRealtime24vPort'", BubbleSeekBar.class);
    target.mIv8621cRealtime24vPortSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_24v_port_switch, "field 'mIv8621cRealtime24vPortSwitch'", ImageView.class);
    target.mIv8621cRealtime5vPort = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_5v_port, "field 'mIv8621cRealtime5vPort'", ImageView.class);
    target.mTv8621cRealtime5vPortName = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_5v_port_name, "field 'mTv8621cRealtime5vPortName'", TextView.class);
    // This field name starts with a lowercase mtv, unlike the fields around it. The assignment and
    // the description string must keep this exact spelling to match the fragment's declaration.
    target.mtv8621cRealtime5vPortPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_5v_port_power_title, "field 'mtv8621cRealtime5vPortPowerTitle'", TextView.class);
    target.mTv8621cRealtime5vPortPower = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_5v_port_power, "field 'mTv8621cRealtime5vPortPower'", TextView.class);
    target.mBsb8621cRealtime5vPort = Utils.findRequiredViewAsType(source, R.id.bsb_8621c_realtime_5v_port, "field 'mBsb8621cRealtime5vPort'", BubbleSeekBar.class);
    target.mIv8621cRealtime5vPortSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_5v_port_switch, "field 'mIv8621cRealtime5vPortSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the fields, so a repeated call fails fast on the null check.
    Device8621cRealtimeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order they were bound, so adding a binding means adding a
    // matching line here.
    target.mNsvContainer = null;
    target.mTv8621cRealtimeTitle = null;
    target.mIv8621cConnectState = null;
    target.mIv8621cRealtimeBattery = null;
    target.mIv8621cRealtimeBack = null;
    target.mIvDevice8621cBehind = null;
    target.mIvDevice8621cFeed = null;
    target.mTv8621cFeedTime = null;
    target.mTv8621cFeedShort = null;
    target.mTv8621cChangeWaterDay = null;
    target.mTv8621cChangeWaterReset = null;
    target.mTv8621cChangeWaterTips = null;
    target.mPb8621cWiFiClean = null;
    target.mTvChangeWaterPeriod = null;
    target.mTvCleanlinessPercent = null;
    target.mIv8621cRealtimeLight = null;
    target.mTv8621cRealtimeLightTitle = null;
    target.mIv8621cRealtimeLightSwitch = null;
    target.mIv8621cRealtime24vPort = null;
    target.mTv8621cRealtime24vPortName = null;
    target.mTv8621cRealtime24vPortPowerTitle = null;
    target.mTv8621cRealtime24vPortPower = null;
    target.mBsb8621cRealtime24vPort = null;
    target.mIv8621cRealtime24vPortSwitch = null;
    target.mIv8621cRealtime5vPort = null;
    target.mTv8621cRealtime5vPortName = null;
    target.mtv8621cRealtime5vPortPowerTitle = null;
    target.mTv8621cRealtime5vPortPower = null;
    target.mBsb8621cRealtime5vPort = null;
    target.mIv8621cRealtime5vPortSwitch = null;
  }
}

/*
 * Connects a Device8623RealtimeFragment to the views in its inflated layout. The constructor looks
 * up each required view by resource id under the given source view and stores it in a field of the
 * fragment. unbind later sets the same fields back to null. The binding keeps the fragment in its
 * own target field between those two calls, so unbind succeeds once per construction, and the
 * fragment's view fields hold views only between construction and unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8623;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8623RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it; null therefore marks the
   * bindings as already released.
   */
  private Device8623RealtimeFragment target;

  /**
   * Must run on the main thread after the layout under source has been inflated. A view that is
   * absent or of another class makes its lookup throw, and fields assigned on earlier lines stay
   * set on the fragment.
   */
  @UiThread
  public Device8623RealtimeFragment_ViewBinding(Device8623RealtimeFragment target, View source) {
    this.target = target;

    // The quoted text names the field only for the message raised when the id is missing or its
    // view has the wrong class.
    target.mTv8623WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_realtime_title, "field 'mTv8623WiFiRealtimeTitle'", TextView.class);
    target.mIv8623WiFiConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8623_wifi_realtime_connect_state, "field 'mIv8623WiFiConnectState'", ImageView.class);
    target.mIv8623WiFiRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8623_wifi_realtime_battery, "field 'mIv8623WiFiRealtimeBattery'", ImageView.class);
    target.mIv8623WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8623_WiFi_realtime_back, "field 'mIv8623WiFiRealtimeBack'", ImageView.class);
    target.mIvDeviceWifi8623Font = Utils.findRequiredViewAsType(source, R.id.iv_device_wifi_8623_font, "field 'mIvDeviceWifi8623Font'", ImageView.class);
    target.mIvDeviceWiFi8623Feed = Utils.findRequiredViewAsType(source, R.id.iv_device_wifi_8623_feed, "field 'mIvDeviceWiFi8623Feed'", ImageView.class);
    target.mTv8623WiFiFeed = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_feed, "field 'mTv8623WiFiFeed'", TextView.class);
    target.mTv8623WiFiFeedTime = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_feed_time, "field 'mTv8623WiFiFeedTime'", TextView.class);
    target.mTv8623WiFiFeedShort = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_feed_short, "field 'mTv8623WiFiFeedShort'", TextView.class);
    target.mTv8623WiFiChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_change_water_day, "field 'mTv8623WiFiChangeWaterDay'", TextView.class);
    target.mTv8623WiFiChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_change_water_reset, "field 'mTv8623WiFiChangeWaterReset'", TextView.class);
    target.mTv8623WiFiChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_change_water_tips, "field 'mTv8623WiFiChangeWaterTips'", TextView.class);
    target.mPb8623WiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8623_wifi_clean, "field 'mPb8623WiFiClean'", ProgressBar.class);
    target.mTvChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_change_water_period, "field 'mTvChangeWaterPeriod'", TextView.class);
    target.mTvCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness_percent, "field 'mTvCleanlinessPercent'", TextView.class);
    // Looked up without a class check, so the field receives a plain View and any narrower use is
    // left to the fragment.
    target.mCv8623WifiSpeedGear = Utils.findRequiredView(source, R.id.cv_8623_wifi_speed_gear, "field 'mCv8623WifiSpeedGear'");
    target.mTv8623WifiSpeedGear = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_speed_gear, "field 'mTv8623WifiSpeedGear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8623RealtimeFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the guard above trips on any later call; the local copy
    // keeps the fragment reachable for the nulling that follows.
    this.target = null;

    // Nulling each field stops the fragment pointing at views of a layout it may no longer
    // display; the list mirrors the constructor's assignments one for one.
    target.mTv8623WiFiRealtimeTitle = null;
    target.mIv8623WiFiConnectState = null;
    target.mIv8623WiFiRealtimeBattery = null;
    target.mIv8623WiFiRealtimeBack = null;
    target.mIvDeviceWifi8623Font = null;
    target.mIvDeviceWiFi8623Feed = null;
    target.mTv8623WiFiFeed = null;
    target.mTv8623WiFiFeedTime = null;
    target.mTv8623WiFiFeedShort = null;
    target.mTv8623WiFiChangeWaterDay = null;
    target.mTv8623WiFiChangeWaterReset = null;
    target.mTv8623WiFiChangeWaterTips = null;
    target.mPb8623WiFiClean = null;
    target.mTvChangeWaterPeriod = null;
    target.mTvCleanlinessPercent = null;
    target.mCv8623WifiSpeedGear = null;
    target.mTv8623WifiSpeedGear = null;
  }
}

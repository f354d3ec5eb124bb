/*
 * Binds the views of the realtime status layout into a Device8615sRealtimeFragment and later
 * releases them. The constructor resolves 13 ids under the root view and assigns each into a
 * non-private fragment field. unbind nulls all 13 fields and refuses to run a second time.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8615sRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call; unbind uses it as the "already
   * cleared" marker.
   */
  private Device8615sRealtimeFragment target;

  /**
   * The first id that is missing from source, or whose view is of the wrong class, throws
   * IllegalStateException. Fields set before that point keep their values. Each lookup checks the
   * class it asks for, so the ProgressBar lookup fails if the layout declares some other widget
   * under pb_8615s_pump_clean.
   */
  @UiThread
  public Device8615sRealtimeFragment_ViewBinding(Device8615sRealtimeFragment target,
      View source) {
    this.target = target;

    target.mIv8615sWiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8615s_wifi_realtime_back, "field 'mIv8615sWiFiRealtimeBack'", ImageView.class);
    target.mTv8615sWiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8615s_wifi_realtime_title, "field 'mTv8615sWiFiRealtimeTitle'", TextView.class);
    target.mIv8615sRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8615s_wifi_realtime_battery, "field 'mIv8615sRealtimeBattery'", ImageView.class);
    target.mIv8615sWiFiOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_8615s_wifi_realtime_connect_state, "field 'mIv8615sWiFiOnlineStatus'", ImageView.class);
    target.mIv8615sFeedLeft = Utils.findRequiredViewAsType(source, R.id.iv_8615s_realtime_left_switch, "field 'mIv8615sFeedLeft'", ImageView.class);
    target.mTv8615sWorkStatusLeft = Utils.findRequiredViewAsType(source, R.id.tv_8615s_realtime_left_state, "field 'mTv8615sWorkStatusLeft'", TextView.class);
    target.mTv8615sLastRunRecordLeft = Utils.findRequiredViewAsType(source, R.id.tv_8615s_realtime_left_last_run_record, "field 'mTv8615sLastRunRecordLeft'", TextView.class);
    target.mTv8615sPlusChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8615s_pump_change_water_day, "field 'mTv8615sPlusChangeWaterDay'", TextView.class);
    target.mTv8615sPlusChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8615s_pump_change_water_reset, "field 'mTv8615sPlusChangeWaterReset'", TextView.class);
    target.mTv8615sPlusChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8615s_pump_change_water_tips, "field 'mTv8615sPlusChangeWaterTips'", TextView.class);
    target.mTvCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness_percent, "field 'mTvCleanlinessPercent'", TextView.class);
    target.mPb8615sWiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8615s_pump_clean, "field 'mPb8615sWiFiClean'", ProgressBar.class);
    target.mTvChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_change_water_period, "field 'mTvChangeWaterPeriod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8615sRealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment stops holding its view tree; fragment code that
    // runs afterwards sees null in each of these fields.
    target.mIv8615sWiFiRealtimeBack = null;
    target.mTv8615sWiFiRealtimeTitle = null;
    target.mIv8615sRealtimeBattery = null;
    target.mIv8615sWiFiOnlineStatus = null;
    target.mIv8615sFeedLeft = null;
    target.mTv8615sWorkStatusLeft = null;
    target.mTv8615sLastRunRecordLeft = null;
    target.mTv8615sPlusChangeWaterDay = null;
    target.mTv8615sPlusChangeWaterReset = null;
    target.mTv8615sPlusChangeWaterTips = null;
    target.mTvCleanlinessPercent = null;
    target.mPb8615sWiFiClean = null;
    target.mTvChangeWaterPeriod = null;
  }
}

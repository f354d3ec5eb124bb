/*
 * Connects the realtime screen of a Device8601WiFiRealtimeFragment to its sixteen view fields and
 * clears them on unbind. The constructor takes each view from the given root by resource id,
 * including a LineChartView and a ProgressBarView from the app's own view package, and stores it
 * on the fragment. unbind marks the binding cleared and then nulls the same sixteen fields, so the
 * two calls form a one-time pair.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

public class Device8601WiFiRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It is null after unbind, which the guard in unbind relies
   * on.
   */
  private Device8601WiFiRealtimeFragment target;

  /**
   * Meant for the main thread. A required lookup throws IllegalStateException when its id is
   * absent from source or the view found cannot be cast to the requested class, with the quoted
   * field text in the message. The first failure stops the constructor, leaving the later fields
   * unset.
   */
  @UiThread
  public Device8601WiFiRealtimeFragment_ViewBinding(Device8601WiFiRealtimeFragment target,
      View source) {
    this.target = target;

    target.mIv8601WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_realtime_back, "field 'mIv8601WiFiRealtimeBack'", ImageView.class);
    target.mTv8601WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_realtime_title, "field 'mTv8601WiFiRealtimeTitle'", TextView.class);
    target.mIv8601WiFiOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_realtime_connect_state, "field 'mIv8601WiFiOnlineStatus'", ImageView.class);
    target.mTv8601WiFiRealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_realtime_item, "field 'mTv8601WiFiRealtimeItem'", TextView.class);
    target.mTv8601TotalValue = Utils.findRequiredViewAsType(source, R.id.tv_8601_realtime_total_value, "field 'mTv8601TotalValue'", TextView.class);
    target.mIv8601WiFiWorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_work_status, "field 'mIv8601WiFiWorkStatus'", ImageView.class);
    target.mTv8601WiFiRealtimeWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_realtime_work_status, "field 'mTv8601WiFiRealtimeWorkStatus'", TextView.class);
    // Custom view classes are checked like the platform ones, so the layout must hold these exact
    // types, or subclasses of them, under these ids.
    target.mLcv8601WiFiRealtime = Utils.findRequiredViewAsType(source, R.id.lcv_8601_wifi_realtime, "field 'mLcv8601WiFiRealtime'", LineChartView.class);
    target.mPb8601WiFiRealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_8601_wifi_realtime_item, "field 'mPb8601WiFiRealtimeItem'", ProgressBarView.class);
    target.mIv8601WiFiWorkStatusRotate = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_work_status_rotate, "field 'mIv8601WiFiWorkStatusRotate'", ImageView.class);
    target.mTv8601SingleTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_8601_single_time_value, "field 'mTv8601SingleTimeValue'", TextView.class);
    target.mIv8601RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_realtime_battery, "field 'mIv8601RealtimeBattery'", ImageView.class);
    target.mTv8601LastUseWater = Utils.findRequiredViewAsType(source, R.id.tv_8601_last_use_water, "field 'mTv8601LastUseWater'", TextView.class);
    target.mTv8601UseWaterDuration = Utils.findRequiredViewAsType(source, R.id.tv_8601_use_water_duration, "field 'mTv8601UseWaterDuration'", TextView.class);
    target.mTv8601UseWaterL = Utils.findRequiredViewAsType(source, R.id.tv_8601_use_water_l, "field 'mTv8601UseWaterL'", TextView.class);
    // Taken as a plain View with no class check, unlike the lookups above it.
    target.mLl8601UseWaterRecord = Utils.findRequiredView(source, R.id.ll_8601_use_water_record, "field 'mLl8601UseWaterRecord'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiRealtimeFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call is caught by the guard above.
    this.target = null;

    // Every bound field is reset, which releases the chart, the progress bar and the other views
    // from the fragment after its view is gone.
    target.mIv8601WiFiRealtimeBack = null;
    target.mTv8601WiFiRealtimeTitle = null;
    target.mIv8601WiFiOnlineStatus = null;
    target.mTv8601WiFiRealtimeItem = null;
    target.mTv8601TotalValue = null;
    target.mIv8601WiFiWorkStatus = null;
    target.mTv8601WiFiRealtimeWorkStatus = null;
    target.mLcv8601WiFiRealtime = null;
    target.mPb8601WiFiRealtimeItem = null;
    target.mIv8601WiFiWorkStatusRotate = null;
    target.mTv8601SingleTimeValue = null;
    target.mIv8601RealtimeBattery = null;
    target.mTv8601LastUseWater = null;
    target.mTv8601UseWaterDuration = null;
    target.mTv8601UseWaterL = null;
    target.mLl8601UseWaterRecord = null;
  }
}

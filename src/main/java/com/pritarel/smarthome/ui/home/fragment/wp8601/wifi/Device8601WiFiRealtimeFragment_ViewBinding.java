/*
 * Binds twelve views from a fragment's layout onto that fragment's fields, and later clears them.
 * The constructor looks up each id under the source view with Utils.findRequiredViewAsType, which
 * throws if a view is missing or has a different type. unbind nulls the same fields and drops the
 * target reference, so a second call fails.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;

public class Device8601WiFiRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here means the bindings were already cleared.
   */
  private Device8601WiFiRealtimeFragment target;

  @UiThread
  public Device8601WiFiRealtimeFragment_ViewBinding(Device8601WiFiRealtimeFragment target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when this id is absent or the
    // view cannot be cast to the requested class.
    target.mIv8601WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_realtime_back, "field 'mIv8601WiFiRealtimeBack'", ImageView.class);
    target.mTv8601WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_realtime_title, "field 'mTv8601WiFiRealtimeTitle'", TextView.class);
    target.mIv8601WiFiOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_realtime_connect_state, "field 'mIv8601WiFiOnlineStatus'", ImageView.class);
    target.mTv8601WiFiRealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_realtime_item, "field 'mTv8601WiFiRealtimeItem'", TextView.class);
    target.mTv8601TotalValue = Utils.findRequiredViewAsType(source, R.id.tv_8601_realtime_total_value, "field 'mTv8601TotalValue'", TextView.class);
    target.mIv8601WiFiWorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_work_status, "field 'mIv8601WiFiWorkStatus'", ImageView.class);
    target.mTv8601WiFiRealtimeWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_realtime_work_status, "field 'mTv8601WiFiRealtimeWorkStatus'", TextView.class);
    target.mLcv8601WiFiRealtime = Utils.findRequiredViewAsType(source, R.id.lcv_8601_wifi_realtime, "field 'mLcv8601WiFiRealtime'", LineChartView.class);
    target.mPb8601WiFiRealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_8601_wifi_realtime_item, "field 'mPb8601WiFiRealtimeItem'", ProgressBarView.class);
    target.mIv8601WiFiWorkStatusRotate = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_work_status_rotate, "field 'mIv8601WiFiWorkStatusRotate'", ImageView.class);
    target.mTv8601SingleTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_8601_single_time_value, "field 'mTv8601SingleTimeValue'", TextView.class);
    target.mIv8601RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_realtime_battery, "field 'mIv8601RealtimeBattery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiRealtimeFragment target = this.target;
    // Checking and then clearing the target before the fields are nulled makes a repeated unbind
    // fail fast with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the view tree, so the views can be collected while the
    // fragment object itself stays alive.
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
  }
}

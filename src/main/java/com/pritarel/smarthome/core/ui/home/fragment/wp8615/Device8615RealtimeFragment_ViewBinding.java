/*
 * Wires sixteen views of the realtime status screen into the fragment's fields and clears them on
 * unbind. The views are the back icon and title, the battery and connection icons, and the left
 * and right switch, state and last-run labels. The rest are the water-change labels and a
 * cleanliness label and progress bar. Lookups run in the constructor against the inflated source
 * view, on the UI thread. After unbind the fields are null, so fragment code that reads them once
 * the view is torn down would see null.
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

public class Device8615RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null target means the bindings are live; unbind nulls it before clearing the fields.
   */
  private Device8615RealtimeFragment target;

  @UiThread
  public Device8615RealtimeFragment_ViewBinding(Device8615RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view has another class, so a layout change fails here rather than later as a
    // null field.
    target.mIv8615WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8615_wifi_realtime_back, "field 'mIv8615WiFiRealtimeBack'", ImageView.class);
    target.mTv8615WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8615_wifi_realtime_title, "field 'mTv8615WiFiRealtimeTitle'", TextView.class);
    target.mIv8615RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8615_wifi_realtime_battery, "field 'mIv8615RealtimeBattery'", ImageView.class);
    target.mIv8615WiFiOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_8615_wifi_realtime_connect_state, "field 'mIv8615WiFiOnlineStatus'", ImageView.class);
    target.mIv8615FeedLeft = Utils.findRequiredViewAsType(source, R.id.iv_8615_realtime_left_switch, "field 'mIv8615FeedLeft'", ImageView.class);
    target.mTv8615WorkStatusLeft = Utils.findRequiredViewAsType(source, R.id.tv_8615_realtime_left_state, "field 'mTv8615WorkStatusLeft'", TextView.class);
    target.mTv8615LastRunRecordLeft = Utils.findRequiredViewAsType(source, R.id.tv_8615_realtime_left_last_run_record, "field 'mTv8615LastRunRecordLeft'", TextView.class);
    target.mIv8615FeedRight = Utils.findRequiredViewAsType(source, R.id.iv_8615_realtime_right_switch, "field 'mIv8615FeedRight'", ImageView.class);
    target.mTv8615WorkStatusRight = Utils.findRequiredViewAsType(source, R.id.tv_8615_realtime_right_state, "field 'mTv8615WorkStatusRight'", TextView.class);
    target.mTv8615LastRunRecordRight = Utils.findRequiredViewAsType(source, R.id.tv_8615_realtime_right_last_run_record, "field 'mTv8615LastRunRecordRight'", TextView.class);
    target.mTv8615PlusChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8615_pump_change_water_day, "field 'mTv8615PlusChangeWaterDay'", TextView.class);
    target.mTv8615PlusChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8615_pump_change_water_reset, "field 'mTv8615PlusChangeWaterReset'", TextView.class);
    target.mTv8615PlusChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8615_pump_change_water_tips, "field 'mTv8615PlusChangeWaterTips'", TextView.class);
    target.mTvCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness_percent, "field 'mTvCleanlinessPercent'", TextView.class);
    // ProgressBar rather than TextView: the class passed must match the widget at this id in the
    // layout or the type check fails.
    target.mPb8615WiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8615_pump_clean, "field 'mPb8615WiFiClean'", ProgressBar.class);
    target.mTvChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_change_water_period, "field 'mTvChangeWaterPeriod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8615RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above, even though the field
    // nulling below has no failure path.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.mIv8615WiFiRealtimeBack = null;
    target.mTv8615WiFiRealtimeTitle = null;
    target.mIv8615RealtimeBattery = null;
    target.mIv8615WiFiOnlineStatus = null;
    target.mIv8615FeedLeft = null;
    target.mTv8615WorkStatusLeft = null;
    target.mTv8615LastRunRecordLeft = null;
    target.mIv8615FeedRight = null;
    target.mTv8615WorkStatusRight = null;
    target.mTv8615LastRunRecordRight = null;
    target.mTv8615PlusChangeWaterDay = null;
    target.mTv8615PlusChangeWaterReset = null;
    target.mTv8615PlusChangeWaterTips = null;
    target.mTvCleanlinessPercent = null;
    target.mPb8615WiFiClean = null;
    target.mTvChangeWaterPeriod = null;
  }
}

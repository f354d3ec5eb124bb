/*
 * Wires a Device86233RealtimeFragment to its layout's views. The constructor looks up each view by
 * resource id under source and writes it into the matching fragment field, and unbind writes null
 * back into the same fields. The target reference held here is what lets unbind reach the
 * fragment, and clearing it makes the release a one-time step.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8623b;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device86233RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null means the views have been
   * released.
   */
  private Device86233RealtimeFragment target;

  /**
   * Main-thread only; every id must resolve under source to a view of the requested class, or the
   * lookup throws and leaves earlier assignments on the fragment.
   */
  @UiThread
  public Device86233RealtimeFragment_ViewBinding(Device86233RealtimeFragment target, View source) {
    this.target = target;

    // The quoted description is used only to name the field in the exception thrown for a missing
    // or mistyped view.
    target.tvRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_realtime_title, "field 'tvRealtimeTitle'", TextView.class);
    target.ivRealtimeBatter = Utils.findRequiredViewAsType(source, R.id.iv_device_86233_realtime_battery, "field 'ivRealtimeBatter'", ImageView.class);
    target.ivRealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_device_86233_realtime_connect_state, "field 'ivRealtimeConnectState'", ImageView.class);
    target.ivRealtimeFeed = Utils.findRequiredViewAsType(source, R.id.iv_device_86233_realtime_feed, "field 'ivRealtimeFeed'", ImageView.class);
    target.tvRealtimeFeedTime = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_realtime_feed_time, "field 'tvRealtimeFeedTime'", TextView.class);
    target.tvRealtimeFeedShort = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_realtime_feed_short, "field 'tvRealtimeFeedShort'", TextView.class);
    target.tvRealtimeChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_realtime_change_water_day, "field 'tvRealtimeChangeWaterDay'", TextView.class);
    target.tvRealtimeChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_realtime_change_water_period, "field 'tvRealtimeChangeWaterPeriod'", TextView.class);
    target.tvRealtimeChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_realtime_change_water_reset, "field 'tvRealtimeChangeWaterReset'", TextView.class);
    target.tvRealtimeChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_realtime_change_water_tips, "field 'tvRealtimeChangeWaterTips'", TextView.class);
    target.pbRealtimeClean = Utils.findRequiredViewAsType(source, R.id.pb_device_86233_realtime_clean, "field 'pbRealtimeClean'", ProgressBar.class);
    target.tvRealtimeCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_realtime_cleanliness_percent, "field 'tvRealtimeCleanlinessPercent'", TextView.class);
    // No class is requested here, so the field gets the view as a plain View.
    target.cvRealtimeSpeedGear = Utils.findRequiredView(source, R.id.cv_device_86233_realtime_speed_gear, "field 'cvRealtimeSpeedGear'");
    target.tvRealtimeSpeedGear = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_realtime_speed_gear, "field 'tvRealtimeSpeedGear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device86233RealtimeFragment target = this.target;
    // Throws when bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a later call hits the guard; the local copy is used for the
    // clearing below.
    this.target = null;

    // Each assignment undoes one constructor lookup, so the fragment keeps no views after release.
    target.tvRealtimeTitle = null;
    target.ivRealtimeBatter = null;
    target.ivRealtimeConnectState = null;
    target.ivRealtimeFeed = null;
    target.tvRealtimeFeedTime = null;
    target.tvRealtimeFeedShort = null;
    target.tvRealtimeChangeWaterDay = null;
    target.tvRealtimeChangeWaterPeriod = null;
    target.tvRealtimeChangeWaterReset = null;
    target.tvRealtimeChangeWaterTips = null;
    target.pbRealtimeClean = null;
    target.tvRealtimeCleanlinessPercent = null;
    target.cvRealtimeSpeedGear = null;
    target.tvRealtimeSpeedGear = null;
  }
}

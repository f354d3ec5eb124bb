/*
 * Puts thirteen views of a realtime status screen into a fragment's fields: a title, battery,
 * connection and feed indicators, the water-change texts, and a cleanliness progress bar with its
 * percent text. The constructor fills every field at once from the given root view. unbind sets
 * the same thirteen fields back to null, so each binding object can be unbound only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device86222RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound. Null means unbind has already run.
   */
  private Device86222RealtimeFragment target;

  /**
   * Marked for the main thread. source should be the root of a layout that holds all thirteen ids
   * below.
   */
  @UiThread
  public Device86222RealtimeFragment_ViewBinding(Device86222RealtimeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not in source or the view found has
    // another class. A layout missing any of these views therefore fails here, not later through a
    // null field.
    target.tvRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_realtime_title, "field 'tvRealtimeTitle'", TextView.class);
    target.ivRealtimeBatter = Utils.findRequiredViewAsType(source, R.id.iv_device_86222_realtime_battery, "field 'ivRealtimeBatter'", ImageView.class);
    target.ivRealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_device_86222_realtime_connect_state, "field 'ivRealtimeConnectState'", ImageView.class);
    target.ivRealtimeBehind = Utils.findRequiredViewAsType(source, R.id.iv_device_86222_realtime_behind, "field 'ivRealtimeBehind'", ImageView.class);
    target.ivRealtimeFeed = Utils.findRequiredViewAsType(source, R.id.iv_device_86222_realtime_feed, "field 'ivRealtimeFeed'", ImageView.class);
    target.tvRealtimeFeedTime = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_realtime_feed_time, "field 'tvRealtimeFeedTime'", TextView.class);
    target.tvRealtimeFeedShort = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_realtime_feed_short, "field 'tvRealtimeFeedShort'", TextView.class);
    target.tvRealtimeChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_realtime_change_water_day, "field 'tvRealtimeChangeWaterDay'", TextView.class);
    target.tvRealtimeChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_realtime_change_water_period, "field 'tvRealtimeChangeWaterPeriod'", TextView.class);
    target.tvRealtimeChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_realtime_change_water_reset, "field 'tvRealtimeChangeWaterReset'", TextView.class);
    target.tvRealtimeChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_realtime_change_water_tips, "field 'tvRealtimeChangeWaterTips'", TextView.class);
    // Unlike the text and image fields, this view must be a ProgressBar or one of its subclasses.
    target.pbRealtimeClean = Utils.findRequiredViewAsType(source, R.id.pb_device_86222_realtime_clean, "field 'pbRealtimeClean'", ProgressBar.class);
    target.tvRealtimeCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_realtime_cleanliness_percent, "field 'tvRealtimeCleanlinessPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device86222RealtimeFragment target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views even while the fragment
    // object stays alive.
    target.tvRealtimeTitle = null;
    target.ivRealtimeBatter = null;
    target.ivRealtimeConnectState = null;
    target.ivRealtimeBehind = null;
    target.ivRealtimeFeed = null;
    target.tvRealtimeFeedTime = null;
    target.tvRealtimeFeedShort = null;
    target.tvRealtimeChangeWaterDay = null;
    target.tvRealtimeChangeWaterPeriod = null;
    target.tvRealtimeChangeWaterReset = null;
    target.tvRealtimeChangeWaterTips = null;
    target.pbRealtimeClean = null;
    target.tvRealtimeCleanlinessPercent = null;
  }
}

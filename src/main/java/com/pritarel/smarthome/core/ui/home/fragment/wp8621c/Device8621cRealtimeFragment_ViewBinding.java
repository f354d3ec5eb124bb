/*
 * Connects the widgets of an inflated layout to a Device8621cRealtimeFragment and later lets them
 * go. The constructor looks up 21 views by resource id inside source, checks each one against the
 * expected widget class and writes it straight into a field of the fragment. unbind later sets
 * those same 21 fields back to null and drops the fragment reference. The fields are assigned
 * directly, so the fragment must keep them visible to this class in the same package. A renamed
 * field or layout id has to be changed here as well, and unbind may run only once per instance.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8621cRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; the constructor sets it and unbind clears it, so null here means
   * the bindings are already released.
   */
  private Device8621cRealtimeFragment target;

  /**
   * Call on the UI thread with a view whose hierarchy holds every id used below. If a lookup
   * fails, the exception stops binding partway: earlier fields are set and later ones stay
   * untouched.
   */
  @UiThread
  public Device8621cRealtimeFragment_ViewBinding(Device8621cRealtimeFragment target, View source) {
    this.target = target;

    // The quoted field description goes into the library's error message when the id is missing
    // from source or the view found is not of the given class, so keep it in step with the field
    // name.
    target.mTv8621cRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_title, "field 'mTv8621cRealtimeTitle'", TextView.class);
    target.mIv8621cConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_connect_state, "field 'mIv8621cConnectState'", ImageView.class);
    target.mIv8621cRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_battery, "field 'mIv8621cRealtimeBattery'", ImageView.class);
    target.mIv8621cRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_back, "field 'mIv8621cRealtimeBack'", ImageView.class);
    target.mIvDevice8621cBehind = Utils.findRequiredViewAsType(source, R.id.iv_device_8621c_behind, "field 'mIvDevice8621cBehind'", ImageView.class);
    target.mIvDevice8621cFeed = Utils.findRequiredViewAsType(source, R.id.iv_device_8621c_feed, "field 'mIvDevice8621cFeed'", ImageView.class);
    target.mTv8621cFeed = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed, "field 'mTv8621cFeed'", TextView.class);
    target.mTv8621cFeedTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_time, "field 'mTv8621cFeedTime'", TextView.class);
    target.mTv8621cFeedShort = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_short, "field 'mTv8621cFeedShort'", TextView.class);
    target.mTv8621cChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8621c_change_water_day, "field 'mTv8621cChangeWaterDay'", TextView.class);
    target.mTv8621cChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8621c_change_water_reset, "field 'mTv8621cChangeWaterReset'", TextView.class);
    target.mTv8621cChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8621c_change_water_tips, "field 'mTv8621cChangeWaterTips'", TextView.class);
    // The progress bar comes from id pb_8621c_clean, which does not match the field name, so
    // searching for one will not turn up the other.
    target.mPb8621cWiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8621c_clean, "field 'mPb8621cWiFiClean'", ProgressBar.class);
    target.mTvChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_change_water_period, "field 'mTvChangeWaterPeriod'", TextView.class);
    target.mTvCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness_percent, "field 'mTvCleanlinessPercent'", TextView.class);
    // The pump, lamp and oxy rows each bind an icon and a text view as a pair, and the layout must
    // contain both views of every pair.
    target.mIv8621cRealtimeIsPump = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_is_pump, "field 'mIv8621cRealtimeIsPump'", ImageView.class);
    target.mTv8621cRealtimeIsPump = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_is_pump, "field 'mTv8621cRealtimeIsPump'", TextView.class);
    target.mIv8621cRealtimeIsLamp = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_is_lamp, "field 'mIv8621cRealtimeIsLamp'", ImageView.class);
    target.mTv8621cRealtimeIsLamp = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_is_lamp, "field 'mTv8621cRealtimeIsLamp'", TextView.class);
    target.mIv8621cRealtimeIsOxy = Utils.findRequiredViewAsType(source, R.id.iv_8621c_realtime_is_oxy, "field 'mIv8621cRealtimeIsOxy'", ImageView.class);
    target.mTv8621cRealtimeIsOxy = Utils.findRequiredViewAsType(source, R.id.tv_8621c_realtime_is_oxy, "field 'mTv8621cRealtimeIsOxy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the reference be cleared before the fields, so a second call
    // sees null and throws instead of clearing again.
    Device8621cRealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound view keeps the fragment from holding old widgets once its view
    // hierarchy is gone. Fragment code that touches these fields afterwards, before a new binding,
    // reads null.
    target.mTv8621cRealtimeTitle = null;
    target.mIv8621cConnectState = null;
    target.mIv8621cRealtimeBattery = null;
    target.mIv8621cRealtimeBack = null;
    target.mIvDevice8621cBehind = null;
    target.mIvDevice8621cFeed = null;
    target.mTv8621cFeed = null;
    target.mTv8621cFeedTime = null;
    target.mTv8621cFeedShort = null;
    target.mTv8621cChangeWaterDay = null;
    target.mTv8621cChangeWaterReset = null;
    target.mTv8621cChangeWaterTips = null;
    target.mPb8621cWiFiClean = null;
    target.mTvChangeWaterPeriod = null;
    target.mTvCleanlinessPercent = null;
    target.mIv8621cRealtimeIsPump = null;
    target.mTv8621cRealtimeIsPump = null;
    target.mIv8621cRealtimeIsLamp = null;
    target.mTv8621cRealtimeIsLamp = null;
    target.mIv8621cRealtimeIsOxy = null;
    target.mTv8621cRealtimeIsOxy = null;
  }
}

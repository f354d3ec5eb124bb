/*
 * Ties the realtime status screen's fourteen views to fields of the fragment: a back button,
 * title, battery and connection icons, then a group of five views for the left side and a matching
 * group of five for the right. The constructor must run with the root of the inflated layout. Each
 * lookup fails with an IllegalStateException that quotes the field description if the id is
 * missing or the view has another type. unbind clears the same fields so the fragment drops the
 * views, and it may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8606RealtimeFragment_ViewBinding implements Unbinder {
  private Device8606RealtimeFragment target;

  /**
   * Runs on the main thread; each id is searched for under source, so every id below has to exist
   * somewhere under that root.
   */
  @UiThread
  public Device8606RealtimeFragment_ViewBinding(Device8606RealtimeFragment target, View source) {
    this.target = target;

    target.mIv8606WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8606_wifi_realtime_back, "field 'mIv8606WiFiRealtimeBack'", ImageView.class);
    target.mTv8606WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8606_wifi_realtime_title, "field 'mTv8606WiFiRealtimeTitle'", TextView.class);
    target.mIv8606RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8606_wifi_realtime_battery, "field 'mIv8606RealtimeBattery'", ImageView.class);
    target.mIv8606WiFiOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_8606_wifi_realtime_connect_state, "field 'mIv8606WiFiOnlineStatus'", ImageView.class);
    // Left-side group: switch icon, state text, run time, last run record and last run duration;
    // the lines after it repeat the same five, in the same order, for the right side.
    target.mIv8606WorkStatusLeft = Utils.findRequiredViewAsType(source, R.id.iv_8606_realtime_left_switch, "field 'mIv8606WorkStatusLeft'", ImageView.class);
    target.mTv8606WorkStatusLeft = Utils.findRequiredViewAsType(source, R.id.tv_8606_realtime_left_state, "field 'mTv8606WorkStatusLeft'", TextView.class);
    target.mTv8606RunTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_8605_realtime_left_run_time, "field 'mTv8606RunTimeLeft'", TextView.class);
    target.mTv8606LastRunRecordLeft = Utils.findRequiredViewAsType(source, R.id.tv_8606_realtime_left_last_run_record, "field 'mTv8606LastRunRecordLeft'", TextView.class);
    target.mTv8606LastRunDurationLeft = Utils.findRequiredViewAsType(source, R.id.tv_8606_realtime_left_last_run_duration, "field 'mTv8606LastRunDurationLeft'", TextView.class);
    target.mIv8606WorkStatusRight = Utils.findRequiredViewAsType(source, R.id.iv_8606_realtime_right_switch, "field 'mIv8606WorkStatusRight'", ImageView.class);
    target.mTv8606WorkStatusRight = Utils.findRequiredViewAsType(source, R.id.tv_8606_realtime_right_state, "field 'mTv8606WorkStatusRight'", TextView.class);
    target.mTv8606RunTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_8605_realtime_right_run_time, "field 'mTv8606RunTimeRight'", TextView.class);
    target.mTv8606LastRunRecordRight = Utils.findRequiredViewAsType(source, R.id.tv_8606_realtime_right_last_run_record, "field 'mTv8606LastRunRecordRight'", TextView.class);
    target.mTv8606LastRunDurationRight = Utils.findRequiredViewAsType(source, R.id.tv_8606_realtime_right_last_run_duration, "field 'mTv8606LastRunDurationRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8606RealtimeFragment target = this.target;
    // Reading target into a local first lets the check and the clearing below act on the same
    // fragment after the field is reset to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // null here or the fragment keeps a stale view.
    target.mIv8606WiFiRealtimeBack = null;
    target.mTv8606WiFiRealtimeTitle = null;
    target.mIv8606RealtimeBattery = null;
    target.mIv8606WiFiOnlineStatus = null;
    target.mIv8606WorkStatusLeft = null;
    target.mTv8606WorkStatusLeft = null;
    target.mTv8606RunTimeLeft = null;
    target.mTv8606LastRunRecordLeft = null;
    target.mTv8606LastRunDurationLeft = null;
    target.mIv8606WorkStatusRight = null;
    target.mTv8606WorkStatusRight = null;
    target.mTv8606RunTimeRight = null;
    target.mTv8606LastRunRecordRight = null;
    target.mTv8606LastRunDurationRight = null;
  }
}

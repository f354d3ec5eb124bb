/*
 * Attaches the switch, two clickable row areas and three text views of one alarm timing row to a
 * Wp6831AlarmTimingAdapter.ViewHolder by id. It clears them in unbind, which may run only once.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Wp6831AlarmTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Wp6831AlarmTimingAdapter.ViewHolder target;

  @UiThread
  public Wp6831AlarmTimingAdapter$ViewHolder_ViewBinding(
      Wp6831AlarmTimingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a SwitchButton.
    target.mSb6831AlarmTiming = Utils.findRequiredViewAsType(source, R.id.swb_6831_alarm_timing, "field 'mSb6831AlarmTiming'", SwitchButton.class);
    // The two row areas use findRequiredView with no class check, matching their plain View
    // fields; it still throws IllegalStateException if the id is missing.
    target.mRl6831AlarmTimingName = Utils.findRequiredView(source, R.id.rl_6831_alarm_timing_name, "field 'mRl6831AlarmTimingName'");
    target.mRl6831AlarmTimingTime = Utils.findRequiredView(source, R.id.rl_6831_alarm_timing_time, "field 'mRl6831AlarmTimingTime'");
    target.mTv6831AlarmTimingName = Utils.findRequiredViewAsType(source, R.id.tv_6831_alarm_timing_name, "field 'mTv6831AlarmTimingName'", TextView.class);
    target.mTv6831AlarmTimingTime = Utils.findRequiredViewAsType(source, R.id.tv_6831_alarm_timing_time, "field 'mTv6831AlarmTimingTime'", TextView.class);
    target.mTv6831AlarmTimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_6831_alarm_timing_week, "field 'mTv6831AlarmTimingWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp6831AlarmTimingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mSb6831AlarmTiming = null;
    target.mRl6831AlarmTimingName = null;
    target.mRl6831AlarmTimingTime = null;
    target.mTv6831AlarmTimingName = null;
    target.mTv6831AlarmTimingTime = null;
    target.mTv6831AlarmTimingWeek = null;
  }
}

/*
 * Binds the feeder control screen's views into its fragment: a low-feed reminder switch, a period
 * label, a two-button time-mode radio group, and two cards (interval and timing), each with its
 * own switch and labels. All thirteen lookups happen in the constructor, each as a typed lookup,
 * and unbind nulls the same thirteen fields in the same order. Calling unbind twice throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.feed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Holds the fragment only between construction and unbind.
 */
public class Device8681FeederFragment_ViewBinding implements Unbinder {
  private Device8681FeederFragment target;

  /**
   * UI-thread only; source must be the inflated root containing every id below, or the first
   * missing one aborts construction with the later fields left unset.
   */
  @UiThread
  public Device8681FeederFragment_ViewBinding(Device8681FeederFragment target, View source) {
    this.target = target;

    target.swbLackOfFeedReminderSwitch = Utils.findRequiredViewAsType(source, R.id.swb_8681_feeder_lack_of_feed_reminder_switch, "field 'swbLackOfFeedReminderSwitch'", SwitchButton.class);
    target.tvChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_8681_feeder_change_period, "field 'tvChangePeriod'", TextView.class);
    // The group and both of its buttons are bound separately, so the fragment can read the checked
    // state either from the group or from each button.
    target.rgTimeMode = Utils.findRequiredViewAsType(source, R.id.rg_8681_feeder_time_mode, "field 'rgTimeMode'", RadioGroup.class);
    target.rbTimeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8681_feeder_time_mode1, "field 'rbTimeMode1'", RadioButton.class);
    target.rbTimeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8681_feeder_time_mode2, "field 'rbTimeMode2'", RadioButton.class);
    target.cvInterval = Utils.findRequiredViewAsType(source, R.id.cv_8681_feeder_interval, "field 'cvInterval'", CardView.class);
    target.swbInterval = Utils.findRequiredViewAsType(source, R.id.swb_8681_feeder_interval, "field 'swbInterval'", SwitchButton.class);
    target.tvIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8681_feeder_interval_time, "field 'tvIntervalTime'", TextView.class);
    target.tvIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8681_feeder_interval_fre, "field 'tvIntervalFre'", TextView.class);
    target.tvIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8681_feeder_interval_duration, "field 'tvIntervalDuration'", TextView.class);
    target.cvTiming = Utils.findRequiredViewAsType(source, R.id.cv_8681_feeder_timing, "field 'cvTiming'", CardView.class);
    target.swbTiming = Utils.findRequiredViewAsType(source, R.id.swb_8681_feeder_timing, "field 'swbTiming'", SwitchButton.class);
    target.tvTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8681_feeder_timing_count, "field 'tvTimingCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while the fields are still reached through
    // it.
    Device8681FeederFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swbLackOfFeedReminderSwitch = null;
    target.tvChangePeriod = null;
    target.rgTimeMode = null;
    target.rbTimeMode1 = null;
    target.rbTimeMode2 = null;
    target.cvInterval = null;
    target.swbInterval = null;
    target.tvIntervalTime = null;
    target.tvIntervalFre = null;
    target.tvIntervalDuration = null;
    target.cvTiming = null;
    target.swbTiming = null;
    target.tvTimingCount = null;
  }
}

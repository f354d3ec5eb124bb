/*
 * Binds TimeSettingsWeeklyRepetitonActivity's fourteen day fields, a TextView and an
 * AppCompatCheckBox for each id suffix mon through sun, then clears all fourteen on unbind. The
 * constructor assigns them in pairs, label then checkbox, Monday first. Since every lookup is
 * required, a layout lacking any one id throws at that point and leaves the later fields unset.
 * unbind uses target as its only guard, so it succeeds once per binding and throws on any repeat.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class TimeSettingsWeeklyRepetitonActivity_ViewBinding implements Unbinder {
  private TimeSettingsWeeklyRepetitonActivity target;

  @UiThread
  public TimeSettingsWeeklyRepetitonActivity_ViewBinding(TimeSettingsWeeklyRepetitonActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSettingsWeeklyRepetitonActivity_ViewBinding(TimeSettingsWeeklyRepetitonActivity target,
      View source) {
    this.target = target;

    // Ids here are spelled repetion while the class name is spelled Repetiton; both must match the
    // layout and activity exactly as written.
    target.tvTimeSettingsWeeklyRepetionMon = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_mon, "field 'tvTimeSettingsWeeklyRepetionMon'", TextView.class);
    // The checkbox is cast to AppCompatCheckBox, so the layout must declare that class or a
    // subclass under this id, or the lookup throws.
    target.cbTimeSettingsWeeklyRepetionMon = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_mon, "field 'cbTimeSettingsWeeklyRepetionMon'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionTue = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_tue, "field 'tvTimeSettingsWeeklyRepetionTue'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionTue = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_tue, "field 'cbTimeSettingsWeeklyRepetionTue'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionWed = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_wed, "field 'tvTimeSettingsWeeklyRepetionWed'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionWed = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_wed, "field 'cbTimeSettingsWeeklyRepetionWed'", AppCompatCheckBox.class);
    // The Thursday id uses the suffix thur, unlike the three-letter suffixes of the other days.
    target.tvTimeSettingsWeeklyRepetionThur = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_thur, "field 'tvTimeSettingsWeeklyRepetionThur'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionThur = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_thur, "field 'cbTimeSettingsWeeklyRepetionThur'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionFri = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_fri, "field 'tvTimeSettingsWeeklyRepetionFri'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionFri = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_fri, "field 'cbTimeSettingsWeeklyRepetionFri'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionSat = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_sat, "field 'tvTimeSettingsWeeklyRepetionSat'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionSat = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_sat, "field 'cbTimeSettingsWeeklyRepetionSat'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionSun = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_sun, "field 'tvTimeSettingsWeeklyRepetionSun'", TextView.class);
    // Sunday is the last lookup, so it is assigned only if all thirteen earlier views were found
    // with the right types.
    target.cbTimeSettingsWeeklyRepetionSun = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_sun, "field 'cbTimeSettingsWeeklyRepetionSun'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSettingsWeeklyRepetitonActivity target = this.target;
    // Guards the single-use rule: a binder already unbound has a null target and must not clear
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is detached before the fourteen fields are nulled, so a repeated call fails at the
    // check above even when it follows immediately.
    this.target = null;

    // Each field bound in the constructor is nulled here in the same order, so the activity keeps
    // no reference to the old views.
    target.tvTimeSettingsWeeklyRepetionMon = null;
    target.cbTimeSettingsWeeklyRepetionMon = null;
    target.tvTimeSettingsWeeklyRepetionTue = null;
    target.cbTimeSettingsWeeklyRepetionTue = null;
    target.tvTimeSettingsWeeklyRepetionWed = null;
    target.cbTimeSettingsWeeklyRepetionWed = null;
    target.tvTimeSettingsWeeklyRepetionThur = null;
    target.cbTimeSettingsWeeklyRepetionThur = null;
    target.tvTimeSettingsWeeklyRepetionFri = null;
    target.cbTimeSettingsWeeklyRepetionFri = null;
    target.tvTimeSettingsWeeklyRepetionSat = null;
    target.cbTimeSettingsWeeklyRepetionSat = null;
    target.tvTimeSettingsWeeklyRepetionSun = null;
    // Any day pair added to the constructor needs a matching line in this block, or that view
    // stays referenced after unbind.
    target.cbTimeSettingsWeeklyRepetionSun = null;
  }
}

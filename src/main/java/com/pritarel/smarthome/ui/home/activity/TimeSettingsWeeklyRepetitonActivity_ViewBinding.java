/*
 * Butter Knife view binding for the weekday-repeat screen. It looks up seven label TextViews and
 * seven AppCompatCheckBoxes by id and assigns them to the activity's fields, and unbind sets those
 * fields back to null. The activity's code that reads these fields depends on binding having run
 * first, and unbind can run only once on an instance, because a second call throws.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class TimeSettingsWeeklyRepetitonActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks the bindings as already
   * cleared.
   */
  private TimeSettingsWeeklyRepetitonActivity target;

  @UiThread
  public TimeSettingsWeeklyRepetitonActivity_ViewBinding(
      TimeSettingsWeeklyRepetitonActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSettingsWeeklyRepetitonActivity_ViewBinding(TimeSettingsWeeklyRepetitonActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent under source or the view found is not of
    // the given class, so a layout missing any of these fourteen views cannot bind. The quoted
    // field name describes the field in that failure.
    target.tvTimeSettingsWeeklyRepetionMon = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_mon, "field 'tvTimeSettingsWeeklyRepetionMon'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionMon = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_mon, "field 'cbTimeSettingsWeeklyRepetionMon'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionTue = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_tue, "field 'tvTimeSettingsWeeklyRepetionTue'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionTue = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_tue, "field 'cbTimeSettingsWeeklyRepetionTue'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionWed = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_wed, "field 'tvTimeSettingsWeeklyRepetionWed'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionWed = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_wed, "field 'cbTimeSettingsWeeklyRepetionWed'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionThur = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_thur, "field 'tvTimeSettingsWeeklyRepetionThur'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionThur = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_thur, "field 'cbTimeSettingsWeeklyRepetionThur'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionFri = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_fri, "field 'tvTimeSettingsWeeklyRepetionFri'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionFri = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_fri, "field 'cbTimeSettingsWeeklyRepetionFri'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionSat = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_sat, "field 'tvTimeSettingsWeeklyRepetionSat'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionSat = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_sat, "field 'cbTimeSettingsWeeklyRepetionSat'", AppCompatCheckBox.class);
    target.tvTimeSettingsWeeklyRepetionSun = Utils.findRequiredViewAsType(source, R.id.tv_time_settings_weekly_repetion_sun, "field 'tvTimeSettingsWeeklyRepetionSun'", TextView.class);
    target.cbTimeSettingsWeeklyRepetionSun = Utils.findRequiredViewAsType(source, R.id.cb_time_settings_weekly_repetion_sun, "field 'cbTimeSettingsWeeklyRepetionSun'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSettingsWeeklyRepetitonActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the view fields, and the local copy is what the lines
    // below clear.
    this.target = null;

    // After this, each of the fourteen view fields is null, so any toggle or initData call that
    // runs after unbind would fail on its first view access.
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
    target.cbTimeSettingsWeeklyRepetionSun = null;
  }
}

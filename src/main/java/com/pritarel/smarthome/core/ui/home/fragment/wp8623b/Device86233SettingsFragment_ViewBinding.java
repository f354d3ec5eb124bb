/*
 * Binds the views of a Device86233SettingsFragment layout into the fragment's fields and releases
 * them again. Construction resolves each field from source by resource id, with a class check
 * where a class is passed, and writes it straight onto the fragment. unbind nulls the same set of
 * fields and forgets the fragment. Calls must come in that order. A second unbind throws because
 * the stored target is already null. The fragment may use these fields only while the binding is
 * active.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8623b;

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

public class Device86233SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; becomes null once unbind runs, which is the signal for the guard
   * there.
   */
  private Device86233SettingsFragment target;

  /**
   * Run on the main thread after inflation. A missing id or a view of the wrong class makes the
   * lookup throw, and fields filled on earlier lines remain assigned.
   */
  @UiThread
  public Device86233SettingsFragment_ViewBinding(Device86233SettingsFragment target, View source) {
    this.target = target;

    target.tvSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_settings_name, "field 'tvSettingsName'", TextView.class);
    // Untyped lookup: only the id must exist, and the field receives a plain View.
    target.llSettingsShared = Utils.findRequiredView(source, R.id.ll_device_86233_settings_shared, "field 'llSettingsShared'");
    target.sbSettingsShort = Utils.findRequiredViewAsType(source, R.id.swb_device_86233_settings_short, "field 'sbSettingsShort'", SwitchButton.class);
    target.tvSettingsChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_settings_change_period, "field 'tvSettingsChangePeriod'", TextView.class);
    // The RadioGroup and its two RadioButtons are each bound, so the fragment can reach the group
    // and either button directly.
    target.rgSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.rg_device_86233_settings_time_mode, "field 'rgSettingsTimeMode'", RadioGroup.class);
    target.rbSettingsTimeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_device_86233_settings_time_mode1, "field 'rbSettingsTimeMode1'", RadioButton.class);
    target.rbSettingsTimeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_device_86233_settings_time_mode2, "field 'rbSettingsTimeMode2'", RadioButton.class);
    // Both cards are requested as CardView, so the layout must supply that class or a subclass for
    // these ids.
    target.cvSettingsInterval = Utils.findRequiredViewAsType(source, R.id.cv_device_86233_settings_interval, "field 'cvSettingsInterval'", CardView.class);
    target.cvSettingsReverse = Utils.findRequiredViewAsType(source, R.id.cv_device_86233_settings_reverse, "field 'cvSettingsReverse'", CardView.class);
    target.sbSettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_device_86233_settings_interval, "field 'sbSettingsInterval'", SwitchButton.class);
    target.tvSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_settings_interval_time, "field 'tvSettingsIntervalTime'", TextView.class);
    target.tvSettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_settings_interval_fre, "field 'tvSettingsIntervalFre'", TextView.class);
    target.tvSettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_settings_interval_duration, "field 'tvSettingsIntervalDuration'", TextView.class);
    target.sbSettingsTiming = Utils.findRequiredViewAsType(source, R.id.swb_device_86233_settings_timing, "field 'sbSettingsTiming'", SwitchButton.class);
    target.tvSettingsTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_settings_timing_count, "field 'tvSettingsTimingCount'", TextView.class);
    // These two ids use the 8623 naming rather than the 86233 naming of the other lookups here, so
    // the inflated layout must define them under exactly these names.
    target.cv8623SettingsSpeedGear = Utils.findRequiredView(source, R.id.cv_8623_settings_speed_gear, "field 'cv8623SettingsSpeedGear'");
    target.tv8623SettingsSpeedGear = Utils.findRequiredViewAsType(source, R.id.tv_8623_settings_speed_gear, "field 'tv8623SettingsSpeedGear'", TextView.class);
    target.tvSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_86233_settings_delete, "field 'tvSettingsDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device86233SettingsFragment target = this.target;
    // Rejects a second release instead of quietly returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared ahead of the fields so the guard catches any later call; the local copy still
    // reaches the fragment for the lines below.
    this.target = null;

    // Every field set by the constructor is set back to null here, in the same order, so the
    // fragment keeps none of the released views.
    target.tvSettingsName = null;
    target.llSettingsShared = null;
    target.sbSettingsShort = null;
    target.tvSettingsChangePeriod = null;
    target.rgSettingsTimeMode = null;
    target.rbSettingsTimeMode1 = null;
    target.rbSettingsTimeMode2 = null;
    target.cvSettingsInterval = null;
    target.cvSettingsReverse = null;
    target.sbSettingsInterval = null;
    target.tvSettingsIntervalTime = null;
    target.tvSettingsIntervalFre = null;
    target.tvSettingsIntervalDuration = null;
    target.sbSettingsTiming = null;
    target.tvSettingsTimingCount = null;
    target.cv8623SettingsSpeedGear = null;
    target.tv8623SettingsSpeedGear = null;
    target.tvSettingsDelete = null;
  }
}

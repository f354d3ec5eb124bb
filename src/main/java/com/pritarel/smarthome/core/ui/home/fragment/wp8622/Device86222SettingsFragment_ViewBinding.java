/*
 * Binds sixteen views of a device settings screen to a fragment. They are a name text and a shared
 * row, three SwitchButton toggles, a change-period text, a radio group with two time-mode buttons,
 * two cards, the interval time, frequency and duration texts, a timing count text, and a delete
 * text. The constructor finds all of them in one pass over the given root view. unbind nulls the
 * same sixteen fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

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

public class Device86222SettingsFragment_ViewBinding implements Unbinder {
  private Device86222SettingsFragment target;

  /**
   * Main thread only. source must contain all sixteen ids, or the first missing one throws
   * IllegalStateException.
   */
  @UiThread
  public Device86222SettingsFragment_ViewBinding(Device86222SettingsFragment target,
      View source) {
    this.target = target;

    target.tvSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_settings_name, "field 'tvSettingsName'", TextView.class);
    // Fetched as a plain View, so any layout class is accepted here. Every other field is cast to
    // a specific type.
    target.llSettingsShared = Utils.findRequiredView(source, R.id.ll_device_86222_settings_shared, "field 'llSettingsShared'");
    // The switch ids mix swb_ and sb_ prefixes, while the field names all start with sb. Layout
    // ids must match exactly as written here.
    target.sbSettingsShort = Utils.findRequiredViewAsType(source, R.id.swb_device_86222_settings_short, "field 'sbSettingsShort'", SwitchButton.class);
    target.tvSettingsChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_settings_change_period, "field 'tvSettingsChangePeriod'", TextView.class);
    // The group and its two buttons are bound separately. The fragment can then read the group's
    // checked state and also reach each button directly.
    target.rgSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.rg_device_86222_settings_time_mode, "field 'rgSettingsTimeMode'", RadioGroup.class);
    target.rbSettingsTimeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_device_86222_settings_time_mode1, "field 'rbSettingsTimeMode1'", RadioButton.class);
    target.rbSettingsTimeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_device_86222_settings_time_mode2, "field 'rbSettingsTimeMode2'", RadioButton.class);
    // Both cards must be the androidx CardView or a subclass. Another class at these ids makes the
    // lookup throw.
    target.cvSettingsInterval = Utils.findRequiredViewAsType(source, R.id.cv_device_86222_settings_interval, "field 'cvSettingsInterval'", CardView.class);
    target.cvSettingsReverse = Utils.findRequiredViewAsType(source, R.id.cv_device_86222_settings_reverse, "field 'cvSettingsReverse'", CardView.class);
    target.sbSettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_device_86222_settings_interval, "field 'sbSettingsInterval'", SwitchButton.class);
    target.tvSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_settings_interval_time, "field 'tvSettingsIntervalTime'", TextView.class);
    target.tvSettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_settings_interval_fre, "field 'tvSettingsIntervalFre'", TextView.class);
    target.tvSettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_settings_interval_duration, "field 'tvSettingsIntervalDuration'", TextView.class);
    target.sbSettingsTiming = Utils.findRequiredViewAsType(source, R.id.swb_device_86222_settings_timing, "field 'sbSettingsTiming'", SwitchButton.class);
    target.tvSettingsTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_settings_timing_count, "field 'tvSettingsTimingCount'", TextView.class);
    target.tvSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_86222_settings_delete, "field 'tvSettingsDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device86222SettingsFragment target = this.target;
    // Makes a repeated unbind fail loudly rather than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all sixteen fields in the same order they were bound.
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
    target.tvSettingsDelete = null;
  }
}

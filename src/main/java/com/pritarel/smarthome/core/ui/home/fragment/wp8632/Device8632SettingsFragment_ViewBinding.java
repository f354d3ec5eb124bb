/*
 * Looks up the thirteen settings-screen views of a Device8632SettingsFragment in an inflated
 * layout and writes them into the fragment's fields, then sets those same fields to null on
 * unbind. The constructor runs on the UI thread and must finish before the fragment reads any of
 * these fields. Unbind must come exactly once, and after it the fragment must not touch them. Each
 * field assigned in the constructor is cleared in unbind in the same order, so adding or removing
 * a view means editing both lists and the fragment's field.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8632;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8632SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Refers to the fragment between binding and unbind; null marks the bindings as already cleared.
   */
  private Device8632SettingsFragment target;

  @UiThread
  public Device8632SettingsFragment_ViewBinding(Device8632SettingsFragment target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so mCvName8632Settings, mLl8632SingleTimeMinute,
    // mLl8632TimingSettings and mLlSettingsDeviceShared are stored untyped. A missing id throws
    // IllegalStateException naming the quoted field.
    target.mCvName8632Settings = Utils.findRequiredView(source, R.id.cv_name_8632_settings, "field 'mCvName8632Settings'");
    target.mTvName8632Settings = Utils.findRequiredViewAsType(source, R.id.tv_name_8632_settings, "field 'mTvName8632Settings'", TextView.class);
    // findRequiredViewAsType also casts the result and throws IllegalStateException if the view
    // under this id is not a SwitchButton or a subclass of it. Changing the widget in the layout
    // therefore needs the class changed here and in the fragment.
    target.mSwbSingleTime8632Settings = Utils.findRequiredViewAsType(source, R.id.swb_single_time_8632_settings, "field 'mSwbSingleTime8632Settings'", SwitchButton.class);
    target.mLl8632SingleTimeMinute = Utils.findRequiredView(source, R.id.ll_single_time_8632_settings, "field 'mLl8632SingleTimeMinute'");
    target.mTv8632SingleTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_single_time_8632_settings, "field 'mTv8632SingleTimeMinute'", TextView.class);
    target.mSwb8632TimingSetting = Utils.findRequiredViewAsType(source, R.id.swb_timing_8632_setting, "field 'mSwb8632TimingSetting'", SwitchButton.class);
    target.mLl8632TimingSettings = Utils.findRequiredView(source, R.id.ll_timing_8632_setting, "field 'mLl8632TimingSettings'");
    target.mTv8632TimingCountSettings = Utils.findRequiredViewAsType(source, R.id.tv_timing_count_8632_settings, "field 'mTv8632TimingCountSettings'", TextView.class);
    target.mTv8632DeleteSettings = Utils.findRequiredViewAsType(source, R.id.tv_delete_8632_settings, "field 'mTv8632DeleteSettings'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mSwb8632SettingMakeSound = Utils.findRequiredViewAsType(source, R.id.swb_8632_setting_make_sound, "field 'mSwb8632SettingMakeSound'", SwitchButton.class);
    target.mTv8632SettingsSoundInterval = Utils.findRequiredViewAsType(source, R.id.tv_8632_settings_sound_interval, "field 'mTv8632SettingsSoundInterval'", TextView.class);
    target.mTv8632SettingsSoundVolume = Utils.findRequiredViewAsType(source, R.id.tv_8632_settings_sound_volume, "field 'mTv8632SettingsSoundVolume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8632SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind hit the check above and
    // throw.
    this.target = null;

    // Dropping every view reference keeps the fragment from holding the old view hierarchy
    // reachable after its view is gone.
    target.mCvName8632Settings = null;
    target.mTvName8632Settings = null;
    target.mSwbSingleTime8632Settings = null;
    target.mLl8632SingleTimeMinute = null;
    target.mTv8632SingleTimeMinute = null;
    target.mSwb8632TimingSetting = null;
    target.mLl8632TimingSettings = null;
    target.mTv8632TimingCountSettings = null;
    target.mTv8632DeleteSettings = null;
    target.mLlSettingsDeviceShared = null;
    target.mSwb8632SettingMakeSound = null;
    target.mTv8632SettingsSoundInterval = null;
    target.mTv8632SettingsSoundVolume = null;
  }
}

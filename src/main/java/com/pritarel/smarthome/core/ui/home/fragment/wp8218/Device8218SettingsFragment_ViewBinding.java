/*
 * Locates the settings fragment's rows for renaming, device info, sharing, deletion, the induction
 * or press mode choice, the interval and the auto-close backlight option inside an inflated root
 * view and assigns them to the fragment, then nulls them all on unbind. The fragment's fields hold
 * views only between construction and unbind, and unbind may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8218;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8218SettingsFragment_ViewBinding implements Unbinder {
  private Device8218SettingsFragment target;

  /**
   * Must run on the main thread; each lookup throws if its id is missing or its view has another
   * class, reporting the quoted field.
   */
  @UiThread
  public Device8218SettingsFragment_ViewBinding(Device8218SettingsFragment target, View source) {
    this.target = target;

    // Row containers are bound without a cast, so those fields accept any View, while their text
    // labels are checked as TextView.
    target.mRl8218SettingsSetName = Utils.findRequiredView(source, R.id.rl_8218_settings_set_name, "field 'mRl8218SettingsSetName'");
    target.mTv8218SettingsSetName = Utils.findRequiredViewAsType(source, R.id.tv_8218_settings_set_name, "field 'mTv8218SettingsSetName'", TextView.class);
    target.mCv8218SettingsInfo = Utils.findRequiredView(source, R.id.cv_8218_settings_info, "field 'mCv8218SettingsInfo'");
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mTv8218SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8218_settings_delete_device, "field 'mTv8218SettingsDelete'", TextView.class);
    // The two mode radio buttons are bound individually; no RadioGroup is bound here, so the
    // fragment reaches each button directly.
    target.mRb8218SettingsInduction = Utils.findRequiredViewAsType(source, R.id.rb_8218_settings_human_induction, "field 'mRb8218SettingsInduction'", RadioButton.class);
    target.mRb8218SettingsPressMode = Utils.findRequiredViewAsType(source, R.id.rb_8218_settings_press_mode, "field 'mRb8218SettingsPressMode'", RadioButton.class);
    target.mRl8218SettingsInterval = Utils.findRequiredView(source, R.id.rl_8218_settings_interval, "field 'mRl8218SettingsInterval'");
    target.mTv8218SettingsInterval = Utils.findRequiredViewAsType(source, R.id.tv_8218_settings_interval, "field 'mTv8218SettingsInterval'", TextView.class);
    target.mTv8218AutoCloseBacklight = Utils.findRequiredViewAsType(source, R.id.tv_8218_auto_close_backlight, "field 'mTv8218AutoCloseBacklight'", TextView.class);
    target.mLl8218AutoCloseBacklight = Utils.findRequiredView(source, R.id.ll_8218_auto_close_backlight, "field 'mLl8218AutoCloseBacklight'");
    target.mV8218AutoCloseBacklightBg = Utils.findRequiredView(source, R.id.v_8218_auto_close_backlight, "field 'mV8218AutoCloseBacklightBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8218SettingsFragment target = this.target;
    // A second unbind sees target already null and fails instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the fragment drop its view references after this call.
    target.mRl8218SettingsSetName = null;
    target.mTv8218SettingsSetName = null;
    target.mCv8218SettingsInfo = null;
    target.mLlSettingsDeviceShared = null;
    target.mTv8218SettingsDelete = null;
    target.mRb8218SettingsInduction = null;
    target.mRb8218SettingsPressMode = null;
    target.mRl8218SettingsInterval = null;
    target.mTv8218SettingsInterval = null;
    target.mTv8218AutoCloseBacklight = null;
    target.mLl8218AutoCloseBacklight = null;
    target.mV8218AutoCloseBacklightBg = null;
  }
}

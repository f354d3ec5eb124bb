/*
 * Binds the settings screen views into Device3931SettingsFragment. These are a name text, duration
 * and interval texts, an anion SwitchButton, a delete text and three views kept as plain View. The
 * constructor writes each view into the fragment, and unbind nulls the same nine fields, once
 * only.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3931SettingsFragment_ViewBinding implements Unbinder {
  private Device3931SettingsFragment target;

  @UiThread
  public Device3931SettingsFragment_ViewBinding(Device3931SettingsFragment target, View source) {
    this.target = target;

    target.tv3931SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_device_name, "field 'tv3931SettingsDeviceName'", TextView.class);
    target.tv3931SettingsUvDisinfectionDuration = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_uv_disinfection_duration, "field 'tv3931SettingsUvDisinfectionDuration'", TextView.class);
    // Typed as the app's SwitchButton, so the view under this id must be that class or the lookup
    // throws IllegalStateException.
    target.swb3931SettingsAnionPurificationOpen = Utils.findRequiredViewAsType(source, R.id.swb_3931_settings_anion_purification_open, "field 'swb3931SettingsAnionPurificationOpen'", SwitchButton.class);
    target.tv3931SettingsAnionPurificationDuration = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_anion_purification_duration, "field 'tv3931SettingsAnionPurificationDuration'", TextView.class);
    target.tv3931SettingsTvocWorkingInterval = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_tvoc_working_interval, "field 'tv3931SettingsTvocWorkingInterval'", TextView.class);
    // These three use findRequiredView, which only requires the id to exist and returns a plain
    // View with no type check, so any view class works there in the layout.
    target.mCv3931SettingsInfo = Utils.findRequiredView(source, R.id.cv_3931_settings_info, "field 'mCv3931SettingsInfo'");
    target.mLl3931LocationManager = Utils.findRequiredView(source, R.id.ll_3931_location_manager, "field 'mLl3931LocationManager'");
    target.mTv3931SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_delete_device, "field 'mTv3931SettingDelete'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931SettingsFragment target = this.target;
    // Calling unbind twice throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views. The fragment must not read these fields again until a new
    // binding fills them.
    target.tv3931SettingsDeviceName = null;
    target.tv3931SettingsUvDisinfectionDuration = null;
    target.swb3931SettingsAnionPurificationOpen = null;
    target.tv3931SettingsAnionPurificationDuration = null;
    target.tv3931SettingsTvocWorkingInterval = null;
    target.mCv3931SettingsInfo = null;
    target.mLl3931LocationManager = null;
    target.mTv3931SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
  }
}

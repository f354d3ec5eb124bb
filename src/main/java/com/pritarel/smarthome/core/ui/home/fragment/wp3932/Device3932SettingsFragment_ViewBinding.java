/*
 * Ties the settings fragment's device name and UV disinfection duration texts, info card, location
 * and shared rows, and delete text to views in its layout, and releases them in unbind. Fields are
 * set in the constructor and the same six are nulled in unbind, which throws if it is called
 * twice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3932;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3932SettingsFragment_ViewBinding implements Unbinder {
  private Device3932SettingsFragment target;

  @UiThread
  public Device3932SettingsFragment_ViewBinding(Device3932SettingsFragment target, View source) {
    this.target = target;

    target.tv3932SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3932_settings_device_name, "field 'tv3932SettingsDeviceName'", TextView.class);
    target.tv3932SettingsUvDisinfectionDuration = Utils.findRequiredViewAsType(source, R.id.tv_3932_settings_uv_disinfection_duration, "field 'tv3932SettingsUvDisinfectionDuration'", TextView.class);
    // findRequiredView returns a plain View with no type check, so this field, the location row
    // and the shared row only need to accept View; just the three text fields are checked against
    // TextView.
    target.mCv3932SettingsInfo = Utils.findRequiredView(source, R.id.cv_3932_settings_info, "field 'mCv3932SettingsInfo'");
    target.mLl3932LocationManager = Utils.findRequiredView(source, R.id.ll_3932_location_manager, "field 'mLl3932LocationManager'");
    target.mTv3932SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3932_settings_delete_device, "field 'mTv3932SettingDelete'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared after target itself is set to null.
    Device3932SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv3932SettingsDeviceName = null;
    target.tv3932SettingsUvDisinfectionDuration = null;
    target.mCv3932SettingsInfo = null;
    target.mLl3932LocationManager = null;
    target.mTv3932SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
  }
}

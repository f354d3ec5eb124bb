/*
 * Binds the settings screen's seven views to the fragment and releases them on unbind. Two lookups
 * are typed as TextView, while the other five use the untyped lookup, so those fields only need to
 * accept a plain View. Each lookup throws IllegalStateException naming the field if its id is not
 * under the given root. unbind may run only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8606SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; null once unbind has run.
   */
  private Device8606SettingsFragment target;

  @UiThread
  public Device8606SettingsFragment_ViewBinding(Device8606SettingsFragment target,
      View source) {
    this.target = target;

    target.mTv8605WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_device_name, "field 'mTv8605WiFiSettingsDeviceName'", TextView.class);
    // findRequiredView checks only that the id exists, with no cast, so the field's type must
    // accept a plain View.
    target.mLl8605LocationManager = Utils.findRequiredView(source, R.id.ll_8605_location_manager, "field 'mLl8605LocationManager'");
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mLlSettingsSingleStart = Utils.findRequiredView(source, R.id.cv_8605_single_start, "field 'mLlSettingsSingleStart'");
    target.mLlSettingsReverse = Utils.findRequiredView(source, R.id.cv_8605_wifi_settings_reverse, "field 'mLlSettingsReverse'");
    target.mCv8605WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8605_wifi_settings_info, "field 'mCv8605WiFiSettingsInfo'");
    target.mTv8605WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_delete, "field 'mTv8605WiFiSettingsDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8606SettingsFragment target = this.target;
    // Thrown on a second unbind, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so a view added there needs a matching null here.
    target.mTv8605WiFiSettingsDeviceName = null;
    target.mLl8605LocationManager = null;
    target.mLlSettingsDeviceShared = null;
    target.mLlSettingsSingleStart = null;
    target.mLlSettingsReverse = null;
    target.mCv8605WiFiSettingsInfo = null;
    target.mTv8605WiFiSettingsDelete = null;
  }
}

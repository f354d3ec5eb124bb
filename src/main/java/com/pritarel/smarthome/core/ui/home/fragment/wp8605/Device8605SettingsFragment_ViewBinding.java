/*
 * Links the views of a Device8605SettingsFragment to its fields and releases them. The constructor
 * resolves eleven views under a root view: text views, two SwitchButton toggles, and several rows
 * and a card held as plain View. unbind nulls the same eleven fields and the fragment reference.
 * The fragment may use the fields only between construction and a single unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8605SettingsFragment_ViewBinding implements Unbinder {
  private Device8605SettingsFragment fragment;

  /**
   * Runs on the UI thread. Every id must be present under source, or the lookup throws an
   * IllegalStateException whose message carries the quoted field description.
   */
  @UiThread
  public Device8605SettingsFragment_ViewBinding(Device8605SettingsFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mTv8605WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_device_name, "field 'mTv8605WiFiSettingsDeviceName'", TextView.class);
    // The rows, the card and the shared-device row use findRequiredView, so these fields are typed
    // View and only the presence of their views is checked, not their class.
    fragment.mLl8605WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8605_wifi_setting_reverse, "field 'mLl8605WiFiSettingReverse'");
    fragment.mTv8605WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_reverse_count, "field 'mTv8605WiFiSettingReverseCount'", TextView.class);
    fragment.mCv8605WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8605_wifi_settings_info, "field 'mCv8605WiFiSettingsInfo'");
    fragment.mTv8605WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_delete, "field 'mTv8605WiFiSettingsDelete'", TextView.class);
    // Both toggles are requested as the project's SwitchButton, so the layout must declare that
    // class or a subclass of it at these ids, or the cast fails.
    fragment.mSb8605WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8605_wifi_total_setting_timing, "field 'mSb8605WiFiTotalTiming'", SwitchButton.class);
    fragment.mLl8605LocationManager = Utils.findRequiredView(source, R.id.ll_8605_location_manager, "field 'mLl8605LocationManager'");
    fragment.mLl8605WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.ll_8605_wifi_settings_single_times, "field 'mLl8605WiFiSettingsSingleTimes'");
    fragment.mTv8605WiFiSettingsSingleTimes = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_single_times, "field 'mTv8605WiFiSettingsSingleTimes'", TextView.class);
    fragment.mSwb8605WiFiSingleTimes = Utils.findRequiredViewAsType(source, R.id.swb_8605_wifi_single_times, "field 'mSwb8605WiFiSingleTimes'", SwitchButton.class);
    fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8605SettingsFragment target = this.fragment;
    // Repeated unbind calls fail here, because the first call sets this.fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    // Every bound view is released, so later access to these fields inside the fragment throws
    // NullPointerException.
    target.mTv8605WiFiSettingsDeviceName = null;
    target.mLl8605WiFiSettingReverse = null;
    target.mTv8605WiFiSettingReverseCount = null;
    target.mCv8605WiFiSettingsInfo = null;
    target.mTv8605WiFiSettingsDelete = null;
    target.mSb8605WiFiTotalTiming = null;
    target.mLl8605LocationManager = null;
    target.mLl8605WiFiSettingsSingleTimes = null;
    target.mTv8605WiFiSettingsSingleTimes = null;
    target.mSwb8605WiFiSingleTimes = null;
    target.mLlSettingsDeviceShared = null;
  }
}

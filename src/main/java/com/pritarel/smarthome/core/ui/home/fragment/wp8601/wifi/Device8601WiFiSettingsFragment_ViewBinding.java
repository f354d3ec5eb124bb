/*
 * Connects the settings screen of a Device8601WiFiSettingsFragment to fourteen fields and clears
 * them on unbind. The constructor looks up each view by resource id inside one root view. It
 * checks the class for the text views and SwitchButton toggles and takes the containers as plain
 * Views. unbind marks the binding cleared and then nulls the same fields, and it may run only
 * once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8601WiFiSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to refuse a second
   * call.
   */
  private Device8601WiFiSettingsFragment target;

  /**
   * Expected on the main thread. Any missing id, or a view of a different class than requested,
   * raises IllegalStateException naming the field from the quoted description, and the constructor
   * stops there.
   */
  @UiThread
  public Device8601WiFiSettingsFragment_ViewBinding(
      Device8601WiFiSettingsFragment target, View source) {
    this.target = target;

    target.mTv8601WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_settings_device_name, "field 'mTv8601WiFiSettingsDeviceName'", TextView.class);
    target.mSwb8601WiFiSettingsMaxWater = Utils.findRequiredViewAsType(source, R.id.swb_8601_wifi_setting_max_water, "field 'mSwb8601WiFiSettingsMaxWater'", SwitchButton.class);
    // Plain View lookups like this one skip the class check, so any type of view under the id is
    // accepted.
    target.mLl8601WiFiSettingMaxValue = Utils.findRequiredView(source, R.id.ll_8601_wifi_setting_max_value, "field 'mLl8601WiFiSettingMaxValue'");
    target.mTv8601WiFiSettingsMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_settings_max_value, "field 'mTv8601WiFiSettingsMaxValue'", TextView.class);
    target.mLl8601WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8601_wifi_setting_reverse, "field 'mLl8601WiFiSettingReverse'");
    target.mTv8601WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_settings_reverse_count, "field 'mTv8601WiFiSettingReverseCount'", TextView.class);
    target.mCv8601WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8601_wifi_settings_info, "field 'mCv8601WiFiSettingsInfo'");
    target.mTv8601WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_settings_delete, "field 'mTv8601WiFiSettingsDelete'", TextView.class);
    // Like the other SwitchButton fields, this needs the app's own switch view, or a subclass of
    // it, under the id; a platform switch there would fail the cast check.
    target.mSb8601WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8601_wifi_total_setting_timing, "field 'mSb8601WiFiTotalTiming'", SwitchButton.class);
    target.mLl8601LocationManager = Utils.findRequiredView(source, R.id.ll_8601_location_manager, "field 'mLl8601LocationManager'");
    target.mLl8601WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.ll_8601_wifi_settings_single_times, "field 'mLl8601WiFiSettingsSingleTimes'");
    target.mTv8601WiFiSettingsSingleTimes = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_settings_single_times, "field 'mTv8601WiFiSettingsSingleTimes'", TextView.class);
    target.mSwb8601WiFiSingleTimes = Utils.findRequiredViewAsType(source, R.id.swb_8601_wifi_single_times, "field 'mSwb8601WiFiSingleTimes'", SwitchButton.class);
    // Shares its field and id names with the 8580 settings binding, but each binding looks the id
    // up only within its own source view.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiSettingsFragment target = this.target;
    // The first unbind leaves target null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all fourteen fields releases the views, so the fragment holds none of them after
    // unbind.
    target.mTv8601WiFiSettingsDeviceName = null;
    target.mSwb8601WiFiSettingsMaxWater = null;
    target.mLl8601WiFiSettingMaxValue = null;
    target.mTv8601WiFiSettingsMaxValue = null;
    target.mLl8601WiFiSettingReverse = null;
    target.mTv8601WiFiSettingReverseCount = null;
    target.mCv8601WiFiSettingsInfo = null;
    target.mTv8601WiFiSettingsDelete = null;
    target.mSb8601WiFiTotalTiming = null;
    target.mLl8601LocationManager = null;
    target.mLl8601WiFiSettingsSingleTimes = null;
    target.mTv8601WiFiSettingsSingleTimes = null;
    target.mSwb8601WiFiSingleTimes = null;
    target.mLlSettingsDeviceShared = null;
  }
}

/*
 * Binds the views of a WiFi settings fragment's layout into its fields through ButterKnife and
 * releases them again. The constructor looks up each of thirteen views by resource id inside the
 * given source view and assigns it to the matching field on the target. unbind then clears the
 * same fields and forgets the target. A binder serves one bind and one unbind, and the fields are
 * only usable between those two calls.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device8601WiFiSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment; it is null after unbind, which is how a
   * second unbind is detected.
   */
  private Device8601WiFiSettingsFragment target;

  @UiThread
  public Device8601WiFiSettingsFragment_ViewBinding(Device8601WiFiSettingsFragment target,
      View source) {
    this.target = target;

    // Every lookup is required: if the id is not found under source, or a typed lookup finds a
    // view of another class, the call throws instead of leaving the field null.
    target.mTv8601WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_settings_device_name, "field 'mTv8601WiFiSettingsDeviceName'", TextView.class);
    target.mSwb8601WiFiSettingsMaxWater = Utils.findRequiredViewAsType(source, R.id.swb_8601_wifi_setting_max_water, "field 'mSwb8601WiFiSettingsMaxWater'", SwitchButton.class);
    // The rows, the card and the delete text are bound as plain View, so the fragment can only use
    // them through View methods such as visibility and click listeners.
    target.mLl8601WiFiSettingMaxValue = Utils.findRequiredView(source, R.id.ll_8601_wifi_setting_max_value, "field 'mLl8601WiFiSettingMaxValue'");
    target.mTv8601WiFiSettingsMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_settings_max_value, "field 'mTv8601WiFiSettingsMaxValue'", TextView.class);
    target.mLl8601WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8601_wifi_setting_reverse, "field 'mLl8601WiFiSettingReverse'");
    target.mTv8601WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_settings_reverse_count, "field 'mTv8601WiFiSettingReverseCount'", TextView.class);
    target.mCv8601WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8601_wifi_settings_info, "field 'mCv8601WiFiSettingsInfo'");
    target.mTv8601WiFiSettingsDelete = Utils.findRequiredView(source, R.id.tv_8601_wifi_settings_delete, "field 'mTv8601WiFiSettingsDelete'");
    target.mSb8601WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8601_wifi_total_setting_timing, "field 'mSb8601WiFiTotalTiming'", SwitchButton.class);
    target.mLl8601LocationManager = Utils.findRequiredView(source, R.id.ll_8601_location_manager, "field 'mLl8601LocationManager'");
    target.mLl8601WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.ll_8601_wifi_settings_single_times, "field 'mLl8601WiFiSettingsSingleTimes'");
    target.mTv8601WiFiSettingsSingleTimes = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_settings_single_times, "field 'mTv8601WiFiSettingsSingleTimes'", TextView.class);
    target.mSwb8601WiFiSingleTimes = Utils.findRequiredViewAsType(source, R.id.swb_8601_wifi_single_times, "field 'mSwb8601WiFiSingleTimes'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiSettingsFragment target = this.target;
    // A second unbind fails here rather than silently clearing a fragment that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the old view tree, so those views
    // are not kept alive once they are destroyed.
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
  }
}

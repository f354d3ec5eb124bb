/*
 * Binds fourteen views of the timing settings screen to the fragment and clears them on unbind.
 * The constructor resolves each id under the inflated root. Typed lookups cast to ImageView,
 * CardView, TextView or SwitchButton, and five untyped lookups keep plain Views. Several ids are
 * the same ones the settings screen binding uses, so every layout bound by either class must
 * declare them. unbind may run once; a second call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8606TimingSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which both releases the fragment and marks
   * the binding as cleared.
   */
  private Device8606TimingSettingsFragment target;

  @UiThread
  public Device8606TimingSettingsFragment_ViewBinding(Device8606TimingSettingsFragment target,
      View source) {
    this.target = target;

    target.mIv8606WiFiSettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_8606_setting_back, "field 'mIv8606WiFiSettingsBack'", ImageView.class);
    // The card and the name text inside it use separate ids and are found independently; only the
    // card is cast to CardView.
    target.mCv8605WiFiSettings = Utils.findRequiredViewAsType(source, R.id.cv_8605_wifi_settings_device_name, "field 'mCv8605WiFiSettings'", CardView.class);
    target.mTv8605WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_device_name, "field 'mTv8605WiFiSettingsDeviceName'", TextView.class);
    target.mLl8605LocationManager = Utils.findRequiredView(source, R.id.ll_8605_location_manager, "field 'mLl8605LocationManager'");
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mCv8605WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8605_wifi_settings_info, "field 'mCv8605WiFiSettingsInfo'");
    target.mTv8605WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_delete, "field 'mTv8605WiFiSettingsDelete'", TextView.class);
    target.mTv8605TimingSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings, "field 'mTv8605TimingSettingsTitle'", TextView.class);
    target.mLl8605WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8605_wifi_setting_reverse, "field 'mLl8605WiFiSettingReverse'");
    target.mTv8605WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_reverse_count, "field 'mTv8605WiFiSettingReverseCount'", TextView.class);
    target.mTv8605WiFiSettingsSingleTimes = Utils.findRequiredViewAsType(source, R.id.tv_8605_wifi_settings_single_times, "field 'mTv8605WiFiSettingsSingleTimes'", TextView.class);
    // Both switches are the project's own SwitchButton, so the views at these ids must be that
    // class or a subclass, or the lookup fails.
    target.mSwb8605WiFiSingleTimes = Utils.findRequiredViewAsType(source, R.id.swb_8605_wifi_single_times, "field 'mSwb8605WiFiSingleTimes'", SwitchButton.class);
    target.mSb8605WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8605_wifi_total_setting_timing, "field 'mSb8605WiFiTotalTiming'", SwitchButton.class);
    target.mLl8605WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.ll_8605_wifi_settings_single_times, "field 'mLl8605WiFiSettingsSingleTimes'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8606TimingSettingsFragment target = this.target;
    // Guards against a second unbind; the assignment after it makes this check fail on any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared in the same order the constructor assigned them; each bound field needs a null here
    // so the fragment holds no view once its layout is gone.
    target.mIv8606WiFiSettingsBack = null;
    target.mCv8605WiFiSettings = null;
    target.mTv8605WiFiSettingsDeviceName = null;
    target.mLl8605LocationManager = null;
    target.mLlSettingsDeviceShared = null;
    target.mCv8605WiFiSettingsInfo = null;
    target.mTv8605WiFiSettingsDelete = null;
    target.mTv8605TimingSettingsTitle = null;
    target.mLl8605WiFiSettingReverse = null;
    target.mTv8605WiFiSettingReverseCount = null;
    target.mTv8605WiFiSettingsSingleTimes = null;
    target.mSwb8605WiFiSingleTimes = null;
    target.mSb8605WiFiTotalTiming = null;
    target.mLl8605WiFiSettingsSingleTimes = null;
  }
}

/*
 * Binds the widgets of the settings screen's inflated layout into fields of
 * Device8622SettingsFragment, and releases them again. The constructor looks up each id under the
 * given root view and writes the result straight into the fragment's fields, so those fields
 * cannot be private. unbind clears the same fields and the stored target. After that, a second
 * unbind throws. Keep the two methods in step: any field bound in the constructor should also be
 * nulled in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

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

public class Device8622SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. The constructor sets it and unbind sets it back to
   * null, and unbind treats null as meaning the bindings were already cleared.
   */
  private Device8622SettingsFragment target;

  /**
   * Must run on the UI thread after the layout under source has been inflated. Every lookup here
   * is required: ButterKnife's Utils throws IllegalStateException when an id is absent from
   * source, and the description string names the field in the message. Removing any of these ids
   * from the layout therefore makes binding fail at once, rather than leaving a null field for
   * later code to trip over.
   */
  @UiThread
  public Device8622SettingsFragment_ViewBinding(Device8622SettingsFragment target, View source) {
    this.target = target;

    // The AsType lookups also cast the found view to the given class and throw if the layout uses
    // a different widget type. For example, replacing this TextView in the XML with another view
    // class breaks binding here.
    target.mTv8621WiFiSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_name, "field 'mTv8621WiFiSettingsName'", TextView.class);
    // A plain findRequiredView returns an untyped View and does no cast check, so the layout may
    // use any View subclass for this id.
    target.mLl8621WiFiLocation = Utils.findRequiredView(source, R.id.ll_8621_wifi_location, "field 'mLl8621WiFiLocation'");
    target.mSwb8621WiFiShort = Utils.findRequiredViewAsType(source, R.id.swb_8621_wifi_short, "field 'mSwb8621WiFiShort'", SwitchButton.class);
    target.mCv8621WifiSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_time_mode, "field 'mCv8621WifiSettingsTimeMode'", CardView.class);
    // The group and the two buttons that follow are each looked up from source on their own.
    // Binding does not depend on how they are nested, but every one of the three ids must exist.
    target.mRb8621TimeSettingMode = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode, "field 'mRb8621TimeSettingMode'", RadioGroup.class);
    target.mRb8621TimeSettingMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode1, "field 'mRb8621TimeSettingMode1'", RadioButton.class);
    target.mRb8621TimeSettingMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode2, "field 'mRb8621TimeSettingMode2'", RadioButton.class);
    target.mCv8621TimeSettingModeInterval = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_interval, "field 'mCv8621TimeSettingModeInterval'", CardView.class);
    target.sb8621TimeSettingInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621TimeSettingInterval'", SwitchButton.class);
    target.mTv8621TimingModeIntervalOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'mTv8621TimingModeIntervalOpenTime'", TextView.class);
    target.mTv8621TimingModeIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'mTv8621TimingModeIntervalDuration'", TextView.class);
    target.mTv8621TimingModeIntervalFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'mTv8621TimingModeIntervalFeedFreq'", TextView.class);
    target.mCv8621TimeSettingModeReverse = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_reverse, "field 'mCv8621TimeSettingModeReverse'", CardView.class);
    target.mSwb8621WiFiSettingTiming = Utils.findRequiredViewAsType(source, R.id.swb_8621_wifi_setting_timing, "field 'mSwb8621WiFiSettingTiming'", SwitchButton.class);
    target.mLl8621WiFiSettingsTiming = Utils.findRequiredView(source, R.id.ll_8621_wifi_setting_timing, "field 'mLl8621WiFiSettingsTiming'");
    target.mTv8621WiFiSettingTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_timing_count, "field 'mTv8621WiFiSettingTimingCount'", TextView.class);
    target.mCv8621WiFiSettingInfo = Utils.findRequiredView(source, R.id.cv_8621_wifi_settings_info, "field 'mCv8621WiFiSettingInfo'");
    target.mTv8621WiFiSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_delete, "field 'mTv8621WiFiSettingDelete'", TextView.class);
    target.mTv8621WiFiChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_change_period, "field 'mTv8621WiFiChangePeriod'", TextView.class);
    target.mLl8621SettingsChangeWater = Utils.findRequiredView(source, R.id.ll_8621_wifi_settings_change_water, "field 'mLl8621SettingsChangeWater'");
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  /**
   * Copies target to a local and nulls the stored one before clearing fields, so a repeated call
   * hits the IllegalStateException instead of clearing twice. Subclasses that override this must
   * call it (CallSuper). Afterwards any fragment code that still reads these fields sees null, so
   * it should only run once the view is being torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8622SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8621WiFiSettingsName = null;
    target.mLl8621WiFiLocation = null;
    target.mSwb8621WiFiShort = null;
    target.mCv8621WifiSettingsTimeMode = null;
    target.mRb8621TimeSettingMode = null;
    target.mRb8621TimeSettingMode1 = null;
    target.mRb8621TimeSettingMode2 = null;
    target.mCv8621TimeSettingModeInterval = null;
    target.sb8621TimeSettingInterval = null;
    target.mTv8621TimingModeIntervalOpenTime = null;
    target.mTv8621TimingModeIntervalDuration = null;
    target.mTv8621TimingModeIntervalFeedFreq = null;
    target.mCv8621TimeSettingModeReverse = null;
    target.mSwb8621WiFiSettingTiming = null;
    target.mLl8621WiFiSettingsTiming = null;
    target.mTv8621WiFiSettingTimingCount = null;
    target.mCv8621WiFiSettingInfo = null;
    target.mTv8621WiFiSettingDelete = null;
    target.mTv8621WiFiChangePeriod = null;
    target.mLl8621SettingsChangeWater = null;
    target.mLlSettingsDeviceShared = null;
  }
}

/*
 * Binds the views of the 6223 settings fragment's layout into that fragment's fields, and later
 * clears them again. The constructor looks up each id under the given root view and assigns the
 * result, casting it where a concrete widget type is needed. unbind sets every one of those fields
 * to null so the fragment no longer holds its views. The binding keeps the fragment only between
 * these two calls, and unbind may run only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6223;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * Each instance ties one fragment to one inflated view tree, and it cannot be reused after unbind
 * because its fragment reference is gone.
 */
public class Device6223SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here means the bindings were
   * already released.
   */
  private Device6223SettingsFragment fragment;

  /**
   * Must run on the main thread after the layout has been inflated into source. ButterKnife's
   * findRequiredView throws IllegalStateException naming the field when an id is absent from the
   * tree, so a layout that loses any of these ids fails here instead of leaving a null field.
   */
  @UiThread
  public Device6223SettingsFragment_ViewBinding(Device6223SettingsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mCv6150SettingsInfo = Utils.findRequiredView(source, R.id.cv_6150_settings_info, "field 'mCv6150SettingsInfo'");
    // findRequiredViewAsType also casts the found view, so an id that belongs to a widget of
    // another class fails at this point. The fields filled by findRequiredView take the plain View
    // it returns.
    fragment.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_6223_save, "field 'tvSave'", TextView.class);
    fragment.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_6223_settings_back, "field 'ivBack'", ImageView.class);
    fragment.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_device_name, "field 'tvDeviceName'", TextView.class);
    fragment.swb6223FireAlarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_fire_alarm, "field 'swb6223FireAlarm'", SwitchButton.class);
    fragment.swb6223TempAlarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_temp_alarm, "field 'swb6223TempAlarm'", SwitchButton.class);
    fragment.swb6223Pm25Alarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_pm_25_alarm, "field 'swb6223Pm25Alarm'", SwitchButton.class);
    fragment.swb6223Co2Alarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_co2_alarm, "field 'swb6223Co2Alarm'", SwitchButton.class);
    fragment.swbHumidifyAlarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_humidify_alarm, "field 'swbHumidifyAlarm'", SwitchButton.class);
    fragment.skbTemp = Utils.findRequiredViewAsType(source, R.id.skb_6223_temp, "field 'skbTemp'", SeekBar.class);
    fragment.skbPm25 = Utils.findRequiredViewAsType(source, R.id.skb_6223_pm_25, "field 'skbPm25'", SeekBar.class);
    fragment.skbCo2 = Utils.findRequiredViewAsType(source, R.id.skb_6223_co2, "field 'skbCo2'", SeekBar.class);
    fragment.skbHumidify = Utils.findRequiredViewAsType(source, R.id.skb_6223_humidify, "field 'skbHumidify'", SeekBar.class);
    fragment.tvTempValueTip = Utils.findRequiredViewAsType(source, R.id.tv_6223_temp_value_tip, "field 'tvTempValueTip'", TextView.class);
    fragment.tvPM25ValueTip = Utils.findRequiredViewAsType(source, R.id.tv_6223_pm_25_value_tip, "field 'tvPM25ValueTip'", TextView.class);
    fragment.tvCo2ValueTip = Utils.findRequiredViewAsType(source, R.id.tv_6223_co2_value_tip, "field 'tvCo2ValueTip'", TextView.class);
    fragment.tvHumidifyValueTip = Utils.findRequiredViewAsType(source, R.id.tv_6223_humidify_value_tip, "field 'tvHumidifyValueTip'", TextView.class);
    fragment.tv6223SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6223_settings_save_interval, "field 'tv6223SettingsSaveInterval'", TextView.class);
    fragment.ll6223SaveInterval = Utils.findRequiredView(source, R.id.ll_6223_save_interval, "field 'll6223SaveInterval'");
    // This second group repeats the pattern of the group above: one switch, one seek bar and one
    // value-tip text per reading, each under an id ending in _low.
    fragment.swb6223TempAlarmLow = Utils.findRequiredViewAsType(source, R.id.swb_6223_temp_alarm_low, "field 'swb6223TempAlarmLow'", SwitchButton.class);
    fragment.skb6223TempLow = Utils.findRequiredViewAsType(source, R.id.skb_6223_temp_low, "field 'skb6223TempLow'", SeekBar.class);
    fragment.tv6223TempValueTipLow = Utils.findRequiredViewAsType(source, R.id.tv_6223_temp_value_tip_low, "field 'tv6223TempValueTipLow'", TextView.class);
    fragment.swb6223PAlarmLow = Utils.findRequiredViewAsType(source, R.id.swb_6223_pm_25_alarm_low, "field 'swb6223PAlarmLow'", SwitchButton.class);
    fragment.skb6223PmLow = Utils.findRequiredViewAsType(source, R.id.skb_6223_pm_25_low, "field 'skb6223PmLow'", SeekBar.class);
    fragment.tv6223PmValueTipLow = Utils.findRequiredViewAsType(source, R.id.tv_6223_pm_25_value_tip_low, "field 'tv6223PmValueTipLow'", TextView.class);
    fragment.swb6223Co2AlarmLow = Utils.findRequiredViewAsType(source, R.id.swb_6223_co2_alarm_low, "field 'swb6223Co2AlarmLow'", SwitchButton.class);
    fragment.skb6223Co2Low = Utils.findRequiredViewAsType(source, R.id.skb_6223_co2_low, "field 'skb6223Co2Low'", SeekBar.class);
    fragment.tv6223Co2ValueTipLow = Utils.findRequiredViewAsType(source, R.id.tv_6223_co2_value_tip_low, "field 'tv6223Co2ValueTipLow'", TextView.class);
    fragment.swb6223HumidifyAlarmLow = Utils.findRequiredViewAsType(source, R.id.swb_6223_humidify_alarm_low, "field 'swb6223HumidifyAlarmLow'", SwitchButton.class);
    fragment.skb6223HumidifyLow = Utils.findRequiredViewAsType(source, R.id.skb_6223_humidify_low, "field 'skb6223HumidifyLow'", SeekBar.class);
    fragment.tv6223HumidifyValueTipLow = Utils.findRequiredViewAsType(source, R.id.tv_6223_humidify_value_tip_low, "field 'tv6223HumidifyValueTipLow'", TextView.class);
    fragment.mLl6223LocationManager = Utils.findRequiredView(source, R.id.ll_6223_location_manager, "field 'mLl6223LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223SettingsFragment fragment = this.fragment;
    // A second call fails fast instead of doing nothing, which exposes a lifecycle that unbinds
    // twice.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the guard above catches any later call.
    this.fragment = null;

    // Every field set in the constructor is nulled here. A field added there must also be added
    // here, or the fragment keeps a reference to the old view after unbinding.
    fragment.mCv6150SettingsInfo = null;
    fragment.tvSave = null;
    fragment.ivBack = null;
    fragment.tvDeviceName = null;
    fragment.swb6223FireAlarm = null;
    fragment.swb6223TempAlarm = null;
    fragment.swb6223Pm25Alarm = null;
    fragment.swb6223Co2Alarm = null;
    fragment.swbHumidifyAlarm = null;
    fragment.skbTemp = null;
    fragment.skbPm25 = null;
    fragment.skbCo2 = null;
    fragment.skbHumidify = null;
    fragment.tvTempValueTip = null;
    fragment.tvPM25ValueTip = null;
    fragment.tvCo2ValueTip = null;
    fragment.tvHumidifyValueTip = null;
    fragment.tv6223SettingsSaveInterval = null;
    fragment.ll6223SaveInterval = null;
    fragment.swb6223TempAlarmLow = null;
    fragment.skb6223TempLow = null;
    fragment.tv6223TempValueTipLow = null;
    fragment.swb6223PAlarmLow = null;
    fragment.skb6223PmLow = null;
    fragment.tv6223PmValueTipLow = null;
    fragment.swb6223Co2AlarmLow = null;
    fragment.skb6223Co2Low = null;
    fragment.tv6223Co2ValueTipLow = null;
    fragment.swb6223HumidifyAlarmLow = null;
    fragment.skb6223HumidifyLow = null;
    fragment.tv6223HumidifyValueTipLow = null;
    fragment.mLl6223LocationManager = null;
  }
}

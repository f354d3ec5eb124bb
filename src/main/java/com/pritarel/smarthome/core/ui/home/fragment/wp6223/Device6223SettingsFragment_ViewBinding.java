/*
 * Wires the 6223 device's settings screen to its fragment. The constructor pulls the info card,
 * save and back controls, device name, delete entry and sharing row out of the inflated layout and
 * assigns them to fragment fields. It does the same for the alarm switches with their seek bars
 * and value tips, the save interval row and the location row. unbind later nulls the same
 * thirty-four fields, and it works only once, because a second call throws. Any view added to the
 * screen needs a line in both methods, or its field keeps the old view after unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6223SettingsFragment_ViewBinding implements Unbinder {
  private Device6223SettingsFragment target;

  @UiThread
  public Device6223SettingsFragment_ViewBinding(Device6223SettingsFragment target, View source) {
    this.target = target;

    // The info card, sharing row, save interval row and location row use the untyped
    // findRequiredView, so their fields are plain View. Every other field is cast to the class
    // named in its call, and a mismatch throws during construction.
    target.mCv6150SettingsInfo = Utils.findRequiredView(source, R.id.cv_6223_settings_info, "field 'mCv6150SettingsInfo'");
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_6223_save, "field 'tvSave'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_6223_settings_back, "field 'ivBack'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6223_settings_device_name, "field 'tvDeviceName'", TextView.class);
    target.tv6223SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_6223_settings_delete_device, "field 'tv6223SettingDelete'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    // The fire alarm has only a switch. Temperature, PM2.5, CO2 and humidify each get a
    // SwitchButton, a SeekBar and a value tip TextView, bound here without a suffix and again
    // further down with a Low suffix.
    target.swb6223FireAlarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_fire_alarm, "field 'swb6223FireAlarm'", SwitchButton.class);
    target.swb6223TempAlarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_temp_alarm, "field 'swb6223TempAlarm'", SwitchButton.class);
    target.swb6223Pm25Alarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_pm_25_alarm, "field 'swb6223Pm25Alarm'", SwitchButton.class);
    target.swb6223Co2Alarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_co2_alarm, "field 'swb6223Co2Alarm'", SwitchButton.class);
    target.swbHumidifyAlarm = Utils.findRequiredViewAsType(source, R.id.swb_6223_humidify_alarm, "field 'swbHumidifyAlarm'", SwitchButton.class);
    // These are framework SeekBar widgets, and this binding sets no range or listener on them; it
    // only hands the instances to the fragment.
    target.skbTemp = Utils.findRequiredViewAsType(source, R.id.skb_6223_temp, "field 'skbTemp'", SeekBar.class);
    target.skbPm25 = Utils.findRequiredViewAsType(source, R.id.skb_6223_pm_25, "field 'skbPm25'", SeekBar.class);
    target.skbCo2 = Utils.findRequiredViewAsType(source, R.id.skb_6223_co2, "field 'skbCo2'", SeekBar.class);
    target.skbHumidify = Utils.findRequiredViewAsType(source, R.id.skb_6223_humidify, "field 'skbHumidify'", SeekBar.class);
    target.tvTempValueTip = Utils.findRequiredViewAsType(source, R.id.tv_6223_temp_value_tip, "field 'tvTempValueTip'", TextView.class);
    target.tvPM25ValueTip = Utils.findRequiredViewAsType(source, R.id.tv_6223_pm_25_value_tip, "field 'tvPM25ValueTip'", TextView.class);
    target.tvCo2ValueTip = Utils.findRequiredViewAsType(source, R.id.tv_6223_co2_value_tip, "field 'tvCo2ValueTip'", TextView.class);
    target.tvHumidifyValueTip = Utils.findRequiredViewAsType(source, R.id.tv_6223_humidify_value_tip, "field 'tvHumidifyValueTip'", TextView.class);
    target.tv6223SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6223_settings_save_interval, "field 'tv6223SettingsSaveInterval'", TextView.class);
    target.ll6223SaveInterval = Utils.findRequiredView(source, R.id.ll_6223_save_interval, "field 'll6223SaveInterval'");
    // The Low group repeats the switch, seek bar and tip pattern for the same four measurements,
    // but its field names are not uniform (for example swb6223PAlarmLow for the PM2.5 switch).
    // When tracing a control, search by its resource id.
    target.swb6223TempAlarmLow = Utils.findRequiredViewAsType(source, R.id.swb_6223_temp_alarm_low, "field 'swb6223TempAlarmLow'", SwitchButton.class);
    target.skb6223TempLow = Utils.findRequiredViewAsType(source, R.id.skb_6223_temp_low, "field 'skb6223TempLow'", SeekBar.class);
    target.tv6223TempValueTipLow = Utils.findRequiredViewAsType(source, R.id.tv_6223_temp_value_tip_low, "field 'tv6223TempValueTipLow'", TextView.class);
    target.swb6223PAlarmLow = Utils.findRequiredViewAsType(source, R.id.swb_6223_pm_25_alarm_low, "field 'swb6223PAlarmLow'", SwitchButton.class);
    target.skb6223PmLow = Utils.findRequiredViewAsType(source, R.id.skb_6223_pm_25_low, "field 'skb6223PmLow'", SeekBar.class);
    target.tv6223PmValueTipLow = Utils.findRequiredViewAsType(source, R.id.tv_6223_pm_25_value_tip_low, "field 'tv6223PmValueTipLow'", TextView.class);
    target.swb6223Co2AlarmLow = Utils.findRequiredViewAsType(source, R.id.swb_6223_co2_alarm_low, "field 'swb6223Co2AlarmLow'", SwitchButton.class);
    target.skb6223Co2Low = Utils.findRequiredViewAsType(source, R.id.skb_6223_co2_low, "field 'skb6223Co2Low'", SeekBar.class);
    target.tv6223Co2ValueTipLow = Utils.findRequiredViewAsType(source, R.id.tv_6223_co2_value_tip_low, "field 'tv6223Co2ValueTipLow'", TextView.class);
    target.swb6223HumidifyAlarmLow = Utils.findRequiredViewAsType(source, R.id.swb_6223_humidify_alarm_low, "field 'swb6223HumidifyAlarmLow'", SwitchButton.class);
    target.skb6223HumidifyLow = Utils.findRequiredViewAsType(source, R.id.skb_6223_humidify_low, "field 'skb6223HumidifyLow'", SeekBar.class);
    target.tv6223HumidifyValueTipLow = Utils.findRequiredViewAsType(source, R.id.tv_6223_humidify_value_tip_low, "field 'tv6223HumidifyValueTipLow'", TextView.class);
    // The location row is the last required lookup, so it too must exist in the layout, or
    // construction throws after all the earlier fields have been assigned.
    target.mLl6223LocationManager = Utils.findRequiredView(source, R.id.ll_6223_location_manager, "field 'mLl6223LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is swapped out before nulling, so a repeated call hits the IllegalStateException
    // instead of clearing a fragment twice. The nulling order below follows the constructor line
    // by line, which makes a field missed on either side easy to spot.
    Device6223SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCv6150SettingsInfo = null;
    target.tvSave = null;
    target.ivBack = null;
    target.tvDeviceName = null;
    target.tv6223SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.swb6223FireAlarm = null;
    target.swb6223TempAlarm = null;
    target.swb6223Pm25Alarm = null;
    target.swb6223Co2Alarm = null;
    target.swbHumidifyAlarm = null;
    target.skbTemp = null;
    target.skbPm25 = null;
    target.skbCo2 = null;
    target.skbHumidify = null;
    target.tvTempValueTip = null;
    target.tvPM25ValueTip = null;
    target.tvCo2ValueTip = null;
    target.tvHumidifyValueTip = null;
    target.tv6223SettingsSaveInterval = null;
    target.ll6223SaveInterval = null;
    target.swb6223TempAlarmLow = null;
    target.skb6223TempLow = null;
    target.tv6223TempValueTipLow = null;
    target.swb6223PAlarmLow = null;
    target.skb6223PmLow = null;
    target.tv6223PmValueTipLow = null;
    target.swb6223Co2AlarmLow = null;
    target.skb6223Co2Low = null;
    target.tv6223Co2ValueTipLow = null;
    target.swb6223HumidifyAlarmLow = null;
    target.skb6223HumidifyLow = null;
    target.tv6223HumidifyValueTipLow = null;
    target.mLl6223LocationManager = null;
  }
}

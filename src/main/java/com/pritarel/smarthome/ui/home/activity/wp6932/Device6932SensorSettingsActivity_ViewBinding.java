/*
 * Binds the sensor settings activity's ten views, five seek bars and five text views, from a root
 * view and clears them on unbind. The single-argument constructor passes the window's decor view
 * as the root. Each lookup requires a view of the stated type under its id; if none is found,
 * binding fails and the quoted text names the field in the error.
 */
package com.pritarel.smarthome.ui.home.activity.wp6932;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6932SensorSettingsActivity_ViewBinding implements Unbinder {
  private Device6932SensorSettingsActivity activity;

  @UiThread
  public Device6932SensorSettingsActivity_ViewBinding(Device6932SensorSettingsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Device6932SensorSettingsActivity_ViewBinding(Device6932SensorSettingsActivity activity,
      View source) {
    this.activity = activity;
    // Bindings run in a different order from the field declarations, formaldehyde first and the
    // PM2.5 value last; the order matters only because the first failing lookup stops the rest.
    activity.skb6932SensorSettingsFormaldehydeValue = Utils.findRequiredViewAsType(source, R.id.skb_6932_sensor_settings_formaldehyde_value, "field 'skb6932SensorSettingsFormaldehydeValue'", SeekBar.class);
    activity.tv6932SensorSettingsFormaldehydeValue = Utils.findRequiredViewAsType(source, R.id.tv_6932_sensor_settings_formaldehyde_value, "field 'tv6932SensorSettingsFormaldehydeValue'", TextView.class);
    activity.skb6932SensorSettingsFormaldehydeBias = Utils.findRequiredViewAsType(source, R.id.skb_6932_sensor_settings_formaldehyde_bias, "field 'skb6932SensorSettingsFormaldehydeBias'", SeekBar.class);
    activity.tv6932SensorSettingsFormaldehydeBias = Utils.findRequiredViewAsType(source, R.id.tv_6932_sensor_settings_formaldehyde_bias, "field 'tv6932SensorSettingsFormaldehydeBias'", TextView.class);
    activity.skb6932SensorSettingsTemperatureBias = Utils.findRequiredViewAsType(source, R.id.skb_6932_sensor_settings_temperature_bias, "field 'skb6932SensorSettingsTemperatureBias'", SeekBar.class);
    activity.tv6932SensorSettingsTemperatureBias = Utils.findRequiredViewAsType(source, R.id.tv_6932_sensor_settings_temperature_bias, "field 'tv6932SensorSettingsTemperatureBias'", TextView.class);
    activity.skb6932SensorSettingsPm25Bias = Utils.findRequiredViewAsType(source, R.id.skb_6932_sensor_settings_pm25_bias, "field 'skb6932SensorSettingsPm25Bias'", SeekBar.class);
    activity.tv6932SensorSettingsPm25Bias = Utils.findRequiredViewAsType(source, R.id.tv_6932_sensor_settings_pm25_bias, "field 'tv6932SensorSettingsPm25Bias'", TextView.class);
    activity.skb6932SensorSettingsPm25Value = Utils.findRequiredViewAsType(source, R.id.skb_6932_sensor_settings_pm25_value, "field 'skb6932SensorSettingsPm25Value'", SeekBar.class);
    activity.tv6932SensorSettingsPm25Value = Utils.findRequiredViewAsType(source, R.id.tv_6932_sensor_settings_pm25_value, "field 'tv6932SensorSettingsPm25Value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6932SensorSettingsActivity activity = this.activity;
    // A null reference means unbind already ran; the first call nulls it before clearing the
    // fields, so a repeated call throws instead of passing silently.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    // All ten fields are nulled to match the ten bindings in the constructor; a view added there
    // needs its own line here too.
    activity.skb6932SensorSettingsFormaldehydeValue = null;
    activity.tv6932SensorSettingsFormaldehydeValue = null;
    activity.skb6932SensorSettingsFormaldehydeBias = null;
    activity.tv6932SensorSettingsFormaldehydeBias = null;
    activity.skb6932SensorSettingsTemperatureBias = null;
    activity.tv6932SensorSettingsTemperatureBias = null;
    activity.skb6932SensorSettingsPm25Bias = null;
    activity.tv6932SensorSettingsPm25Bias = null;
    activity.skb6932SensorSettingsPm25Value = null;
    activity.tv6932SensorSettingsPm25Value = null;
  }
}

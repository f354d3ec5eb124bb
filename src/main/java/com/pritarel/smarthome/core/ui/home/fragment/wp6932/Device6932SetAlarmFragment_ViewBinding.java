/*
 * Binds the alarm settings screen's six views from a root view into the fragment and nulls them on
 * unbind; the constructor and unbind must list the same fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6932;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class Device6932SetAlarmFragment_ViewBinding implements Unbinder {
  private Device6932SetAlarmFragment target;

  @UiThread
  public Device6932SetAlarmFragment_ViewBinding(Device6932SetAlarmFragment target, View source) {
    this.target = target;

    // SwitchButton is an app class and BubbleSeekBar comes from an external library; the layout
    // must use those types at these ids for the typed lookup to pass.
    target.swb6932AlarmSettingsOpen = Utils.findRequiredViewAsType(source, R.id.swb_6932_alarm_settings_open, "field 'swb6932AlarmSettingsOpen'", SwitchButton.class);
    target.bsk6932AlarmSettingsThreshold = Utils.findRequiredViewAsType(source, R.id.bsk_6932_alarm_settings_threshold, "field 'bsk6932AlarmSettingsThreshold'", BubbleSeekBar.class);
    target.tv6932AlarmSettingsThresholdValue = Utils.findRequiredViewAsType(source, R.id.tv_6932_alarm_settings_threshold_value, "field 'tv6932AlarmSettingsThresholdValue'", TextView.class);
    target.tv6932AlarmSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_6932_alarm_settings_duration, "field 'tv6932AlarmSettingsDuration'", TextView.class);
    target.tv6932AlarmSettingsTone = Utils.findRequiredViewAsType(source, R.id.tv_6932_alarm_settings_tone, "field 'tv6932AlarmSettingsTone'", TextView.class);
    // Uses the id iv_back_6932_set_sensor, the same id the sensor screen binds. The lookup
    // searches only this fragment's source view, so the two do not clash.
    target.mIvBack6932SetSensor = Utils.findRequiredViewAsType(source, R.id.iv_back_6932_set_sensor, "field 'mIvBack6932SetSensor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6932SetAlarmFragment target = this.target;
    // Guards against a second unbind, which would otherwise reset fields on a null fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields bound above are cleared here.
    target.swb6932AlarmSettingsOpen = null;
    target.bsk6932AlarmSettingsThreshold = null;
    target.tv6932AlarmSettingsThresholdValue = null;
    target.tv6932AlarmSettingsDuration = null;
    target.tv6932AlarmSettingsTone = null;
    target.mIvBack6932SetSensor = null;
  }
}

/*
 * Binds eleven view fields of Device8683WifiOxyPumpFragment to views found by id in an inflated
 * layout. Each lookup is checked against the field's view class. unbind later nulls all eleven
 * fields and the stored fragment, and throws if called a second time, so each binding instance
 * supports one bind-and-unbind cycle.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8683WifiOxyPumpFragment_ViewBinding implements Unbinder {
  private Device8683WifiOxyPumpFragment target;

  @UiThread
  public Device8683WifiOxyPumpFragment_ViewBinding(Device8683WifiOxyPumpFragment target,
      View source) {
    this.target = target;

    target.tv8683OxyPumpExternalPowerWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_8683_oxy_pump_external_power_work_time, "field 'tv8683OxyPumpExternalPowerWorkTime'", TextView.class);
    target.tv8683OxyPumpExternalPowerStopTime = Utils.findRequiredViewAsType(source, R.id.tv_8683_oxy_pump_external_power_stop_time, "field 'tv8683OxyPumpExternalPowerStopTime'", TextView.class);
    // Both RadioButtons and their RadioGroup get fields of their own, so all three ids must be
    // present in the layout.
    target.rb8683OxyPumpExPowerWorkModeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode1, "field 'rb8683OxyPumpExPowerWorkModeMode1'", RadioButton.class);
    target.rb8683OxyPumpExPowerWorkModeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode2, "field 'rb8683OxyPumpExPowerWorkModeMode2'", RadioButton.class);
    target.rg8683OxyPumpExPowerWorkMode = Utils.findRequiredViewAsType(source, R.id.rg_8683_oxy_pumpp_external_power_work_mode, "field 'rg8683OxyPumpExPowerWorkMode'", RadioGroup.class);
    target.rlOxyPumpExPowerWorkModeMode1Settings = Utils.findRequiredViewAsType(source, R.id.rl_8683_oxy_pump_external_power_work_time, "field 'rlOxyPumpExPowerWorkModeMode1Settings'", RelativeLayout.class);
    // Despite its Mode1Settings name, this row is bound to the stop_time id, while the row on the
    // line above is bound to the work_time id.
    target.rlOxyPumpExPowerWorkModeMode1SettingsStop = Utils.findRequiredViewAsType(source, R.id.rl_8683_oxy_pump_external_power_stop_time, "field 'rlOxyPumpExPowerWorkModeMode1SettingsStop'", RelativeLayout.class);
    // swbTiming and tvTimingCount resolve ids containing water_pump even though they are fields of
    // the oxy pump fragment; search the layout by these ids, not by field names. The view must be
    // the app's SwitchButton class.
    target.swbTiming = Utils.findRequiredViewAsType(source, R.id.swb_8683_water_pump_timing, "field 'swbTiming'", SwitchButton.class);
    target.tvTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8683_water_pump_timing_count, "field 'tvTimingCount'", TextView.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_8683_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvOxyPumpTitle = Utils.findRequiredViewAsType(source, R.id.tv_8683_oxy_pump_title, "field 'tvOxyPumpTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683WifiOxyPumpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind throws rather than touching the fragment
    // again.
    this.target = null;

    target.tv8683OxyPumpExternalPowerWorkTime = null;
    target.tv8683OxyPumpExternalPowerStopTime = null;
    target.rb8683OxyPumpExPowerWorkModeMode1 = null;
    target.rb8683OxyPumpExPowerWorkModeMode2 = null;
    target.rg8683OxyPumpExPowerWorkMode = null;
    target.rlOxyPumpExPowerWorkModeMode1Settings = null;
    target.rlOxyPumpExPowerWorkModeMode1SettingsStop = null;
    target.swbTiming = null;
    target.tvTimingCount = null;
    target.tvDeviceType = null;
    target.tvOxyPumpTitle = null;
  }
}

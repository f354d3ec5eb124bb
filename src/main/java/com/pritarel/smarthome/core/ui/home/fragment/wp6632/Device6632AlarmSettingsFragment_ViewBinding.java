/*
 * Wires five views of the alarm settings screen into fields of Device6632AlarmSettingsFragment and
 * later clears them. The constructor looks up each view by resource id under the given root view
 * and stores it in the fragment. unbind drops the fragment reference first and then nulls the same
 * five fields, so unbind can run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6632AlarmSettingsFragment_ViewBinding implements Unbinder {
  private Device6632AlarmSettingsFragment target;

  @UiThread
  public Device6632AlarmSettingsFragment_ViewBinding(Device6632AlarmSettingsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the stated class, so the layout must hold all five.
    target.sbCurSwitch = Utils.findRequiredViewAsType(source, R.id.sb_settings_alarm_cur_switch, "field 'sbCurSwitch'", SwitchButton.class);
    target.tvCurDose = Utils.findRequiredViewAsType(source, R.id.tv_settings_alarm_cur_dose, "field 'tvCurDose'", TextView.class);
    target.sbTotalSwitch = Utils.findRequiredViewAsType(source, R.id.sb_settings_alarm_total_switch, "field 'sbTotalSwitch'", SwitchButton.class);
    target.tvTotalDose = Utils.findRequiredViewAsType(source, R.id.tv_settings_alarm_total_dose, "field 'tvTotalDose'", TextView.class);
    target.tvCurTotalDose = Utils.findRequiredViewAsType(source, R.id.tv_settings_cur_total_dose, "field 'tvCurTotalDose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6632AlarmSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbCurSwitch = null;
    target.tvCurDose = null;
    target.sbTotalSwitch = null;
    target.tvTotalDose = null;
    target.tvCurTotalDose = null;
  }
}

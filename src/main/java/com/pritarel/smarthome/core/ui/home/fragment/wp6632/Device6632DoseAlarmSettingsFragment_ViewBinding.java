/*
 * Binds the title text, the value text and a SeekStripeView of a dose alarm settings screen to
 * fields of Device6632DoseAlarmSettingsFragment, and undoes that in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SeekStripeView;

public class Device6632DoseAlarmSettingsFragment_ViewBinding implements Unbinder {
  private Device6632DoseAlarmSettingsFragment target;

  @UiThread
  public Device6632DoseAlarmSettingsFragment_ViewBinding(
      Device6632DoseAlarmSettingsFragment target, View source) {
    // Kept so unbind can reach the fragment; setting it to null later also marks the binding as
    // spent.
    this.target = target;

    target.tv6632DoseAlarmTitle = Utils.findRequiredViewAsType(source, R.id.tv_6632_dose_alarm_title, "field 'tv6632DoseAlarmTitle'", TextView.class);
    target.tv6632DoseAlarmValue = Utils.findRequiredViewAsType(source, R.id.tv_6632_dose_alarm_value, "field 'tv6632DoseAlarmValue'", TextView.class);
    target.ssv6632DoseAlarmValue = Utils.findRequiredViewAsType(source, R.id.ssv_6632_dose_alarm_value, "field 'ssv6632DoseAlarmValue'", SeekStripeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6632DoseAlarmSettingsFragment target = this.target;
    // A second unbind call finds target null and throws instead of nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv6632DoseAlarmTitle = null;
    target.tv6632DoseAlarmValue = null;
    target.ssv6632DoseAlarmValue = null;
  }
}

/*
 * Binds eight views of an AppointmentTimingAdapter row into its ViewHolder and releases them in
 * unbind: the switch, three time texts, two clickable areas and two labels. All lookups run
 * together in the constructor from the row's root view, and unbind may run only once.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class AppointmentTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentTimingAdapter.ViewHolder target;

  @UiThread
  public AppointmentTimingAdapter$ViewHolder_ViewBinding(AppointmentTimingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // sbIsOpen must be the SwitchButton class, or the typed lookup fails.
    target.sbIsOpen = Utils.findRequiredViewAsType(source, R.id.sb_is_open, "field 'sbIsOpen'", SwitchButton.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_device_timing_start_time, "field 'tvStartTime'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvOpenTimeMethod = Utils.findRequiredViewAsType(source, R.id.tv_open_time_method, "field 'tvOpenTimeMethod'", TextView.class);
    target.rlSelectOpenTime = Utils.findRequiredView(source, R.id.rl_select_open_time, "field 'rlSelectOpenTime'");
    // The field and id names differ here: rlTimeSettingDuration is found by
    // rl_device_timing_start_time. Like rlSelectOpenTime, it is a plain View, with no type check.
    target.rlTimeSettingDuration = Utils.findRequiredView(source, R.id.rl_device_timing_start_time, "field 'rlTimeSettingDuration'");
    target.mTvStartTimeDec = Utils.findRequiredViewAsType(source, R.id.tv_start_time_dec, "field 'mTvStartTimeDec'", TextView.class);
    target.mTvDeviceTimingName = Utils.findRequiredViewAsType(source, R.id.tv_device_timing_name, "field 'mTvDeviceTimingName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTimingAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbIsOpen = null;
    target.tvStartTime = null;
    target.tvOpenTime = null;
    target.tvOpenTimeMethod = null;
    target.rlSelectOpenTime = null;
    target.rlTimeSettingDuration = null;
    target.mTvStartTimeDec = null;
    target.mTvDeviceTimingName = null;
  }
}

/*
 * Binds the eight child views of one Wp8580SettingTimingAdapter row to its holder, and releases
 * them on unbind. Three of the targets are plain Views with no type check; the other five are cast
 * to SwitchButton or TextView. unbind() may run only once.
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

/**
 * Has one field, target, which is non-null only between construction and unbind().
 */
public class Wp8580SettingTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Wp8580SettingTimingAdapter.ViewHolder target;

  @UiThread
  public Wp8580SettingTimingAdapter$ViewHolder_ViewBinding(Wp8580SettingTimingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sb8580IsOpen = Utils.findRequiredViewAsType(source, R.id.sb_8580_is_open, "field 'sb8580IsOpen'", SwitchButton.class);
    // This field is bound to the duration view id, and the next one to the frequency id, whatever
    // the field names say.
    target.tv8580StartTime = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_duration, "field 'tv8580StartTime'", TextView.class);
    target.tv8580WorkFrequency = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_frequency, "field 'tv8580WorkFrequency'", TextView.class);
    target.tv8580OpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8580_open_time, "field 'tv8580OpenTime'", TextView.class);
    target.tv8580OpenTimeMethod = Utils.findRequiredViewAsType(source, R.id.tv_8580_open_time_method, "field 'tv8580OpenTimeMethod'", TextView.class);
    // findRequiredView only checks that the view exists, so any View subclass in the layout is
    // accepted for these three row containers.
    target.rl8580SelectOpenTime = Utils.findRequiredView(source, R.id.rl_8580_select_open_time, "field 'rl8580SelectOpenTime'");
    target.rl8580Frequency = Utils.findRequiredView(source, R.id.rl_8580_frequency, "field 'rl8580Frequency'");
    target.rl8580TimeSettingDuration = Utils.findRequiredView(source, R.id.rl_device_8580_time_settings_duration, "field 'rl8580TimeSettingDuration'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp8580SettingTimingAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb8580IsOpen = null;
    target.tv8580StartTime = null;
    target.tv8580WorkFrequency = null;
    target.tv8580OpenTime = null;
    target.tv8580OpenTimeMethod = null;
    target.rl8580SelectOpenTime = null;
    target.rl8580Frequency = null;
    target.rl8580TimeSettingDuration = null;
  }
}

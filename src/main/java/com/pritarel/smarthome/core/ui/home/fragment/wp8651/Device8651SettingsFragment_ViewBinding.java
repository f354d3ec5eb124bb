/*
 * Binds the eleven settings views of a Device8651SettingsFragment from an inflated layout: name,
 * sharing row, fish class, temperature compensation, high and low alarm switches with their texts
 * and seek bars, and the delete text. unbind sets them back to null. The constructor must complete
 * before the fragment reads the fields, and unbind may be called only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8651SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  private Device8651SettingsFragment target;

  @UiThread
  public Device8651SettingsFragment_ViewBinding(Device8651SettingsFragment target, View source) {
    this.target = target;

    target.tv8651SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8651_settings_name, "field 'tv8651SettingsName'", TextView.class);
    // The 8632 binding stores ll_settings_device_shared as a plain View, but here the same id must
    // resolve to a LinearLayout, or findRequiredViewAsType throws IllegalStateException.
    target.llSettingsDeviceShared = Utils.findRequiredViewAsType(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'", LinearLayout.class);
    target.tv8651FishClass = Utils.findRequiredViewAsType(source, R.id.tv_8651_fish_class, "field 'tv8651FishClass'", TextView.class);
    target.tv8651TempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8651_temp_compensate, "field 'tv8651TempCompensate'", TextView.class);
    target.swb8651TempHigh = Utils.findRequiredViewAsType(source, R.id.swb_8651_temp_high, "field 'swb8651TempHigh'", SwitchButton.class);
    target.tv8651HighWaterTempAlarm = Utils.findRequiredViewAsType(source, R.id.tv_8651_high_water_temp_alarm, "field 'tv8651HighWaterTempAlarm'", TextView.class);
    // Each alarm threshold is a SeekBar bound beside its SwitchButton and TextView; a view of
    // another type under either seek bar id fails with IllegalStateException.
    target.skb8651TempHigh = Utils.findRequiredViewAsType(source, R.id.skb_8651_temp_high, "field 'skb8651TempHigh'", SeekBar.class);
    target.swb8651TempLow = Utils.findRequiredViewAsType(source, R.id.swb_8651_temp_low, "field 'swb8651TempLow'", SwitchButton.class);
    target.tv8651LowWaterTempAlarm = Utils.findRequiredViewAsType(source, R.id.tv_8651_low_water_temp_alarm, "field 'tv8651LowWaterTempAlarm'", TextView.class);
    target.skb8631TempLow = Utils.findRequiredViewAsType(source, R.id.skb_8651_temp_low, "field 'skb8631TempLow'", SeekBar.class);
    target.tvDelete8651Settings = Utils.findRequiredViewAsType(source, R.id.tv_delete_8651_settings, "field 'tvDelete8651Settings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8651SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes a second unbind throw instead of repeating the
    // work.
    this.target = null;

    // All eleven fields assigned in the constructor are released in the same order; a view added
    // there must also be cleared here.
    target.tv8651SettingsName = null;
    target.llSettingsDeviceShared = null;
    target.tv8651FishClass = null;
    target.tv8651TempCompensate = null;
    target.swb8651TempHigh = null;
    target.tv8651HighWaterTempAlarm = null;
    target.skb8651TempHigh = null;
    target.swb8651TempLow = null;
    target.tv8651LowWaterTempAlarm = null;
    target.skb8631TempLow = null;
    target.tvDelete8651Settings = null;
  }
}

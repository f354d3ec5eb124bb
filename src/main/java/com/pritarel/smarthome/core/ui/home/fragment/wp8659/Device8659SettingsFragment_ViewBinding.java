/*
 * Connects the settings fragment's twelve fields to views in the settings layout. These are the
 * name and temperature-compensation texts, a shared-device row, an appointment switch with its
 * count text, and a switch, label and seek bar for each of the high and low temperature alarms.
 * Every lookup is typed and required, so the fragment gets either all twelve fields set or an
 * IllegalStateException from the constructor. Unbind nulls the same twelve fields in the same
 * order and throws on a second call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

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

public class Device8659SettingsFragment_ViewBinding implements Unbinder {
  private Device8659SettingsFragment fragment;

  @UiThread
  public Device8659SettingsFragment_ViewBinding(Device8659SettingsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tvSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8659_settings_name, "field 'tvSettingsName'", TextView.class);
    // Unlike its neighbours, this id has no 8659 in it. Whatever layout supplies it must still
    // place a LinearLayout under that id inside source.
    fragment.llSettingsDeviceShared = Utils.findRequiredViewAsType(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'", LinearLayout.class);
    fragment.tvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8659_settings_temp_compensate, "field 'tvTempCompensate'", TextView.class);
    fragment.swbSettingsAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8659_settings_appoint, "field 'swbSettingsAppoint'", SwitchButton.class);
    fragment.tvSettingsAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8659_settings_appoint_count, "field 'tvSettingsAppointCount'", TextView.class);
    // The high and low alarm groups mirror each other as switch, label and seek bar. Changing one
    // group's layout ids means changing its three lookups here and the three matching lines in
    // unbind.
    fragment.swb8659TempHigh = Utils.findRequiredViewAsType(source, R.id.swb_8659_temp_high, "field 'swb8659TempHigh'", SwitchButton.class);
    fragment.tv8659HighTempAlarm = Utils.findRequiredViewAsType(source, R.id.tv_8659_high_temp_alarm, "field 'tv8659HighTempAlarm'", TextView.class);
    fragment.skb8659TempHigh = Utils.findRequiredViewAsType(source, R.id.skb_8659_temp_high, "field 'skb8659TempHigh'", SeekBar.class);
    fragment.swb8659TempLow = Utils.findRequiredViewAsType(source, R.id.swb_8659_temp_low, "field 'swb8659TempLow'", SwitchButton.class);
    fragment.tv8659LowTempAlarm = Utils.findRequiredViewAsType(source, R.id.tv_8659_low_temp_alarm, "field 'tv8659LowTempAlarm'", TextView.class);
    fragment.skb8659TempLow = Utils.findRequiredViewAsType(source, R.id.skb_8659_temp_low, "field 'skb8659TempLow'", SeekBar.class);
    fragment.tvSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8659_settings_delete, "field 'tvSettingsDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8659SettingsFragment target = this.fragment;
    // Null means the bindings were already cleared, and the throw keeps a second unbind from
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tvSettingsName = null;
    target.llSettingsDeviceShared = null;
    target.tvTempCompensate = null;
    target.swbSettingsAppoint = null;
    target.tvSettingsAppointCount = null;
    target.swb8659TempHigh = null;
    target.tv8659HighTempAlarm = null;
    target.skb8659TempHigh = null;
    target.swb8659TempLow = null;
    target.tv8659LowTempAlarm = null;
    target.skb8659TempLow = null;
    target.tvSettingsDelete = null;
  }
}

/*
 * Connects a settings fragment's twelve view fields to the views in its inflated layout by
 * resource id, and disconnects them on unbind. Besides the name, sharing, compensation and delete
 * rows, it binds an appointment switch with its count text. For the high and low water temperature
 * alarms it binds a SwitchButton, a TextView and a SeekBar each. The binder must be built on the
 * main thread before the fields are used, and unbind may be called only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8658;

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

public class Device8658SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, whose null check relies on it.
   */
  private Device8658SettingsFragment target;

  /**
   * Lookups run in the order shown and stop at the first failure. The library throws when an id is
   * missing under source or its view is not of the given class, and it quotes the field name.
   */
  @UiThread
  public Device8658SettingsFragment_ViewBinding(Device8658SettingsFragment target, View source) {
    this.target = target;

    target.tvSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8658_settings_name, "field 'tvSettingsName'", TextView.class);
    // The 8655 settings binder looks up the same id ll_settings_device_shared. Each search covers
    // only its own source view, so the two bindings do not collide.
    target.llSettingsDeviceShared = Utils.findRequiredViewAsType(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'", LinearLayout.class);
    target.tvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8658_settings_temp_compensate, "field 'tvTempCompensate'", TextView.class);
    // The appointment switch and both alarm switches are the app's SwitchButton class, so the
    // layout must declare that class or a subclass for the cast to succeed.
    target.swbSettingsAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8658_settings_appoint, "field 'swbSettingsAppoint'", SwitchButton.class);
    target.tvSettingsAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8658_settings_appoint_count, "field 'tvSettingsAppointCount'", TextView.class);
    target.swb8658TempHigh = Utils.findRequiredViewAsType(source, R.id.swb_8658_temp_high, "field 'swb8658TempHigh'", SwitchButton.class);
    target.tv8658HighWaterTempAlarm = Utils.findRequiredViewAsType(source, R.id.tv_8658_high_water_temp_alarm, "field 'tv8658HighWaterTempAlarm'", TextView.class);
    target.skb8658TempHigh = Utils.findRequiredViewAsType(source, R.id.skb_8658_temp_high, "field 'skb8658TempHigh'", SeekBar.class);
    target.swb8658TempLow = Utils.findRequiredViewAsType(source, R.id.swb_8658_temp_low, "field 'swb8658TempLow'", SwitchButton.class);
    target.tv8658LowWaterTempAlarm = Utils.findRequiredViewAsType(source, R.id.tv_8658_low_water_temp_alarm, "field 'tv8658LowWaterTempAlarm'", TextView.class);
    target.skb8658TempLow = Utils.findRequiredViewAsType(source, R.id.skb_8658_temp_low, "field 'skb8658TempLow'", SeekBar.class);
    target.tvSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8658_settings_delete, "field 'tvSettingsDelete'", TextView.class);
  }

  /**
   * Overrides must call through to this method, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8658SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the views makes any second call throw instead of repeating the
    // work.
    this.target = null;

    // Every field the constructor set is reset, so no view outlives its layout through this
    // fragment.
    target.tvSettingsName = null;
    target.llSettingsDeviceShared = null;
    target.tvTempCompensate = null;
    target.swbSettingsAppoint = null;
    target.tvSettingsAppointCount = null;
    target.swb8658TempHigh = null;
    target.tv8658HighWaterTempAlarm = null;
    target.skb8658TempHigh = null;
    target.swb8658TempLow = null;
    target.tv8658LowWaterTempAlarm = null;
    target.skb8658TempLow = null;
    target.tvSettingsDelete = null;
  }
}

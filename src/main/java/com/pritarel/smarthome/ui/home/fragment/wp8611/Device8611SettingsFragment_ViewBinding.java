/*
 * Binds the settings fragment's views to its fields by resource id. Entries typed as plain View
 * are found without a cast; the switch, slider and value text are cast to their classes, and a
 * missing id or wrong class throws at bind time. unbind nulls every field and the fragment
 * reference, and it throws if called again.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8611;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device8611SettingsFragment_ViewBinding implements Unbinder {
  private Device8611SettingsFragment target;

  @UiThread
  public Device8611SettingsFragment_ViewBinding(Device8611SettingsFragment target, View source) {
    this.target = target;

    // Plain findRequiredView: the view must exist, but any View subclass is accepted.
    target.cv8611SettingsDeviceName = Utils.findRequiredView(source, R.id.cv_8611_settings_device_name, "field 'cv8611SettingsDeviceName'");
    // Cast to the app's SwitchButton, so the layout must use that class for this id.
    target.sb8611HumidityLow = Utils.findRequiredViewAsType(source, R.id.sb_8611_humidity_low, "field 'sb8611HumidityLow'", SwitchButton.class);
    target.seekBar8611HumidityLow = Utils.findRequiredViewAsType(source, R.id.seekBar_8611_humidity_low, "field 'seekBar8611HumidityLow'", SeekBar.class);
    target.tv8611HumidityLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_8611_humidity_low_tip_value, "field 'tv8611HumidityLowTipValue'", TextView.class);
    target.cv8611SettingsInfo = Utils.findRequiredView(source, R.id.cv_8611_settings_info, "field 'cv8611SettingsInfo'");
    target.tv8611SettingDelete = Utils.findRequiredView(source, R.id.tv_8611_settings_delete_device, "field 'tv8611SettingDelete'");
    target.cv8611SettingsIntelligent = Utils.findRequiredView(source, R.id.cv_8611_settings_intelligent, "field 'cv8611SettingsIntelligent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611SettingsFragment target = this.target;
    // Null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv8611SettingsDeviceName = null;
    target.sb8611HumidityLow = null;
    target.seekBar8611HumidityLow = null;
    target.tv8611HumidityLowTipValue = null;
    target.cv8611SettingsInfo = null;
    target.tv8611SettingDelete = null;
    target.cv8611SettingsIntelligent = null;
  }
}

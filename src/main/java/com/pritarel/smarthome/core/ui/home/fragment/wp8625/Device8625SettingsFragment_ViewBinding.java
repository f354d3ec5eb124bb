/*
 * Binds the views of a device settings screen into a Device8625SettingsFragment, using typed
 * lookups for text and switch widgets and untyped ones for row containers, and clears them again
 * on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8625SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated call is detected.
   */
  private Device8625SettingsFragment target;

  @UiThread
  public Device8625SettingsFragment_ViewBinding(Device8625SettingsFragment target, View source) {
    this.target = target;

    // Each lookup puts its field name in the description string, so a missing view is reported by
    // field in the IllegalStateException.
    target.mTv8625SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8625_settings_name, "field 'mTv8625SettingsName'", TextView.class);
    target.mTv8625SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8625_settings_delete, "field 'mTv8625SettingDelete'", TextView.class);
    // Plain findRequiredView does no class check, so any view carrying this id is accepted for the
    // row.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mSwb8625SetPumpAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8625_set_pump_appoint, "field 'mSwb8625SetPumpAppoint'", SwitchButton.class);
    target.mLl8625SetPumpAppoint = Utils.findRequiredView(source, R.id.ll_8625_set_pump_appoint, "field 'mLl8625SetPumpAppoint'");
    target.mTv8625SetPumpAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8625_set_pump_appoint_count, "field 'mTv8625SetPumpAppointCount'", TextView.class);
    target.mSwb8625SetStop = Utils.findRequiredViewAsType(source, R.id.swb_8625_set_stop, "field 'mSwb8625SetStop'", SwitchButton.class);
    // The field bound to the 8625 stop row keeps its own differing name; the id alone picks the
    // view.
    target.mLl8626dSetStop = Utils.findRequiredView(source, R.id.ll_8625_set_stop, "field 'mLl8626dSetStop'");
    target.mTv8626dSetStop = Utils.findRequiredViewAsType(source, R.id.tv_8625_set_stop, "field 'mTv8626dSetStop'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so these fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8625SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8625SettingsName = null;
    target.mTv8625SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.mSwb8625SetPumpAppoint = null;
    target.mLl8625SetPumpAppoint = null;
    target.mTv8625SetPumpAppointCount = null;
    target.mSwb8625SetStop = null;
    target.mLl8626dSetStop = null;
    target.mTv8626dSetStop = null;
  }
}

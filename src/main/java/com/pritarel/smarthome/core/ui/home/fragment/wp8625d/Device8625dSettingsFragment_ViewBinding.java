/*
 * Binds a Device8625dSettingsFragment's settings screen from 8625d ids into its fields and nulls
 * them on unbind; apart from the prefixes, it reads the same kinds of views as the wp8625 settings
 * binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625d;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8625dSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind and is null afterwards.
   */
  private Device8625dSettingsFragment target;

  /**
   * On the main thread, each lookup either returns a view matching its requested class or throws
   * IllegalStateException with the quoted field name.
   */
  @UiThread
  public Device8625dSettingsFragment_ViewBinding(Device8625dSettingsFragment target, View source) {
    this.target = target;

    target.mTv8625dSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8625d_settings_name, "field 'mTv8625dSettingsName'", TextView.class);
    target.mTv8625dSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8625d_settings_delete, "field 'mTv8625dSettingDelete'", TextView.class);
    // Uses the unprefixed shared-device id, the same one the wp8625 settings binding reads, so
    // both layouts need a view with it.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mSwb8625dSetPumpAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8625d_set_pump_appoint, "field 'mSwb8625dSetPumpAppoint'", SwitchButton.class);
    target.mLl8625dSetPumpAppoint = Utils.findRequiredView(source, R.id.ll_8625d_set_pump_appoint, "field 'mLl8625dSetPumpAppoint'");
    target.mTv8625dSetPumpAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8625d_set_pump_appoint_count, "field 'mTv8625dSetPumpAppointCount'", TextView.class);
    target.mSwb8625dSetStop = Utils.findRequiredViewAsType(source, R.id.swb_8625d_set_stop, "field 'mSwb8625dSetStop'", SwitchButton.class);
    // An 8626d-named pair is filled from the 8625d stop row and its label.
    target.mLl8626dSetStop = Utils.findRequiredView(source, R.id.ll_8625d_set_stop, "field 'mLl8626dSetStop'");
    target.mTv8626dSetStop = Utils.findRequiredViewAsType(source, R.id.tv_8625d_set_stop, "field 'mTv8626dSetStop'", TextView.class);
  }

  /**
   * Callers must invoke this only once, and subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8625dSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs after the view is gone has
    // to check them.
    target.mTv8625dSettingsName = null;
    target.mTv8625dSettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.mSwb8625dSetPumpAppoint = null;
    target.mLl8625dSetPumpAppoint = null;
    target.mTv8625dSetPumpAppointCount = null;
    target.mSwb8625dSetStop = null;
    target.mLl8626dSetStop = null;
    target.mTv8626dSetStop = null;
  }
}

/*
 * Binds the five settings-screen views of Device8689wSettingsFragment from a root view into its
 * fields and sets them back to null on unbind, which may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8689wSettingsFragment_ViewBinding implements Unbinder {
  private Device8689wSettingsFragment target;

  @UiThread
  public Device8689wSettingsFragment_ViewBinding(Device8689wSettingsFragment target, View source) {
    this.target = target;

    // Lookups run in order; the first missing ID throws IllegalStateException and the remaining
    // lookups do not run.
    target.mTv8686SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8689w_settings_name, "field 'mTv8686SettingsName'", TextView.class);
    target.mTv8686SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8689w_settings_delete, "field 'mTv8686SettingDelete'", TextView.class);
    // The shared-device row is bound as a plain View with no cast, so its widget class in the
    // layout does not matter; a missing ID still throws.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mTv8686OTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_8689w_settings_device_temp_unit, "field 'mTv8686OTempUnit'", TextView.class);
    target.tvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8689w_temp_compensate, "field 'tvTempCompensate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wSettingsFragment target = this.target;
    // Repeat calls fail here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8686SettingsName = null;
    target.mTv8686SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.mTv8686OTempUnit = null;
    target.tvTempCompensate = null;
  }
}

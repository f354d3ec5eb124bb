/*
 * Binds the widgets of the device settings screen into fields of Device8689SettingsFragment and
 * clears them again, following the same bind-then-unbind-once order guarded by the private target
 * reference.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8689SettingsFragment_ViewBinding implements Unbinder {
  private Device8689SettingsFragment target;

  @UiThread
  public Device8689SettingsFragment_ViewBinding(Device8689SettingsFragment target, View source) {
    this.target = target;

    target.mTv8689SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8689_settings_name, "field 'mTv8689SettingsName'", TextView.class);
    target.mTv8689SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8689_settings_delete, "field 'mTv8689SettingDelete'", TextView.class);
    // findRequiredView returns a plain View with no cast, so any container type is accepted here.
    // The field only has to hold a View, and a missing id still throws at bind time.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mTv8689OTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_8689_settings_device_temp_unit, "field 'mTv8689OTempUnit'", TextView.class);
    target.tvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8689_temp_compensate, "field 'tvTempCompensate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind is rejected by the check above.
    this.target = null;

    target.mTv8689SettingsName = null;
    target.mTv8689SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.mTv8689OTempUnit = null;
    target.tvTempCompensate = null;
  }
}

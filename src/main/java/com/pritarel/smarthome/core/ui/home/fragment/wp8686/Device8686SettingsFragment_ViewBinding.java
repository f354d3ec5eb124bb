/*
 * Binds the 8686 settings fragment's name, delete, shared-device, temperature-unit and
 * temperature-compensation views to its fields. unbind nulls them again under the same single-use
 * ButterKnife contract.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8686SettingsFragment_ViewBinding implements Unbinder {
  private Device8686SettingsFragment fragment;

  /**
   * If any of the five ids is missing from source, or a text field's id is bound to a
   * non-TextView, this throws IllegalStateException.
   */
  @UiThread
  public Device8686SettingsFragment_ViewBinding(Device8686SettingsFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mTv8686SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8686_settings_name, "field 'mTv8686SettingsName'", TextView.class);
    fragment.mTv8686SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8686_settings_delete, "field 'mTv8686SettingDelete'", TextView.class);
    // This field is bound as a plain View, so only the presence of the id is checked.
    fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    fragment.mTv8686OTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_8686_settings_device_temp_unit, "field 'mTv8686OTempUnit'", TextView.class);
    fragment.tvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8686_temp_compensate, "field 'tvTempCompensate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686SettingsFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails at the guard.
    fragment = null;

    target.mTv8686SettingsName = null;
    target.mTv8686SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.mTv8686OTempUnit = null;
    target.tvTempCompensate = null;
  }
}

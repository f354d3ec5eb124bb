/*
 * Binds five view fields of Device8683WifiSettingsFragment from an inflated layout and nulls them
 * on unbind, which throws if the binding was already cleared.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8683WifiSettingsFragment_ViewBinding implements Unbinder {
  private Device8683WifiSettingsFragment target;

  @UiThread
  public Device8683WifiSettingsFragment_ViewBinding(Device8683WifiSettingsFragment target,
      View source) {
    this.target = target;

    target.mTv8683SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8683_settings_name, "field 'mTv8683SettingsName'", TextView.class);
    target.mTv8683SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8683_settings_delete, "field 'mTv8683SettingDelete'", TextView.class);
    // Uses findRequiredView with no class, so any view type at ll_settings_device_shared is
    // accepted and the field receives it as a plain View; only the view's presence is checked.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    // mTv8683OTempUnit resolves the settings_device_temp_unit id.
    target.mTv8683OTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_8683_settings_device_temp_unit, "field 'mTv8683OTempUnit'", TextView.class);
    target.tvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8683_temp_compensate, "field 'tvTempCompensate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683WifiSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind throws.
    this.target = null;

    target.mTv8683SettingsName = null;
    target.mTv8683SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.mTv8683OTempUnit = null;
    target.tvTempCompensate = null;
  }
}

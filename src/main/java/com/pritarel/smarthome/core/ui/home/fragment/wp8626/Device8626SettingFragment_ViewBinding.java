/*
 * Wires four views from the inflated settings layout into the fragment's fields and clears them
 * again. The constructor looks up each id under the given source view and writes the result
 * straight into the fragment, and unbind nulls the same four fields. Unbind must run only once,
 * after which the binder no longer holds the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8626SettingFragment_ViewBinding implements Unbinder {
  private Device8626SettingFragment fragment;

  @UiThread
  public Device8626SettingFragment_ViewBinding(Device8626SettingFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mTv8626SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8626_settings_name, "field 'mTv8626SettingsName'", TextView.class);
    fragment.mTv8626SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8626_settings_delete, "field 'mTv8626SettingDelete'", TextView.class);
    // Bound with findRequiredView and not the typed variant, so no cast is done and the field
    // receives a plain View.
    fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    fragment.mTvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8626_temp_compensate, "field 'mTvTempCompensate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8626SettingFragment fragment = this.fragment;
    // A second unbind call throws here instead of silently doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.mTv8626SettingsName = null;
    fragment.mTv8626SettingDelete = null;
    fragment.mLlSettingsDeviceShared = null;
    fragment.mTvTempCompensate = null;
  }
}

/*
 * Wires seven views of a settings layout into fields of a Device3925SettingsFragment and unwires
 * them later. Every view is found by resource id in the passed root and stored in a fragment
 * field. The text views and the list are type-checked, while three fields take plain View results.
 * unbind is allowed once after construction and clears the stored fragment before nulling each
 * assigned field.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3925;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3925SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  private Device3925SettingsFragment fragment;

  @UiThread
  public Device3925SettingsFragment_ViewBinding(Device3925SettingsFragment fragment, View source) {
    this.fragment = fragment;
    fragment.tv3925SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3925_settings_device_name, "field 'tv3925SettingsDeviceName'", TextView.class);
    fragment.tv3925SettingsSingleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3925_settings_single_start_time, "field 'tv3925SettingsSingleStartTime'", TextView.class);
    fragment.rv3925SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3925_settings_timing, "field 'rv3925SettingsTiming'", RecyclerView.class);
    // No cast is applied here, so the card and the location manager only need to exist, not to
    // have a particular type.
    fragment.mCv3925SettingsInfo = Utils.findRequiredView(source, R.id.cv_3925_settings_info, "field 'mCv3925SettingsInfo'");
    fragment.mLl3925LocationManager = Utils.findRequiredView(source, R.id.ll_3925_location_manager, "field 'mLl3925LocationManager'");
    fragment.mTv3925SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3925_settings_delete_device, "field 'mTv3925SettingDelete'", TextView.class);
    // This shared-area id has no device number, unlike the other ids in this binding.
    fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3925SettingsFragment fragment = this.fragment;
    // Triggered when unbind runs a second time.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.tv3925SettingsDeviceName = null;
    fragment.tv3925SettingsSingleStartTime = null;
    fragment.rv3925SettingsTiming = null;
    fragment.mCv3925SettingsInfo = null;
    fragment.mLl3925LocationManager = null;
    fragment.mTv3925SettingDelete = null;
    fragment.mLlSettingsDeviceShared = null;
  }
}

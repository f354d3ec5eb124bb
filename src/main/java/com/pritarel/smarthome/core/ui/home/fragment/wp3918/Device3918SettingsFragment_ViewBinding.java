/*
 * Attaches seven views of a settings layout to fields of a Device3918SettingsFragment and detaches
 * them again. Lookups run by resource id under the supplied root, and their results go straight
 * into the fragment's fields. Four results are cast to TextView or RecyclerView and three stay
 * plain View. unbind may run only once after construction: it clears its own fragment reference,
 * then nulls each field it set.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3918;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3918SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Live from construction until unbind, which sets it back to null.
   */
  private Device3918SettingsFragment fragment;

  @UiThread
  public Device3918SettingsFragment_ViewBinding(Device3918SettingsFragment fragment, View source) {
    this.fragment = fragment;
    fragment.tv3918SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3918_settings_device_name, "field 'tv3918SettingsDeviceName'", TextView.class);
    fragment.tv3918SettingsSingleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3918_settings_single_start_time, "field 'tv3918SettingsSingleStartTime'", TextView.class);
    fragment.rv3918SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3918_settings_timing, "field 'rv3918SettingsTiming'", RecyclerView.class);
    // findRequiredView only checks that the view exists and applies no cast, so this and the
    // location manager field accept any View type.
    fragment.mCv3918SettingsInfo = Utils.findRequiredView(source, R.id.cv_3918_settings_info, "field 'mCv3918SettingsInfo'");
    fragment.mLl3918LocationManager = Utils.findRequiredView(source, R.id.ll_3918_location_manager, "field 'mLl3918LocationManager'");
    fragment.mTv3918SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3918_settings_delete_device, "field 'mTv3918SettingDelete'", TextView.class);
    // Unlike the other ids here, this one carries no device number.
    fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3918SettingsFragment fragment = this.fragment;
    // Reached when unbind is called again after the reference was already cleared.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.tv3918SettingsDeviceName = null;
    fragment.tv3918SettingsSingleStartTime = null;
    fragment.rv3918SettingsTiming = null;
    fragment.mCv3918SettingsInfo = null;
    fragment.mLl3918LocationManager = null;
    fragment.mTv3918SettingDelete = null;
    fragment.mLlSettingsDeviceShared = null;
  }
}

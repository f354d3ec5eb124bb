/*
 * Hooks seven views of a settings layout onto fields of a Device3928SettingsFragment and unhooks
 * them later. The constructor finds every view by resource id beneath the root view and assigns it
 * into the fragment. The text views and the RecyclerView are cast to their types, while three
 * fields hold plain View. unbind may run only once after construction; it drops the stored
 * fragment first and then nulls each field it set.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3928;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3928SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Refers to the fragment only between construction and unbind.
   */
  private Device3928SettingsFragment fragment;

  @UiThread
  public Device3928SettingsFragment_ViewBinding(Device3928SettingsFragment fragment, View source) {
    this.fragment = fragment;
    fragment.tv3928SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3928_settings_device_name, "field 'tv3928SettingsDeviceName'", TextView.class);
    fragment.tv3928SettingsSingleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3928_settings_single_start_time, "field 'tv3928SettingsSingleStartTime'", TextView.class);
    fragment.rv3928SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3928_settings_timing, "field 'rv3928SettingsTiming'", RecyclerView.class);
    // Returns an uncast View, so this lookup and the next only verify that the id exists in the
    // layout.
    fragment.mCv3928SettingsInfo = Utils.findRequiredView(source, R.id.cv_3928_settings_info, "field 'mCv3928SettingsInfo'");
    fragment.mLl3928LocationManager = Utils.findRequiredView(source, R.id.ll_3928_location_manager, "field 'mLl3928LocationManager'");
    fragment.mTv3928SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3928_settings_delete_device, "field 'mTv3928SettingDelete'", TextView.class);
    // This id lacks the device number that every other id in this binding carries.
    fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3928SettingsFragment fragment = this.fragment;
    // Reached only when unbind is invoked a second time.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.tv3928SettingsDeviceName = null;
    fragment.tv3928SettingsSingleStartTime = null;
    fragment.rv3928SettingsTiming = null;
    fragment.mCv3928SettingsInfo = null;
    fragment.mLl3928LocationManager = null;
    fragment.mTv3928SettingDelete = null;
    fragment.mLlSettingsDeviceShared = null;
  }
}

/*
 * Connects the settings screen views of a Device8580SettingsFragment to its fields and clears them
 * again on unbind. The constructor fills eight fields from the given root view in one pass. unbind
 * nulls the same eight fields and may be called only once per instance.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8580;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8580SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  private Device8580SettingsFragment target;

  @UiThread
  public Device8580SettingsFragment_ViewBinding(Device8580SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source or the view has
    // another class, using the quoted field text in the message.
    target.tv8580SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8580_settings_device_name, "field 'tv8580SettingsDeviceName'", TextView.class);
    target.swb8580SettingsTimingWork = Utils.findRequiredViewAsType(source, R.id.swb_8580_settings_timing_work, "field 'swb8580SettingsTimingWork'", SwitchButton.class);
    target.tv8580SettingsTimingWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_8580_settings_timing_work_num, "field 'tv8580SettingsTimingWorkNum'", TextView.class);
    target.tv8580SyncDeviceTime = Utils.findRequiredViewAsType(source, R.id.tv_8580_sync_time, "field 'tv8580SyncDeviceTime'", TextView.class);
    // findRequiredView returns a plain View with no class check, so this field and the other plain
    // lookups accept any kind of view under their ids.
    target.mCv8580SettingsInfo = Utils.findRequiredView(source, R.id.cv_8580_settings_info, "field 'mCv8580SettingsInfo'");
    target.mLl8580LocationManager = Utils.findRequiredView(source, R.id.ll_8580_location_manager, "field 'mLl8580LocationManager'");
    target.mTv8580SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8580_settings_delete_device, "field 'mTv8580SettingDelete'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8580SettingsFragment target = this.target;
    // Guards against a repeated unbind: the first call leaves target null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views so the fragment keeps no references to a discarded layout.
    target.tv8580SettingsDeviceName = null;
    target.swb8580SettingsTimingWork = null;
    target.tv8580SettingsTimingWorkNum = null;
    target.tv8580SyncDeviceTime = null;
    target.mCv8580SettingsInfo = null;
    target.mLl8580LocationManager = null;
    target.mTv8580SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
  }
}

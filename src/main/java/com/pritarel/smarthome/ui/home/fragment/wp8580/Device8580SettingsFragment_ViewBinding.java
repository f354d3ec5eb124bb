/*
 * Wires the settings fragment's six annotated view fields to views found by id in the inflated
 * layout when it is constructed, and clears them in unbind. Each lookup is a required-view lookup,
 * which in Butter Knife fails with an exception naming the field if the id is absent from the
 * layout.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8580;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device8580SettingsFragment_ViewBinding implements Unbinder {
  private Device8580SettingsFragment target;

  @UiThread
  public Device8580SettingsFragment_ViewBinding(Device8580SettingsFragment target, View source) {
    this.target = target;

    target.tv8580SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8580_settings_device_name, "field 'tv8580SettingsDeviceName'", TextView.class);
    target.swb8580SettingsTimingWork = Utils.findRequiredViewAsType(source, R.id.swb_8580_settings_timing_work, "field 'swb8580SettingsTimingWork'", SwitchButton.class);
    target.tv8580SettingsTimingWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_8580_settings_timing_work_num, "field 'tv8580SettingsTimingWorkNum'", TextView.class);
    target.tv8580SyncDeviceTime = Utils.findRequiredViewAsType(source, R.id.tv_8580_sync_time, "field 'tv8580SyncDeviceTime'", TextView.class);
    target.mCv8580SettingsInfo = Utils.findRequiredView(source, R.id.cv_8580_settings_info, "field 'mCv8580SettingsInfo'");
    target.mLl8580LocationManager = Utils.findRequiredView(source, R.id.ll_8580_location_manager, "field 'mLl8580LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8580SettingsFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the fragment does not hold them after its view is
    // gone.
    target.tv8580SettingsDeviceName = null;
    target.swb8580SettingsTimingWork = null;
    target.tv8580SettingsTimingWorkNum = null;
    target.tv8580SyncDeviceTime = null;
    target.mCv8580SettingsInfo = null;
    target.mLl8580LocationManager = null;
  }
}

/*
 * Binds the settings fragment's five view fields to views found in the inflated layout, and clears
 * them again when the binding is released.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3925;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3925SettingsFragment_ViewBinding implements Unbinder {
  private Device3925SettingsFragment target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes Utils throw, naming
   * the field in its message.
   */
  @UiThread
  public Device3925SettingsFragment_ViewBinding(Device3925SettingsFragment target, View source) {
    this.target = target;

    target.tv3925SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3925_settings_device_name, "field 'tv3925SettingsDeviceName'", TextView.class);
    target.tv3925SettingsSingleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3925_settings_single_start_time, "field 'tv3925SettingsSingleStartTime'", TextView.class);
    target.rv3925SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3925_settings_timing, "field 'rv3925SettingsTiming'", RecyclerView.class);
    target.mCv3925SettingsInfo = Utils.findRequiredView(source, R.id.cv_3925_settings_info, "field 'mCv3925SettingsInfo'");
    target.mLl3925LocationManager = Utils.findRequiredView(source, R.id.ll_3925_location_manager, "field 'mLl3925LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3925SettingsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the discarded layout.
    target.tv3925SettingsDeviceName = null;
    target.tv3925SettingsSingleStartTime = null;
    target.rv3925SettingsTiming = null;
    target.mCv3925SettingsInfo = null;
    target.mLl3925LocationManager = null;
  }
}

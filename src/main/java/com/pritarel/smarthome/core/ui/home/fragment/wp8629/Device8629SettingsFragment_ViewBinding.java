/*
 * Binds seven views of a Device8629SettingsFragment's layout into its fields through ButterKnife
 * lookups by resource id, and unbind sets the same seven fields back to null. The constructor has
 * to run before any fragment code reads these fields. unbind runs only once afterwards, since a
 * second call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8629SettingsFragment_ViewBinding implements Unbinder {
  private Device8629SettingsFragment target;

  @UiThread
  public Device8629SettingsFragment_ViewBinding(Device8629SettingsFragment target, View source) {
    this.target = target;

    target.tv8629SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8629_settings_name, "field 'tv8629SettingsName'", TextView.class);
    target.llSettingsDeviceShared = Utils.findRequiredViewAsType(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'", LinearLayout.class);
    target.tvDelete8629Settings = Utils.findRequiredViewAsType(source, R.id.tv_8629_settings_delete, "field 'tvDelete8629Settings'", TextView.class);
    target.mTv8629SetAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8629_settings_light_appoint_count, "field 'mTv8629SetAppointCount'", TextView.class);
    // Both switches must be SwitchButton instances in the layout; any other view type under these
    // ids makes the lookup throw instead of assigning.
    target.mSwb8629SetAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8629_settings_light_appoint, "field 'mSwb8629SetAppoint'", SwitchButton.class);
    target.mSwb8629SetOverClock = Utils.findRequiredViewAsType(source, R.id.swb_8629_settings_over_clock, "field 'mSwb8629SetOverClock'", SwitchButton.class);
    target.mTv8629SetOverClock = Utils.findRequiredViewAsType(source, R.id.tv_8629_settings_over_clock, "field 'mTv8629SetOverClock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing it keeps the fields reachable for nulling, while
    // the cleared stored reference already marks the binding as released.
    Device8629SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv8629SettingsName = null;
    target.llSettingsDeviceShared = null;
    target.tvDelete8629Settings = null;
    target.mTv8629SetAppointCount = null;
    target.mSwb8629SetAppoint = null;
    target.mSwb8629SetOverClock = null;
    target.mTv8629SetOverClock = null;
  }
}

/*
 * Binds the views of a settings screen for one port into a Device8621cPortSettingFragment: a
 * title, a device name and icon, an auto-close SwitchButton with its time text, and an appointment
 * SwitchButton with its count text. The constructor fills all seven fields from the given root
 * view. unbind clears them and the fragment reference, and throws IllegalStateException if it runs
 * a second time.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8621cPortSettingFragment_ViewBinding implements Unbinder {
  private Device8621cPortSettingFragment portSettingFragment;

  @UiThread
  public Device8621cPortSettingFragment_ViewBinding(
      Device8621cPortSettingFragment portSettingFragment, View source) {
    this.portSettingFragment = portSettingFragment;
    portSettingFragment.tv8621cPortSettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_port_setting_title, "field 'tv8621cPortSettingTitle'", TextView.class);
    portSettingFragment.tv8621cPortSettingDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8621c_port_setting_device_name, "field 'tv8621cPortSettingDeviceName'", TextView.class);
    // The icon id must resolve to an ImageView; the other lookups require TextView or the
    // project's SwitchButton, and any mismatch throws during construction.
    portSettingFragment.iv8621cPortSettingDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_8621c_port_setting_device_icon, "field 'iv8621cPortSettingDeviceIcon'", ImageView.class);
    // Each SwitchButton is bound next to the TextView showing its value, but the two are
    // independent lookups, and both ids must exist in source.
    portSettingFragment.swb8621cSubDeviceAutoClose = Utils.findRequiredViewAsType(source, R.id.swb_8621c_sub_device_auto_close, "field 'swb8621cSubDeviceAutoClose'", SwitchButton.class);
    portSettingFragment.tv8621cSubDeviceAutoCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_sub_device_auto_close_time, "field 'tv8621cSubDeviceAutoCloseTime'", TextView.class);
    portSettingFragment.swb8621cPortSettingAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8621c_port_setting_appoint, "field 'swb8621cPortSettingAppoint'", SwitchButton.class);
    portSettingFragment.tv8621cPortSettingAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8621c_port_setting_appoint_count, "field 'tv8621cPortSettingAppointCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the reference into a local so it can be cleared at once while the fragment's fields
    // are nulled through the local; a null here means unbind already ran.
    Device8621cPortSettingFragment portSettingFragment = this.portSettingFragment;
    if (portSettingFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.portSettingFragment = null;
    portSettingFragment.tv8621cPortSettingTitle = null;
    portSettingFragment.tv8621cPortSettingDeviceName = null;
    portSettingFragment.iv8621cPortSettingDeviceIcon = null;
    portSettingFragment.swb8621cSubDeviceAutoClose = null;
    portSettingFragment.tv8621cSubDeviceAutoCloseTime = null;
    portSettingFragment.swb8621cPortSettingAppoint = null;
    portSettingFragment.tv8621cPortSettingAppointCount = null;
  }
}

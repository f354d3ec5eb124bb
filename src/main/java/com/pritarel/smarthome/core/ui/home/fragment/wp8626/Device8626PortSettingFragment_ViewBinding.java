/*
 * Binds the title, device name, device icon, appointment switch and appointment count views of a
 * Device8626PortSettingFragment, then releases them through unbind. The fragment's field names are
 * written out here, so renaming a field in the fragment requires the same change in both the
 * constructor and unbind. Every lookup is typed and throws IllegalStateException if the id is
 * missing or the view has the wrong class.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8626PortSettingFragment_ViewBinding implements Unbinder {
  private Device8626PortSettingFragment device8626PortSettingFragment;

  @UiThread
  public Device8626PortSettingFragment_ViewBinding(
      Device8626PortSettingFragment device8626PortSettingFragment, View source) {
    this.device8626PortSettingFragment = device8626PortSettingFragment;
    device8626PortSettingFragment.tv8626PortSettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_8626_port_setting_title, "field 'tv8626PortSettingTitle'", TextView.class);
    device8626PortSettingFragment.tv8626PortSettingDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8626_port_setting_device_name, "field 'tv8626PortSettingDeviceName'", TextView.class);
    device8626PortSettingFragment.iv8626PortSettingDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_8626_port_setting_device_icon, "field 'iv8626PortSettingDeviceIcon'", ImageView.class);
    // SwitchButton is the app's own view class, so the layout must use it, or a subclass of it, at
    // this id for the cast to pass.
    device8626PortSettingFragment.swb8626PortSettingAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8626_port_setting_appoint, "field 'swb8626PortSettingAppoint'", SwitchButton.class);
    device8626PortSettingFragment.tv8626PortSettingAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8626_port_setting_appoint_count, "field 'tv8626PortSettingAppointCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the binding's field first makes a repeated unbind throw at the check below.
    Device8626PortSettingFragment target = device8626PortSettingFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    device8626PortSettingFragment = null;

    target.tv8626PortSettingTitle = null;
    target.tv8626PortSettingDeviceName = null;
    target.iv8626PortSettingDeviceIcon = null;
    target.swb8626PortSettingAppoint = null;
    target.tv8626PortSettingAppointCount = null;
  }
}

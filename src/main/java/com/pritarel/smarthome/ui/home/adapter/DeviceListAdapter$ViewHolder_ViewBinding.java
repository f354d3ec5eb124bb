/*
 * Connects a DeviceListAdapter.ViewHolder to the picture, name and info views of its item layout,
 * and lets the holder drop those references again once it is unbound.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolder target;

  @UiThread
  public DeviceListAdapter$ViewHolder_ViewBinding(DeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found has another
    // type; the quoted field name is only used in that error message.
    target.ivHomepageDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_homepage_device_pic, "field 'ivHomepageDevicePic'", ImageView.class);
    target.tvHomepageDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_name, "field 'tvHomepageDeviceName'", TextView.class);
    target.tvHomepageDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_info, "field 'tvHomepageDeviceInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ViewHolder target = this.target;
    // The first call clears the target, so a second call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomepageDevicePic = null;
    target.tvHomepageDeviceName = null;
    target.tvHomepageDeviceInfo = null;
  }
}

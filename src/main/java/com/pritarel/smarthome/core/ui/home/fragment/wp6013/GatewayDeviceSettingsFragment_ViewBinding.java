/*
 * Binds a GatewayDeviceSettingsFragment's name text, info card, location entry, delete text and
 * sharing entry to views in its inflated layout, and releases them on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6013;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class GatewayDeviceSettingsFragment_ViewBinding implements Unbinder {
  private GatewayDeviceSettingsFragment target;

  @UiThread
  public GatewayDeviceSettingsFragment_ViewBinding(GatewayDeviceSettingsFragment target,
      View source) {
    this.target = target;

    target.mGatewayNameTv = Utils.findRequiredViewAsType(source, R.id.tv_gateway_smart_manage_settings_device_name, "field 'mGatewayNameTv'", TextView.class);
    // The info card, location entry and sharing entry only need to exist under source; they are
    // bound as plain View and never cast.
    target.mCv6013SettingsInfo = Utils.findRequiredView(source, R.id.cv_6013_settings_info, "field 'mCv6013SettingsInfo'");
    target.mLl6013LocationManager = Utils.findRequiredView(source, R.id.ll_6013_location_manager, "field 'mLl6013LocationManager'");
    target.mTvGatewayDelete = Utils.findRequiredViewAsType(source, R.id.tv_gateway_smart_manage_settings_delete_device, "field 'mTvGatewayDelete'", TextView.class);
    // R.id.ll_settings_device_shared is the same id the 6003c settings binding uses, so both
    // layouts must contain a view with that id.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayDeviceSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields makes a second call throw.
    this.target = null;

    target.mGatewayNameTv = null;
    target.mCv6013SettingsInfo = null;
    target.mLl6013LocationManager = null;
    target.mTvGatewayDelete = null;
    target.mLlSettingsDeviceShared = null;
  }
}

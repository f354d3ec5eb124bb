/*
 * Binds GatewayDeviceSettingsFragment's name label and its info and location views by ID, and sets
 * them back to null on unbind. Each lookup is required, so a layout missing any of these IDs fails
 * in the constructor. A second unbind throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6013;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class GatewayDeviceSettingsFragment_ViewBinding implements Unbinder {
  private GatewayDeviceSettingsFragment target;

  @UiThread
  public GatewayDeviceSettingsFragment_ViewBinding(GatewayDeviceSettingsFragment target,
      View source) {
    this.target = target;

    // Only the name label is typed; the other two are bound as plain View because the fragment
    // only uses them as click targets or passes them to hideProductInfo.
    target.mGatewayNameTv = Utils.findRequiredViewAsType(source, R.id.tv_gateway_smart_manage_settings_device_name, "field 'mGatewayNameTv'", TextView.class);
    target.mCv6013SettingsInfo = Utils.findRequiredView(source, R.id.cv_6013_settings_info, "field 'mCv6013SettingsInfo'");
    target.mLl6013LocationManager = Utils.findRequiredView(source, R.id.ll_6013_location_manager, "field 'mLl6013LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayDeviceSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.mGatewayNameTv = null;
    target.mCv6013SettingsInfo = null;
    target.mLl6013LocationManager = null;
  }
}

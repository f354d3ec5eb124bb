/*
 * Wires the refresh layout, the auto-load list, the back image and the Bluetooth text of
 * DeviceConnectTypeSelectActivity to views found by id under a root view, and drops those
 * references on unbind.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class DeviceConnectTypeSelectActivity_ViewBinding implements Unbinder {
  private DeviceConnectTypeSelectActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must be set first.
   */
  @UiThread
  public DeviceConnectTypeSelectActivity_ViewBinding(DeviceConnectTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceConnectTypeSelectActivity_ViewBinding(DeviceConnectTypeSelectActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name identifies which binding failed.
    target.srlGateway8215 = Utils.findRequiredViewAsType(source, R.id.srl_gateway_8215, "field 'srlGateway8215'", SmartRefreshLayout.class);
    target.alrvGateway8215 = Utils.findRequiredViewAsType(source, R.id.alrv_gateway_8215, "field 'alrvGateway8215'", AutoLoadRecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_gateway_selection_back, "field 'ivBack'", ImageView.class);
    target.tvAddDeviceWithBt = Utils.findRequiredViewAsType(source, R.id.tv_add_device_with_bt, "field 'tvAddDeviceWithBt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceConnectTypeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlGateway8215 = null;
    target.alrvGateway8215 = null;
    target.ivBack = null;
    target.tvAddDeviceWithBt = null;
  }
}

/*
 * Binds the auto-loading list and its refresh layout for DeviceTypeInfoActivity, then clears both
 * on unbind.
 */
package com.pritarel.smarthome.core.ui.info.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class DeviceTypeInfoActivity_ViewBinding implements Unbinder {
  private DeviceTypeInfoActivity target;

  /**
   * Delegates with the decor view as the root, so it must run after the activity's content view is
   * set.
   */
  @UiThread
  public DeviceTypeInfoActivity_ViewBinding(DeviceTypeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceTypeInfoActivity_ViewBinding(DeviceTypeInfoActivity target, View source) {
    this.target = target;

    // The view with this id must be an AutoLoadRecyclerView or a subclass of it. A plain
    // RecyclerView would fail the type check and throw IllegalStateException.
    target.rvDeviceTypeInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_type_info, "field 'rvDeviceTypeInfo'", AutoLoadRecyclerView.class);
    target.srlDeviceTypeInfo = Utils.findRequiredViewAsType(source, R.id.srl_device_type_info, "field 'srlDeviceTypeInfo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTypeInfoActivity target = this.target;
    // Clearing this.target below makes this check fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeviceTypeInfo = null;
    target.srlDeviceTypeInfo = null;
  }
}

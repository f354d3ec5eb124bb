/*
 * Finds the device type screen's list and refresh layout by id inside a source view, assigns them
 * to the activity's fields, and clears them on unbind. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.pritarel.smarthome.ui.info.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class DeviceTypeInfoActivity_ViewBinding implements Unbinder {
  private DeviceTypeInfoActivity target;

  @UiThread
  public DeviceTypeInfoActivity_ViewBinding(DeviceTypeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceTypeInfoActivity_ViewBinding(DeviceTypeInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, and the quoted
    // text names the field in the error.
    target.rvDeviceTypeInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_type_info, "field 'rvDeviceTypeInfo'", AutoLoadRecyclerView.class);
    target.srlDeviceTypeInfo = Utils.findRequiredViewAsType(source, R.id.srl_device_type_info, "field 'srlDeviceTypeInfo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTypeInfoActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeviceTypeInfo = null;
    target.srlDeviceTypeInfo = null;
  }
}

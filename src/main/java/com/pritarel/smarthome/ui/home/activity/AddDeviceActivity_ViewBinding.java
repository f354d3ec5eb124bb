/*
 * Connects the two RecyclerView fields of AddDeviceActivity to views found by id under a root
 * view, and clears them again on unbind.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    this.target = target;

    target.rvAddDeviceCategory = Utils.findRequiredViewAsType(source, R.id.rv_add_device_category, "field 'rvAddDeviceCategory'", RecyclerView.class);
    target.rvAddDeviceCategoryDevice = Utils.findRequiredViewAsType(source, R.id.rv_add_device_category_device, "field 'rvAddDeviceCategoryDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddDeviceCategory = null;
    target.rvAddDeviceCategoryDevice = null;
  }
}

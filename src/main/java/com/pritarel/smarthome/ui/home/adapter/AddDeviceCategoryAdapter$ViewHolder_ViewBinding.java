/*
 * Binds the three views of an AddDeviceCategoryAdapter row into fields of its ViewHolder, and
 * clears them again in unbind. The constructor does every lookup at once from the row's root view.
 * After unbind the holder no longer refers to those views, and a binding can be unbound only once.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class AddDeviceCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddDeviceCategoryAdapter.ViewHolder target;

  @UiThread
  public AddDeviceCategoryAdapter$ViewHolder_ViewBinding(AddDeviceCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the layout, and the quoted text
    // names the field in that error. The AsType variants also check the view's class.
    target.vAddDeviceCategorySelected = Utils.findRequiredView(source, R.id.v_add_device_category_selected, "field 'vAddDeviceCategorySelected'");
    target.tvAddDeviceCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_add_device_category_name, "field 'tvAddDeviceCategoryName'", TextView.class);
    target.rlAddDeviceCategory = Utils.findRequiredViewAsType(source, R.id.rl_add_device_category, "field 'rlAddDeviceCategory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceCategoryAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAddDeviceCategorySelected = null;
    target.tvAddDeviceCategoryName = null;
    target.rlAddDeviceCategory = null;
  }
}

/*
 * Binds the picture and the two text views of an AddDeviceCategoryDeviceAdapter row into its
 * ViewHolder, and clears them in unbind. All lookups happen together in the constructor from the
 * row's root view. The type-checked lookups fail at once if a view has another class or is absent.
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

public class AddDeviceCategoryDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddDeviceCategoryDeviceAdapter.ViewHolder target;

  @UiThread
  public AddDeviceCategoryDeviceAdapter$ViewHolder_ViewBinding(
      AddDeviceCategoryDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field text only labels the error raised when the id is not found in the row
    // layout.
    target.ivAddDeviceCategoryDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_add_device_category_device_pic, "field 'ivAddDeviceCategoryDevicePic'", ImageView.class);
    target.tvAddDeviceCategoryDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_add_device_category_device_name, "field 'tvAddDeviceCategoryDeviceName'", TextView.class);
    target.tvAddDeviceCategoryDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_add_device_category_device_type, "field 'tvAddDeviceCategoryDeviceType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceCategoryDeviceAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind again throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddDeviceCategoryDevicePic = null;
    target.tvAddDeviceCategoryDeviceName = null;
    target.tvAddDeviceCategoryDeviceType = null;
  }
}

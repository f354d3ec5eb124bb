/*
 * Binds the four views SetDeviceNameActivity uses by id and clears them again, in ButterKnife's
 * binder form. The constructors look each id up in a root view and assign the matching field.
 * unbind nulls all four fields and may be called only once.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SetDeviceNameActivity_ViewBinding implements Unbinder {
  private SetDeviceNameActivity target;

  @UiThread
  public SetDeviceNameActivity_ViewBinding(SetDeviceNameActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDeviceNameActivity_ViewBinding(SetDeviceNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class; the
    // quoted field name appears in that error.
    target.tvSetDeviceNameMac = Utils.findRequiredViewAsType(source, R.id.tv_set_device_name_mac, "field 'tvSetDeviceNameMac'", TextView.class);
    target.etSetDeviceName = Utils.findRequiredViewAsType(source, R.id.et_set_device_name, "field 'etSetDeviceName'", EditText.class);
    target.tvSetDeviceNameConfirm = Utils.findRequiredViewAsType(source, R.id.tv_set_device_name_confirm, "field 'tvSetDeviceNameConfirm'", TextView.class);
    target.ivSetDeviceNameTip = Utils.findRequiredViewAsType(source, R.id.iv_set_device_name_tip, "field 'ivSetDeviceNameTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDeviceNameActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetDeviceNameMac = null;
    target.etSetDeviceName = null;
    target.tvSetDeviceNameConfirm = null;
    target.ivSetDeviceNameTip = null;
  }
}

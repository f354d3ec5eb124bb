/*
 * Binds the four views of the device-naming screen into a SetDeviceNameActivity: a MAC text, a
 * name EditText, a confirm label and a tip image. Unbind clears them. All lookups run in the
 * constructor and throw an IllegalStateException on a missing id.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class SetDeviceNameActivity_ViewBinding implements Unbinder {
  private SetDeviceNameActivity target;

  @UiThread
  public SetDeviceNameActivity_ViewBinding(SetDeviceNameActivity target) {
    // Searches the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDeviceNameActivity_ViewBinding(SetDeviceNameActivity target, View source) {
    this.target = target;

    target.tvSetDeviceNameMac = Utils.findRequiredViewAsType(source, R.id.tv_set_device_name_mac, "field 'tvSetDeviceNameMac'", TextView.class);
    // The name field must be an EditText or a subclass at this id; any other view class fails the
    // type check.
    target.etSetDeviceName = Utils.findRequiredViewAsType(source, R.id.et_set_device_name, "field 'etSetDeviceName'", EditText.class);
    target.tvSetDeviceNameConfirm = Utils.findRequiredViewAsType(source, R.id.tv_set_device_name_confirm, "field 'tvSetDeviceNameConfirm'", TextView.class);
    target.ivSetDeviceNameTip = Utils.findRequiredViewAsType(source, R.id.iv_set_device_name_tip, "field 'ivSetDeviceNameTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDeviceNameActivity target = this.target;
    // A second unbind throws here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetDeviceNameMac = null;
    // After this, code that reads the entered name through this field would see null.
    target.etSetDeviceName = null;
    target.tvSetDeviceNameConfirm = null;
    target.ivSetDeviceNameTip = null;
  }
}

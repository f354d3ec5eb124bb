/*
 * Connects GatewayRenameDeviceActivity's four @BindView fields to the views in a given root and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as the
 * root, and unbind may only run once.
 */
package com.pritarel.smarthome.ui.home.activity.gwadddevice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class GatewayRenameDeviceActivity_ViewBinding implements Unbinder {
  private GatewayRenameDeviceActivity target;

  @UiThread
  public GatewayRenameDeviceActivity_ViewBinding(GatewayRenameDeviceActivity target) {
    // Uses the decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayRenameDeviceActivity_ViewBinding(GatewayRenameDeviceActivity target, View source) {
    this.target = target;

    target.tvRenameDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_gateway_rename_device_mac, "field 'tvRenameDeviceMac'", TextView.class);
    target.etRenameDevice = Utils.findRequiredViewAsType(source, R.id.et_gateway_rename_device_name, "field 'etRenameDevice'", EditText.class);
    // The tip field is a plain View, so it is looked up without a type cast, unlike the other
    // three.
    target.mRlGatewayRenameTip = Utils.findRequiredView(source, R.id.rl_gateway_rename_tip, "field 'mRlGatewayRenameTip'");
    target.mIvGatewayRenameTip = Utils.findRequiredViewAsType(source, R.id.iv_gateway_rename_tip, "field 'mIvGatewayRenameTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayRenameDeviceActivity target = this.target;
    // A repeated unbind throws IllegalStateException since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRenameDeviceMac = null;
    target.etRenameDevice = null;
    target.mRlGatewayRenameTip = null;
    target.mIvGatewayRenameTip = null;
  }
}

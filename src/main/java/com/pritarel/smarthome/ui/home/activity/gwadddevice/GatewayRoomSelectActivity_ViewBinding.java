/*
 * Binds the activity's four view fields by looking up their ids under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, and
 * unbind may run only once for each binding.
 */
package com.pritarel.smarthome.ui.home.activity.gwadddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class GatewayRoomSelectActivity_ViewBinding implements Unbinder {
  private GatewayRoomSelectActivity target;

  @UiThread
  public GatewayRoomSelectActivity_ViewBinding(GatewayRoomSelectActivity target) {
    // The decor view spans the whole window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayRoomSelectActivity_ViewBinding(GatewayRoomSelectActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.tvDefaultRoomName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_room_name, "field 'tvDefaultRoomName'", TextView.class);
    target.rvRoomManage = Utils.findRequiredViewAsType(source, R.id.rcv_gateway_room_name, "field 'rvRoomManage'", RecyclerView.class);
    // Bound without a cast because the field is a plain View.
    target.mRlGatewayRoomTip = Utils.findRequiredView(source, R.id.rl_gateway_room_tip, "field 'mRlGatewayRoomTip'");
    target.mIvGatewayRoomTip = Utils.findRequiredViewAsType(source, R.id.iv_gateway_room_tip, "field 'mIvGatewayRoomTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayRoomSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind fails the check above and
    // throws.
    this.target = null;

    target.tvDefaultRoomName = null;
    target.rvRoomManage = null;
    target.mRlGatewayRoomTip = null;
    target.mIvGatewayRoomTip = null;
  }
}

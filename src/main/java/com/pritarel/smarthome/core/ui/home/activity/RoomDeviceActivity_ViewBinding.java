/*
 * Wires RoomDeviceActivity's title bar, pull-to-refresh layout and auto-loading list to views
 * found by id, and nulls the same fields on unbind. Construction assigns the fields in order;
 * unbind first detaches the target, so it can run only once.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class RoomDeviceActivity_ViewBinding implements Unbinder {
  private RoomDeviceActivity target;

  @UiThread
  public RoomDeviceActivity_ViewBinding(RoomDeviceActivity target) {
    // Binding through the decor view covers the whole window, including views outside the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDeviceActivity_ViewBinding(RoomDeviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, and the quoted field name appears in that message.
    target.tbRoomDevice = Utils.findRequiredViewAsType(source, R.id.tb_room_device, "field 'tbRoomDevice'", TitleBar.class);
    target.srlRoomDevice = Utils.findRequiredViewAsType(source, R.id.srl_room_device, "field 'srlRoomDevice'", SmartRefreshLayout.class);
    target.rvRoomDevice = Utils.findRequiredViewAsType(source, R.id.rv_room_device, "field 'rvRoomDevice'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDeviceActivity target = this.target;
    // Guards against double unbinding, which would otherwise null fields on an activity that may
    // already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity releases its layout.
    target.tbRoomDevice = null;
    target.srlRoomDevice = null;
    target.rvRoomDevice = null;
  }
}

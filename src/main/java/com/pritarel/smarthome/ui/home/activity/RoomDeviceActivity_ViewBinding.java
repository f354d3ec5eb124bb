/*
 * Binds the three view fields of the room device activity (title bar, refresh layout and
 * auto-loading list) to their layout views and releases them on unbind, under the Butter Knife
 * Unbinder contract.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class RoomDeviceActivity_ViewBinding implements Unbinder {
  private RoomDeviceActivity activity;

  @UiThread
  public RoomDeviceActivity_ViewBinding(RoomDeviceActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RoomDeviceActivity_ViewBinding(RoomDeviceActivity activity, View source) {
    this.activity = activity;
    // Each lookup is required, so a layout that lacks one of these ids or holds a view of another
    // type makes binding fail at construction.
    activity.tbRoomDevice = Utils.findRequiredViewAsType(source, R.id.tb_room_device, "field 'tbRoomDevice'", TitleBar.class);
    activity.srlRoomDevice = Utils.findRequiredViewAsType(source, R.id.srl_room_device, "field 'srlRoomDevice'", SmartRefreshLayout.class);
    activity.rvRoomDevice = Utils.findRequiredViewAsType(source, R.id.rv_room_device, "field 'rvRoomDevice'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDeviceActivity activity = this.activity;
    // A null activity means unbind already ran; calling it again throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.tbRoomDevice = null;
    activity.srlRoomDevice = null;
    activity.rvRoomDevice = null;
  }
}

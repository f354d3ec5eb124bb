/*
 * Binds the six view fields of SelectHomeRoomActivity to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument constructor searches any given root view.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SelectHomeRoomActivity_ViewBinding implements Unbinder {
  private SelectHomeRoomActivity target;

  @UiThread
  public SelectHomeRoomActivity_ViewBinding(SelectHomeRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHomeRoomActivity_ViewBinding(SelectHomeRoomActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.tvSelectHomeRoom = Utils.findRequiredViewAsType(source, R.id.tv_select_home_room, "field 'tvSelectHomeRoom'", TextView.class);
    target.ivSelectHomeRoom = Utils.findRequiredViewAsType(source, R.id.iv_select_home_room, "field 'ivSelectHomeRoom'", ImageView.class);
    target.flSelectHomeRoomHome = Utils.findRequiredViewAsType(source, R.id.fl_select_home_room_home, "field 'flSelectHomeRoomHome'", FrameLayout.class);
    target.rvSelectHomeRoomHomeList = Utils.findRequiredViewAsType(source, R.id.rv_select_home_room_home_list, "field 'rvSelectHomeRoomHomeList'", RecyclerView.class);
    target.rvSelectHomeRoomRoomList = Utils.findRequiredViewAsType(source, R.id.rv_select_home_room_room_list, "field 'rvSelectHomeRoomRoomList'", RecyclerView.class);
    target.ivSelectHomeDeviceTypeTip = Utils.findRequiredViewAsType(source, R.id.iv_select_home_device_type_tip, "field 'ivSelectHomeDeviceTypeTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHomeRoomActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds those views through them.
    target.tvSelectHomeRoom = null;
    target.ivSelectHomeRoom = null;
    target.flSelectHomeRoomHome = null;
    target.rvSelectHomeRoomHomeList = null;
    target.rvSelectHomeRoomRoomList = null;
    target.ivSelectHomeDeviceTypeTip = null;
  }
}

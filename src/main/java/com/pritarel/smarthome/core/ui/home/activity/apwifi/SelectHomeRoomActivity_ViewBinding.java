/*
 * Binds six views of the home and room picker into a SelectHomeRoomActivity, including two
 * RecyclerViews for a home list and a room list, and nulls them on unbind. All lookups happen
 * during construction. The activity can use these fields only after this binding exists and must
 * not use them after unbind. A missing or mistyped view throws during construction.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class SelectHomeRoomActivity_ViewBinding implements Unbinder {
  private SelectHomeRoomActivity target;

  @UiThread
  public SelectHomeRoomActivity_ViewBinding(SelectHomeRoomActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHomeRoomActivity_ViewBinding(SelectHomeRoomActivity target, View source) {
    this.target = target;

    target.tvSelectHomeRoom = Utils.findRequiredViewAsType(source, R.id.tv_select_home_room, "field 'tvSelectHomeRoom'", TextView.class);
    target.ivSelectHomeRoom = Utils.findRequiredViewAsType(source, R.id.iv_select_home_room, "field 'ivSelectHomeRoom'", ImageView.class);
    target.flSelectHomeRoomHome = Utils.findRequiredViewAsType(source, R.id.fl_select_home_room_home, "field 'flSelectHomeRoomHome'", FrameLayout.class);
    // The view must be an androidx RecyclerView or a subclass, or the type check throws.
    target.rvSelectHomeRoomHomeList = Utils.findRequiredViewAsType(source, R.id.rv_select_home_room_home_list, "field 'rvSelectHomeRoomHomeList'", RecyclerView.class);
    target.rvSelectHomeRoomRoomList = Utils.findRequiredViewAsType(source, R.id.rv_select_home_room_room_list, "field 'rvSelectHomeRoomRoomList'", RecyclerView.class);
    target.ivSelectHomeDeviceTypeTip = Utils.findRequiredViewAsType(source, R.id.iv_select_home_device_type_tip, "field 'ivSelectHomeDeviceTypeTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHomeRoomActivity target = this.target;
    // Rejects a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectHomeRoom = null;
    target.ivSelectHomeRoom = null;
    target.flSelectHomeRoomHome = null;
    // Only the activity's field references are cleared; adapters already set on these lists are
    // not touched here.
    target.rvSelectHomeRoomHomeList = null;
    target.rvSelectHomeRoomRoomList = null;
    target.ivSelectHomeDeviceTypeTip = null;
  }
}

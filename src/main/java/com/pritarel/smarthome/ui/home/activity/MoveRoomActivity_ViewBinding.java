/*
 * Connects the fields of the room-moving activity to the views in its layout and later disconnects
 * them, following the Butter Knife Unbinder contract. The constructor looks up each view by
 * resource id and assigns it to the matching activity field, cast to the expected type. unbind
 * clears those same fields, so the activity no longer holds its views.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class MoveRoomActivity_ViewBinding implements Unbinder {
  private MoveRoomActivity activity;

  @UiThread
  public MoveRoomActivity_ViewBinding(MoveRoomActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MoveRoomActivity_ViewBinding(MoveRoomActivity activity, View source) {
    this.activity = activity;
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_move_room_back, "field 'ivBack'", ImageView.class);
    activity.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_move_room_complete, "field 'tvComplete'", TextView.class);
    activity.recyclerViewPlace = Utils.findRequiredViewAsType(source, R.id.recycle_place, "field 'recyclerViewPlace'", RecyclerView.class);
    activity.recyclerViewRoom = Utils.findRequiredViewAsType(source, R.id.recycle_room, "field 'recyclerViewRoom'", RecyclerView.class);
    activity.addRoomView = Utils.findRequiredView(source, R.id.fl_rome_manage_add, "field 'addRoomView'");
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_move_room_info, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveRoomActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a second call to unbind fail with the exception above
    // instead of running twice.
    this.activity = null;
    activity.ivBack = null;
    activity.tvComplete = null;
    activity.recyclerViewPlace = null;
    activity.recyclerViewRoom = null;
    activity.addRoomView = null;
    activity.smartRefreshLayout = null;
  }
}

/*
 * Connects a SelectRoomAdapter.NormalViewHolder to its row layout by looking up the room-name
 * TextView in the row view and storing it in the holder; unbind drops both the holder and the
 * field.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SelectRoomAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SelectRoomAdapter.NormalViewHolder target;

  @UiThread
  public SelectRoomAdapter$NormalViewHolder_ViewBinding(SelectRoomAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming tvSelectRoomName if the normal-row layout has no TextView with
    // this id.
    target.tvSelectRoomName = Utils.findRequiredViewAsType(source, R.id.tv_select_room_name, "field 'tvSelectRoomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoomAdapter.NormalViewHolder target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectRoomName = null;
  }
}

/*
 * Attaches a RoomManageAdapter.ViewHolder to the five views of a room row: delete icon, name,
 * device count, arrow and sort handle. It later clears them all on unbind. Each lookup requires
 * its id to exist with the stated type. Nulling the holder reference first makes a second unbind
 * throw.
 */
package com.pritarel.smarthome.ui.home.adapter.roomManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

@SuppressWarnings("all")
public class RoomManageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RoomManageAdapter.ViewHolder holder;

    @UiThread
    public RoomManageAdapter$ViewHolder_ViewBinding(RoomManageAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // The quoted field name only appears in the error raised when the view is missing or of
        // the wrong type.
        holder.ivRoomManageDelete = Utils.findRequiredViewAsType(view, R.id.iv_room_manage_delete, "field 'ivRoomManageDelete'",
                ImageView.class);
        holder.tvRoomManageName = Utils.findRequiredViewAsType(view, R.id.tv_room_manage_name, "field 'tvRoomManageName'",
                TextView.class);
        holder.tvRoomManageDeviceCount = Utils.findRequiredViewAsType(view, R.id.tv_room_manage_device_count,
                "field 'tvRoomManageDeviceCount'", TextView.class);
        holder.ivRoomManageArrow = Utils.findRequiredViewAsType(view, R.id.iv_room_manage_arrow, "field 'ivRoomManageArrow'",
                ImageView.class);
        holder.ivRoomManageSort = Utils.findRequiredViewAsType(view, R.id.iv_room_manage_sort, "field 'ivRoomManageSort'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomManageAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Holder is dropped before its fields are cleared, so the null check above marks the
            // binding as gone.
            this.holder = null;
            holder.ivRoomManageDelete = null;
            holder.tvRoomManageName = null;
            holder.tvRoomManageDeviceCount = null;
            holder.ivRoomManageArrow = null;
            holder.ivRoomManageSort = null;
        }
    }
}

/*
 * Attaches a GatePickRoomAdapter.ViewHolder to the room-name TextView inside its item view, and
 * later detaches it. The holder reference acts as the bound flag. unbind clears it first, so a
 * second unbind finds null and throws instead of silently doing nothing.
 */
package com.pritarel.smarthome.ui.home.adapter.roomManage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

@SuppressWarnings("all")
public class GatePickRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GatePickRoomAdapter.ViewHolder holder;

    @UiThread
    public GatePickRoomAdapter$ViewHolder_ViewBinding(GatePickRoomAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // findRequiredViewAsType fails at bind time if the layout lacks this id or the view is not
        // a TextView.
        holder.tvRoomManageName = Utils.findRequiredViewAsType(view, R.id.tv_gateway_pick_room_name,
                "field 'tvRoomManageName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GatePickRoomAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.tvRoomManageName = null;
        }
    }
}

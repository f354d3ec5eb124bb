/*
 * Binds a MoveRoomActivity's back image, completion text, place and room lists, add-room view and
 * refresh layout from its layout to the activity's fields. unbind() clears all six fields and the
 * target. The constructor does the binding, and unbind() may then run only once.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class MoveRoomActivity_ViewBinding implements Unbinder {
    private MoveRoomActivity target;

    @UiThread
    public MoveRoomActivity_ViewBinding(MoveRoomActivity target) {
        // Looks up views from the window's decor view, so the content view must be set before
        // construction.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoveRoomActivity_ViewBinding(MoveRoomActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_move_room_back, "field 'ivBack'", ImageView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_move_room_complete, "field 'tvComplete'", TextView.class);
        target.recyclerViewPlace = Utils.findRequiredViewAsType(source, R.id.recycle_place, "field 'recyclerViewPlace'", RecyclerView.class);
        target.recyclerViewRoom = Utils.findRequiredViewAsType(source, R.id.recycle_room, "field 'recyclerViewRoom'", RecyclerView.class);
        // Uses the untyped lookup, so any view type under this id is accepted and the field stays
        // a plain View.
        target.addRoomView = Utils.findRequiredView(source, R.id.fl_rome_manage_add, "field 'addRoomView'");
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_move_room_info, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoveRoomActivity target = this.target;
        if (target == null) {
            // A null target means unbind() already ran, so the second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field the constructor bound, leaving the activity without view references.
        target.ivBack = null;
        target.tvComplete = null;
        target.recyclerViewPlace = null;
        target.recyclerViewRoom = null;
        target.addRoomView = null;
        target.smartRefreshLayout = null;
    }
}

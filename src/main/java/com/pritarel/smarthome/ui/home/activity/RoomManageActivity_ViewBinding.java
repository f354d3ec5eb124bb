/*
 * ButterKnife binding for RoomManageActivity. The constructor looks up the title bar, refresh
 * layout, room list and add row by id, either in a given view or in the window's decor view, and
 * stores them in the activity's fields. unbind sets those fields to null.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class RoomManageActivity_ViewBinding implements Unbinder {
  private RoomManageActivity target;

  @UiThread
  public RoomManageActivity_ViewBinding(RoomManageActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomManageActivity_ViewBinding(RoomManageActivity target, View source) {
    this.target = target;

    target.tbRoomManage = Utils.findRequiredViewAsType(source, R.id.tb_room_manage, "field 'tbRoomManage'", TitleBar.class);
    target.srlRoomManage = Utils.findRequiredViewAsType(source, R.id.srl_room_manage, "field 'srlRoomManage'", SmartRefreshLayout.class);
    target.rvRoomManage = Utils.findRequiredViewAsType(source, R.id.rv_room_manage, "field 'rvRoomManage'", com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView.class);
    target.llRoomManageAdd = Utils.findRequiredViewAsType(source, R.id.ll_room_manage_add, "field 'llRoomManageAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomManageActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so each binding
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRoomManage = null;
    target.srlRoomManage = null;
    target.rvRoomManage = null;
    target.llRoomManageAdd = null;
  }
}

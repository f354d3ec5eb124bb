/*
 * Fills the three view fields of a HomepageRoomAdapter.NormalViewHolder (room name text, device
 * text and the device-picture list) with views looked up by id in the row view. unbind then sets
 * those fields back to null. The constructor and unbind form a pair, so each binding can be
 * cleared only once.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class HomepageRoomAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private HomepageRoomAdapter.NormalViewHolder target;

  @UiThread
  public HomepageRoomAdapter$NormalViewHolder_ViewBinding(HomepageRoomAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.tvHomepageRoomName = Utils.findRequiredViewAsType(source, R.id.tv_homepage_room_name, "field 'tvHomepageRoomName'", TextView.class);
    target.tvHomepageRoomDevice = Utils.findRequiredViewAsType(source, R.id.tv_homepage_room_device, "field 'tvHomepageRoomDevice'", TextView.class);
    target.alrvHomepageDevicePic = Utils.findRequiredViewAsType(source, R.id.alrv_homepage_device_pic, "field 'alrvHomepageDevicePic'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageRoomAdapter.NormalViewHolder target = this.target;
    // A second unbind finds target already null and throws, which stops the holder's fields from
    // being cleared twice through the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomepageRoomName = null;
    target.tvHomepageRoomDevice = null;
    target.alrvHomepageDevicePic = null;
  }
}

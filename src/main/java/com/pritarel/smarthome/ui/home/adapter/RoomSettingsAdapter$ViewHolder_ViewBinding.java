/*
 * Fills the four view fields of a device row holder in the move-home list, its picture, device
 * name, room name and checkbox, with views looked up by id in the row's source view, and nulls
 * them on unbind. The checkbox is looked up as an AppCompatCheckBox, matching the holder's field
 * type. The holder reference is cleared on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class RoomSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomSettingsAdapter.ViewHolder holder;

  @UiThread
  public RoomSettingsAdapter$ViewHolder_ViewBinding(RoomSettingsAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivRoomSettingsDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_room_settings_device_pic, "field 'ivRoomSettingsDevicePic'", ImageView.class);
    holder.tvRoomSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_room_settings_device_name, "field 'tvRoomSettingsDeviceName'", TextView.class);
    holder.tvRoomSettingsRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_settings_room_name, "field 'tvRoomSettingsRoomName'", TextView.class);
    holder.cbRoomSettingsDevice = Utils.findRequiredViewAsType(source, R.id.cb_room_settings_device, "field 'cbRoomSettingsDevice'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSettingsAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivRoomSettingsDevicePic = null;
    holder.tvRoomSettingsDeviceName = null;
    holder.tvRoomSettingsRoomName = null;
    holder.cbRoomSettingsDevice = null;
  }
}

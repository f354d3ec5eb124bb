/*
 * Fills the eleven view fields of a room device row holder with views looked up by id in the row's
 * source view, and nulls them all on unbind. Each lookup is a required one, so a layout without
 * one of these ids makes the binding fail instead of leaving a null field. The holder reference is
 * dropped on unbind, so a second unbind throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class RoomDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomDeviceAdapter.ViewHolder holder;

  @UiThread
  public RoomDeviceAdapter$ViewHolder_ViewBinding(RoomDeviceAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivRoomDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_room_device_pic, "field 'ivRoomDevicePic'", ImageView.class);
    // The quoted field name is what a failed lookup reports; it does not always match the wording
    // of the id, so search by id when tracing a view.
    holder.tvHomepageDeviceLightOn = Utils.findRequiredViewAsType(source, R.id.tv_room_device_light_on, "field 'tvHomepageDeviceLightOn'", TextView.class);
    holder.tvHomepageDeviceLightOff = Utils.findRequiredViewAsType(source, R.id.tv_room_device_light_off, "field 'tvHomepageDeviceLightOff'", TextView.class);
    holder.tvRoomDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_room_device_name, "field 'tvRoomDeviceName'", TextView.class);
    holder.tvRoomDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_room_device_info, "field 'tvRoomDeviceInfo'", TextView.class);
    // The light area is held as a plain View, so it is found without a type check or cast, unlike
    // the other fields.
    holder.llHomepageDeviceLight = Utils.findRequiredView(source, R.id.ll_room_device_light, "field 'llHomepageDeviceLight'");
    holder.ivRoomDeviceLight = Utils.findRequiredViewAsType(source, R.id.iv_room_device_light, "field 'ivRoomDeviceLight'", ImageView.class);
    holder.rlPhotoFramesPic = Utils.findRequiredViewAsType(source, R.id.rl_photo_frames_pic, "field 'rlPhotoFramesPic'", RelativeLayout.class);
    holder.ivPhotoFrames = Utils.findRequiredViewAsType(source, R.id.iv_photo_frames, "field 'ivPhotoFrames'", ImageView.class);
    holder.tvHomepageDeviceInfoRoom = Utils.findRequiredViewAsType(source, R.id.tv_room_device_info_room, "field 'tvHomepageDeviceInfoRoom'", TextView.class);
    holder.flHomepageDeviceMaskLayer = Utils.findRequiredViewAsType(source, R.id.fl_homepage_device_mask_layer, "field 'flHomepageDeviceMaskLayer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDeviceAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivRoomDevicePic = null;
    holder.tvHomepageDeviceLightOn = null;
    holder.tvHomepageDeviceLightOff = null;
    holder.tvRoomDeviceName = null;
    holder.tvRoomDeviceInfo = null;
    holder.llHomepageDeviceLight = null;
    holder.ivRoomDeviceLight = null;
    holder.rlPhotoFramesPic = null;
    holder.ivPhotoFrames = null;
    holder.tvHomepageDeviceInfoRoom = null;
    holder.flHomepageDeviceMaskLayer = null;
  }
}

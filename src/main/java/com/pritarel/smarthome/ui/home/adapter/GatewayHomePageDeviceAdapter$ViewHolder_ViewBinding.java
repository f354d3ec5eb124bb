/*
 * Connects a GatewayHomePageDeviceAdapter.ViewHolder to the ten views of its room device layout:
 * picture, name, info and room texts, the light icon, the on and off buttons with their container,
 * and the photo frame layout with its image. unbind clears the same ten fields.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class GatewayHomePageDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GatewayHomePageDeviceAdapter.ViewHolder target;

  @UiThread
  public GatewayHomePageDeviceAdapter$ViewHolder_ViewBinding(
      GatewayHomePageDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHomepageDeviceLightOn = Utils.findRequiredViewAsType(source, R.id.tv_room_device_light_on, "field 'tvHomepageDeviceLightOn'", TextView.class);
    target.tvHomepageDeviceLightOff = Utils.findRequiredViewAsType(source, R.id.tv_room_device_light_off, "field 'tvHomepageDeviceLightOff'", TextView.class);
    target.ivRoomDeviceLight = Utils.findRequiredViewAsType(source, R.id.iv_room_device_light, "field 'ivRoomDeviceLight'", ImageView.class);
    // The light container is only needed as a plain View for its visibility, so it is looked up
    // without a type check.
    target.llHomepageDeviceLight = Utils.findRequiredView(source, R.id.ll_room_device_light, "field 'llHomepageDeviceLight'");
    target.ivRoomDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_room_device_pic, "field 'ivRoomDevicePic'", ImageView.class);
    target.tvRoomDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_room_device_name, "field 'tvRoomDeviceName'", TextView.class);
    target.tvRoomDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_room_device_info, "field 'tvRoomDeviceInfo'", TextView.class);
    target.rlPhotoFramesPic = Utils.findRequiredViewAsType(source, R.id.rl_photo_frames_pic, "field 'rlPhotoFramesPic'", RelativeLayout.class);
    target.ivPhotoFrames = Utils.findRequiredViewAsType(source, R.id.iv_photo_frames, "field 'ivPhotoFrames'", ImageView.class);
    // Every lookup throws if its id is absent from the source, so the layout must contain all ten
    // ids.
    target.tvHomepageDeviceInfoRoom = Utils.findRequiredViewAsType(source, R.id.tv_room_device_info_room, "field 'tvHomepageDeviceInfoRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayHomePageDeviceAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references means the holder no longer keeps hold of the item layout's
    // views.
    target.tvHomepageDeviceLightOn = null;
    target.tvHomepageDeviceLightOff = null;
    target.ivRoomDeviceLight = null;
    target.llHomepageDeviceLight = null;
    target.ivRoomDevicePic = null;
    target.tvRoomDeviceName = null;
    target.tvRoomDeviceInfo = null;
    target.rlPhotoFramesPic = null;
    target.ivPhotoFrames = null;
    target.tvHomepageDeviceInfoRoom = null;
  }
}

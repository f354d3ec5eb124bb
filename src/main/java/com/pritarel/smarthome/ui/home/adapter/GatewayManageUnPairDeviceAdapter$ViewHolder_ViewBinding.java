/*
 * Connects a GatewayManageUnPairDeviceAdapter.ViewHolder to the six views of its device row
 * (device picture, photo frame layout and image, delete icon, name text and checkbox) and clears
 * them again in unbind.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class GatewayManageUnPairDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GatewayManageUnPairDeviceAdapter.ViewHolder target;

  @UiThread
  public GatewayManageUnPairDeviceAdapter$ViewHolder_ViewBinding(
      GatewayManageUnPairDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivRoomSettingsDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_gateway_manage_unpair_device, "field 'ivRoomSettingsDevicePic'", ImageView.class);
    target.rlPhotoFramesPic = Utils.findRequiredViewAsType(source, R.id.rl_photo_frames_pic, "field 'rlPhotoFramesPic'", RelativeLayout.class);
    target.ivPhotoFrames = Utils.findRequiredViewAsType(source, R.id.iv_photo_frames, "field 'ivPhotoFrames'", ImageView.class);
    target.ivRemoveDevice = Utils.findRequiredViewAsType(source, R.id.iv_gateway_manage_unpair_device_delete, "field 'ivRemoveDevice'", ImageView.class);
    target.tvRoomSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_manage_unpair_device, "field 'tvRoomSettingsDeviceName'", TextView.class);
    // The checkbox must be an AppCompatCheckBox in the layout; a missing id or a view of another
    // type makes any of these lookups throw.
    target.cbRoomSettingsDevice = Utils.findRequiredViewAsType(source, R.id.cb_gateway_manage_unpair_device, "field 'cbRoomSettingsDevice'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayManageUnPairDeviceAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the holder no longer keeps the row's views.
    target.ivRoomSettingsDevicePic = null;
    target.rlPhotoFramesPic = null;
    target.ivPhotoFrames = null;
    target.ivRemoveDevice = null;
    target.tvRoomSettingsDeviceName = null;
    target.cbRoomSettingsDevice = null;
  }
}

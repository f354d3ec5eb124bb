/*
 * Fills the single picture field of a HomepageRoomDevicePicAdapter.ViewHolder with the image view
 * looked up by id in the item view, and unbind sets that field back to null.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class HomepageRoomDevicePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageRoomDevicePicAdapter.ViewHolder target;

  @UiThread
  public HomepageRoomDevicePicAdapter$ViewHolder_ViewBinding(HomepageRoomDevicePicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHomepageRoomDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_homepage_room_device_pic, "field 'ivHomepageRoomDevicePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageRoomDevicePicAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomepageRoomDevicePic = null;
  }
}

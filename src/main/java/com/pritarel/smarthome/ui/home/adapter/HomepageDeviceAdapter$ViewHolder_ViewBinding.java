/*
 * Connects the eleven views of a home-page device card to HomepageDeviceAdapter.ViewHolder, and
 * sets them back to null on unbind. The constructor finds each view by id inside `source` and
 * checks it against the field's type, so the card layout must contain every id with a matching
 * view class. Some fields do not follow their id or prefix. The "ll" field is a RelativeLayout,
 * and ivPhotoLightStatue is bound to iv_homepage_device_light. unbind may run once; a second call
 * throws, because `target` is already cleared.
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

/**
 * Class name: com.pritarel.smarthome.ui.home.adapter.HomepageDeviceAdapter$ViewHolder_ViewBinding
 */
public class HomepageDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageDeviceAdapter.ViewHolder target;

  @UiThread
  public HomepageDeviceAdapter$ViewHolder_ViewBinding(HomepageDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHomepageDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_homepage_device_pic, "field 'ivHomepageDevicePic'", ImageView.class);
    // Requested as RelativeLayout despite the "ll" prefix, so the view with this id in the layout
    // must be a RelativeLayout.
    target.llHomepageDeviceLight = Utils.findRequiredViewAsType(source, R.id.ll_homepage_device_light, "field 'llHomepageDeviceLight'", RelativeLayout.class);
    target.tvHomepageDeviceLightOn = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_light_on, "field 'tvHomepageDeviceLightOn'", TextView.class);
    // The field name and the id differ here. A rename must change the id in the layout, the
    // annotation on the holder and this lookup together.
    target.ivPhotoLightStatue = Utils.findRequiredViewAsType(source, R.id.iv_homepage_device_light, "field 'ivPhotoLightStatue'", ImageView.class);
    target.tvHomepageDeviceLightOff = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_light_off, "field 'tvHomepageDeviceLightOff'", TextView.class);
    target.tvHomepageDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_name, "field 'tvHomepageDeviceName'", TextView.class);
    target.tvHomepageDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_info, "field 'tvHomepageDeviceInfo'", TextView.class);
    target.rlPhotoFramesPic = Utils.findRequiredViewAsType(source, R.id.rl_photo_frames_pic, "field 'rlPhotoFramesPic'", RelativeLayout.class);
    target.ivPhotoFrames = Utils.findRequiredViewAsType(source, R.id.iv_photo_frames, "field 'ivPhotoFrames'", ImageView.class);
    target.tvHomepageDeviceInfoRoom = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_info_room, "field 'tvHomepageDeviceInfoRoom'", TextView.class);
    // The mask layer is bound like the other views. The adapter later shows it and gives it its
    // own click listener.
    target.flHomepageDeviceMaskLayer = Utils.findRequiredViewAsType(source, R.id.fl_homepage_device_mask_layer, "field 'flHomepageDeviceMaskLayer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageDeviceAdapter.ViewHolder target = this.target;
    // Clearing `target` first turns any later call into an exception instead of writing nulls into
    // a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomepageDevicePic = null;
    target.llHomepageDeviceLight = null;
    target.tvHomepageDeviceLightOn = null;
    target.ivPhotoLightStatue = null;
    target.tvHomepageDeviceLightOff = null;
    target.tvHomepageDeviceName = null;
    target.tvHomepageDeviceInfo = null;
    target.rlPhotoFramesPic = null;
    target.ivPhotoFrames = null;
    target.tvHomepageDeviceInfoRoom = null;
    target.flHomepageDeviceMaskLayer = null;
  }
}

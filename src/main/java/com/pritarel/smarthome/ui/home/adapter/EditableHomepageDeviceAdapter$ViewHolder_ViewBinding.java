/*
 * Connects each view field of the adapter's row holder to its view in the item layout, and later
 * releases those fields. The constructor looks up every id under the given source view, checks it
 * against the field's widget type and stores it in the holder. It also keeps the holder so that
 * unbind can null the same twelve fields. Each binding can be unbound once; a second unbind call
 * throws.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class EditableHomepageDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, and that null is how a binding
   * is marked as already cleared.
   */
  private EditableHomepageDeviceAdapter.ViewHolder target;

  @UiThread
  public EditableHomepageDeviceAdapter$ViewHolder_ViewBinding(
      EditableHomepageDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception when the id is not found under source or the view
    // has a different class. The quoted text names the field in that error.
    target.ivHomepageDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_homepage_device_pic, "field 'ivHomepageDevicePic'", ImageView.class);
    target.llHomepageDeviceLight = Utils.findRequiredViewAsType(source, R.id.ll_homepage_device_light, "field 'llHomepageDeviceLight'", RelativeLayout.class);
    target.tvHomepageDeviceLightOn = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_light_on, "field 'tvHomepageDeviceLightOn'", TextView.class);
    // The field name and the id name differ here: ivPhotoLightStatue is bound to
    // iv_homepage_device_light.
    target.ivPhotoLightStatue = Utils.findRequiredViewAsType(source, R.id.iv_homepage_device_light, "field 'ivPhotoLightStatue'", ImageView.class);
    target.tvHomepageDeviceLightOff = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_light_off, "field 'tvHomepageDeviceLightOff'", TextView.class);
    target.tvHomepageDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_name, "field 'tvHomepageDeviceName'", TextView.class);
    target.tvHomepageDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_info, "field 'tvHomepageDeviceInfo'", TextView.class);
    target.rlPhotoFramesPic = Utils.findRequiredViewAsType(source, R.id.rl_photo_frames_pic, "field 'rlPhotoFramesPic'", RelativeLayout.class);
    target.ivPhotoFrames = Utils.findRequiredViewAsType(source, R.id.iv_photo_frames, "field 'ivPhotoFrames'", ImageView.class);
    target.tvHomepageDeviceInfoRoom = Utils.findRequiredViewAsType(source, R.id.tv_homepage_device_info_room, "field 'tvHomepageDeviceInfoRoom'", TextView.class);
    target.flHomepageDeviceMaskLayer = Utils.findRequiredViewAsType(source, R.id.fl_homepage_device_mask_layer, "field 'flHomepageDeviceMaskLayer'", FrameLayout.class);
    target.deviceSelectCheckView = Utils.findRequiredViewAsType(source, R.id.device_select_check_view, "field 'deviceSelectCheckView'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditableHomepageDeviceAdapter.ViewHolder target = this.target;
    // target is read and cleared before any field is touched, so a repeated call finds null and
    // fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views after unbinding.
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
    target.deviceSelectCheckView = null;
  }
}

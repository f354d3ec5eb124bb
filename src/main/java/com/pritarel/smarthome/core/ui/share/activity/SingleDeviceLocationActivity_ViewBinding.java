/*
 * Binds the single-device detail screen's views into the activity: text views for the MAC,
 * location and room, version and model, their row containers, two divider lines and a back icon.
 * The constructor fills all ten fields from one root view. Unbind nulls the same ten fields and
 * forbids a second call.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class SingleDeviceLocationActivity_ViewBinding implements Unbinder {
  private SingleDeviceLocationActivity target;

  @UiThread
  public SingleDeviceLocationActivity_ViewBinding(SingleDeviceLocationActivity target) {
    // Passing the decor view makes the lookup span the whole window, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleDeviceLocationActivity_ViewBinding(SingleDeviceLocationActivity target, View source) {
    this.target = target;

    target.mTvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'mTvDeviceMac'", TextView.class);
    target.mTvLocationAndRoom = Utils.findRequiredViewAsType(source, R.id.tv_location_and_room, "field 'mTvLocationAndRoom'", TextView.class);
    // findRequiredView returns these containers and lines as plain View with no type check, and a
    // missing ID still throws.
    target.mLlLocationAndRoom = Utils.findRequiredView(source, R.id.ll_location_and_room, "field 'mLlLocationAndRoom'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_3single_device_location_back, "field 'mIvBack'", ImageView.class);
    target.mVLineVersion = Utils.findRequiredView(source, R.id.v_line_version, "field 'mVLineVersion'");
    target.mLlDeviceVersion = Utils.findRequiredView(source, R.id.ll_device_version, "field 'mLlDeviceVersion'");
    target.mTvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mTvDeviceVersion'", TextView.class);
    target.mVLineModel = Utils.findRequiredView(source, R.id.v_line_model, "field 'mVLineModel'");
    target.mLlDeviceModel = Utils.findRequiredView(source, R.id.ll_device_model, "field 'mLlDeviceModel'");
    target.mTvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'mTvDeviceModel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDeviceLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means the check above fails on any later call, so the fields below are
    // cleared only once.
    this.target = null;

    target.mTvDeviceMac = null;
    target.mTvLocationAndRoom = null;
    target.mLlLocationAndRoom = null;
    target.mIvBack = null;
    target.mVLineVersion = null;
    target.mLlDeviceVersion = null;
    target.mTvDeviceVersion = null;
    target.mVLineModel = null;
    target.mLlDeviceModel = null;
    target.mTvDeviceModel = null;
  }
}

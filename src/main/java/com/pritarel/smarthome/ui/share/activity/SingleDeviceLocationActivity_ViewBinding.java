/*
 * Binds the four views of SingleDeviceLocationActivity into its fields by id, searching a root
 * view, and clears them on unbind. Each lookup throws if the view is absent.
 */
package com.pritarel.smarthome.ui.share.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SingleDeviceLocationActivity_ViewBinding implements Unbinder {
  private SingleDeviceLocationActivity activity;

  @UiThread
  public SingleDeviceLocationActivity_ViewBinding(SingleDeviceLocationActivity activity) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SingleDeviceLocationActivity_ViewBinding(SingleDeviceLocationActivity activity,
      View source) {
    this.activity = activity;

    activity.mTvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'mTvDeviceMac'", TextView.class);
    activity.mTvLocationAndRoom = Utils.findRequiredViewAsType(source, R.id.tv_location_and_room, "field 'mTvLocationAndRoom'", TextView.class);
    // This field is a plain View, so it is looked up with no type check. The other three lookups
    // also require a matching type.
    activity.mLlLocationAndRoom = Utils.findRequiredView(source, R.id.ll_location_and_room, "field 'mLlLocationAndRoom'");
    activity.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_3single_device_location_back, "field 'mIvBack'", ImageView.class);
  }

  /**
   * Subclasses that override this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleDeviceLocationActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind hits the exception above.
    this.activity = null;

    activity.mTvDeviceMac = null;
    activity.mTvLocationAndRoom = null;
    activity.mLlLocationAndRoom = null;
    activity.mIvBack = null;
  }
}

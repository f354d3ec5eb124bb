/*
 * Looks up the realtime, record and setting icon-and-label pairs of a Device8681Activity under a
 * root view and stores them in the activity's fields. unbind reverses this once. The stored target
 * is cleared first, so any later call is rejected.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8681;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8681Activity_ViewBinding implements Unbinder {
  private Device8681Activity target;

  @UiThread
  public Device8681Activity_ViewBinding(Device8681Activity target) {
    // Delegates with the decor view as root, which covers the whole window once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8681Activity_ViewBinding(Device8681Activity target, View source) {
    this.target = target;

    // Throws at once if this id is absent or is not an ImageView, so a layout without the bottom
    // bar cannot bind.
    target.ivBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_realtime, "field 'ivBottomBarRealtime'", ImageView.class);
    target.tvBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_realtime, "field 'tvBottomBarRealtime'", TextView.class);
    target.ivBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_record, "field 'ivBottomBarRecord'", ImageView.class);
    target.tvBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_record, "field 'tvBottomBarRecord'", TextView.class);
    target.ivBottomBarSetting = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_setting, "field 'ivBottomBarSetting'", ImageView.class);
    target.tvBottomBraSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_setting, "field 'tvBottomBraSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields marks the binding as spent even if a later
    // step failed.
    this.target = null;

    target.ivBottomBarRealtime = null;
    target.tvBottomBarRealtime = null;
    target.ivBottomBarRecord = null;
    target.tvBottomBarRecord = null;
    target.ivBottomBarSetting = null;
    target.tvBottomBraSetting = null;
  }
}

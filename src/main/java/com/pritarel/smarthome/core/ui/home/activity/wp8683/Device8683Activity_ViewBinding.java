/*
 * Connects a Device8683Activity to six bottom-bar views, an ImageView and a TextView for each of
 * realtime, record and setting, found under a root view. Later, unbind nulls those fields so the
 * activity no longer holds them. The private target doubles as a one-shot flag between the two
 * steps.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8683Activity_ViewBinding implements Unbinder {
  private Device8683Activity target;

  @UiThread
  public Device8683Activity_ViewBinding(Device8683Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root, so the views can come from a view other than the window, as long as all six
   * ids exist under it.
   */
  @UiThread
  public Device8683Activity_ViewBinding(Device8683Activity target, View source) {
    this.target = target;

    target.ivBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_realtime, "field 'ivBottomBarRealtime'", ImageView.class);
    target.tvBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_realtime, "field 'tvBottomBarRealtime'", TextView.class);
    target.ivBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_record, "field 'ivBottomBarRecord'", ImageView.class);
    target.tvBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_record, "field 'tvBottomBarRecord'", TextView.class);
    target.ivBottomBarSetting = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_setting, "field 'ivBottomBarSetting'", ImageView.class);
    // The target field is spelled tvBottomBraSetting while the id ends in bottom_bar_setting; both
    // must match their declarations.
    target.tvBottomBraSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_setting, "field 'tvBottomBraSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683Activity target = this.target;
    // Unbinding twice is treated as an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBottomBarRealtime = null;
    target.tvBottomBarRealtime = null;
    target.ivBottomBarRecord = null;
    target.tvBottomBarRecord = null;
    target.ivBottomBarSetting = null;
    target.tvBottomBraSetting = null;
  }
}

/*
 * Binds the six bottom-bar icon and label views of a Device8655Activity to its fields by resource
 * id, then clears them on unbind. The target reference is the shared state: binding sets it, and
 * unbind both uses it and guards against a second call.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8655;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8655Activity_ViewBinding implements Unbinder {
  private Device8655Activity target;

  @UiThread
  public Device8655Activity_ViewBinding(Device8655Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8655Activity_ViewBinding(Device8655Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or names another view type; the quoted text names
    // the field in that error.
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
    Device8655Activity target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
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

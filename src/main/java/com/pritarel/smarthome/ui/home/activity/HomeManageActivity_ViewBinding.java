/*
 * Binds the three text views of HomeManageActivity to their layout ids and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given view. Each lookup fails if the id is missing or has the wrong view type. unbind nulls
 * the fields and throws if it is called a second time.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class HomeManageActivity_ViewBinding implements Unbinder {
  private HomeManageActivity target;

  @UiThread
  public HomeManageActivity_ViewBinding(HomeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeManageActivity_ViewBinding(HomeManageActivity target, View source) {
    this.target = target;

    target.tvHomeManageName = Utils.findRequiredViewAsType(source, R.id.tv_home_manage_name, "field 'tvHomeManageName'", TextView.class);
    target.tvHomeManagePosition = Utils.findRequiredViewAsType(source, R.id.tv_home_manage_position, "field 'tvHomeManagePosition'", TextView.class);
    target.tvHomeManageDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_home_manage_device_count, "field 'tvHomeManageDeviceCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeManageName = null;
    target.tvHomeManagePosition = null;
    target.tvHomeManageDeviceCount = null;
  }
}

/*
 * Connects HomeDeviceActivity's three @BindView fields to their views and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given view. Lookup fails if an id is missing or its view has another type. unbind() nulls
 * the target and the fields, so it can succeed only once.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class HomeDeviceActivity_ViewBinding implements Unbinder {
  private HomeDeviceActivity target;

  @UiThread
  public HomeDeviceActivity_ViewBinding(HomeDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDeviceActivity_ViewBinding(HomeDeviceActivity target, View source) {
    this.target = target;

    target.tbHomeDevice = Utils.findRequiredViewAsType(source, R.id.tb_home_device, "field 'tbHomeDevice'", TitleBar.class);
    target.srlHomeDevice = Utils.findRequiredViewAsType(source, R.id.srl_home_device, "field 'srlHomeDevice'", SmartRefreshLayout.class);
    target.rvHomeDevice = Utils.findRequiredViewAsType(source, R.id.rv_home_device, "field 'rvHomeDevice'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDeviceActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbHomeDevice = null;
    target.srlHomeDevice = null;
    target.rvHomeDevice = null;
  }
}

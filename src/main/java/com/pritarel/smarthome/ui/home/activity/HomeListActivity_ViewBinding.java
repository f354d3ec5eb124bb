/*
 * Connects HomeListActivity's refresh layout and recycler view fields to views found by id under
 * the window's decor view or a given root, and clears them in unbind(). Lookup fails if a required
 * view is absent or has the wrong type. After the first unbind() the target is null, so a second
 * call throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class HomeListActivity_ViewBinding implements Unbinder {
  private HomeListActivity target;

  @UiThread
  public HomeListActivity_ViewBinding(HomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeListActivity_ViewBinding(HomeListActivity target, View source) {
    this.target = target;

    target.srlHomeList = Utils.findRequiredViewAsType(source, R.id.srl_home_list, "field 'srlHomeList'", SmartRefreshLayout.class);
    target.rvHomeList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvHomeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlHomeList = null;
    target.rvHomeList = null;
  }
}

/*
 * Finds the title text, refresh layout and list of the home switching screen by id, checks each
 * view's type and assigns it to the activity; unbind sets all three fields back to null. The
 * one-argument constructor searches the activity window's decor view, the other any given root.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class SwitchUserHomeActivity_ViewBinding implements Unbinder {
  private SwitchUserHomeActivity target;

  @UiThread
  public SwitchUserHomeActivity_ViewBinding(SwitchUserHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchUserHomeActivity_ViewBinding(SwitchUserHomeActivity target, View source) {
    this.target = target;

    target.tvSwitchUserHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_switch_user_home_title, "field 'tvSwitchUserHomeTitle'", TextView.class);
    target.srlSwitchUserHome = Utils.findRequiredViewAsType(source, R.id.srl_switch_user_home, "field 'srlSwitchUserHome'", SmartRefreshLayout.class);
    target.rvSwitchUserHome = Utils.findRequiredViewAsType(source, R.id.rv_switch_user_home, "field 'rvSwitchUserHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchUserHomeActivity target = this.target;
    // Throws if unbind has already run, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchUserHomeTitle = null;
    target.srlSwitchUserHome = null;
    target.rvSwitchUserHome = null;
  }
}

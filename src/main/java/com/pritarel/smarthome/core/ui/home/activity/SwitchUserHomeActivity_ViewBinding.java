/*
 * Fills SwitchUserHomeActivity's title text, refresh layout and RecyclerView fields from views
 * found by id, and nulls them on unbind. Binding against the decor view needs the activity's
 * layout inflated first. Each lookup is required, so a missing or wrongly typed view aborts
 * binding at that field.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class SwitchUserHomeActivity_ViewBinding implements Unbinder {
  private SwitchUserHomeActivity target;

  @UiThread
  public SwitchUserHomeActivity_ViewBinding(SwitchUserHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchUserHomeActivity_ViewBinding(SwitchUserHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both presence and class; a failure throws
    // IllegalStateException whose message names tvSwitchUserHomeTitle.
    target.tvSwitchUserHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_switch_user_home_title, "field 'tvSwitchUserHomeTitle'", TextView.class);
    target.srlSwitchUserHome = Utils.findRequiredViewAsType(source, R.id.srl_switch_user_home, "field 'srlSwitchUserHome'", SmartRefreshLayout.class);
    target.rvSwitchUserHome = Utils.findRequiredViewAsType(source, R.id.rv_switch_user_home, "field 'rvSwitchUserHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchUserHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind single-use: a second call throws instead of
    // touching the activity again.
    this.target = null;

    target.tvSwitchUserHomeTitle = null;
    target.srlSwitchUserHome = null;
    target.rvSwitchUserHome = null;
  }
}

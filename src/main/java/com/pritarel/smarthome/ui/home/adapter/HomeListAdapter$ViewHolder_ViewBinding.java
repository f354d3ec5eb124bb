/*
 * Connects the name, count and divider views of one home-list row to HomeListAdapter.ViewHolder,
 * and clears them on unbind. Lookups fail if an id is missing from `source`. A second unbind
 * throws, because `target` is already null by then.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

/**
 * Class name: com.pritarel.smarthome.ui.home.adapter.HomeListAdapter$ViewHolder_ViewBinding
 */
public class HomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.ViewHolder target;

  @UiThread
  public HomeListAdapter$ViewHolder_ViewBinding(HomeListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHomeListHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_list_home_name, "field 'tvHomeListHomeName'", TextView.class);
    target.tvHomeListCount = Utils.findRequiredViewAsType(source, R.id.tv_home_list_count, "field 'tvHomeListCount'", TextView.class);
    // The divider is fetched as a plain View with no type check, because the code only changes its
    // visibility.
    target.vHomeListLine = Utils.findRequiredView(source, R.id.v_home_list_line, "field 'vHomeListLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeListHomeName = null;
    target.tvHomeListCount = null;
    target.vHomeListLine = null;
  }
}

/*
 * Connects a SwitchUserHomeAdapter.NormalViewHolder to its row layout. The constructor finds the
 * home-name and count TextViews and the selection ImageView and stores them in the holder, and
 * unbind clears all three.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SwitchUserHomeAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SwitchUserHomeAdapter.NormalViewHolder target;

  @UiThread
  public SwitchUserHomeAdapter$NormalViewHolder_ViewBinding(
      SwitchUserHomeAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming its field if the layout lacks that id or holds a view
    // of another type. Because the lookups run in order, the first failure stops the rest.
    target.tvSwitchUserHomeName = Utils.findRequiredViewAsType(source, R.id.tv_switch_user_home_name, "field 'tvSwitchUserHomeName'", TextView.class);
    target.tvSwitchUserHomeCount = Utils.findRequiredViewAsType(source, R.id.tv_switch_user_home_count, "field 'tvSwitchUserHomeCount'", TextView.class);
    target.ivSwitchUserHomeSelected = Utils.findRequiredViewAsType(source, R.id.iv_switch_user_home_selected, "field 'ivSwitchUserHomeSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchUserHomeAdapter.NormalViewHolder target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchUserHomeName = null;
    target.tvSwitchUserHomeCount = null;
    target.ivSwitchUserHomeSelected = null;
  }
}

/*
 * Connects a SelectHomeAdapter row holder to its layout by finding the home-name TextView in the
 * row view, and clears that reference in unbind.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SelectHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectHomeAdapter.ViewHolder target;

  @UiThread
  public SelectHomeAdapter$ViewHolder_ViewBinding(SelectHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming tvSelectHomeName when the row layout has no TextView with this
    // id.
    target.tvSelectHomeName = Utils.findRequiredViewAsType(source, R.id.tv_select_home_name, "field 'tvSelectHomeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHomeAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectHomeName = null;
  }
}

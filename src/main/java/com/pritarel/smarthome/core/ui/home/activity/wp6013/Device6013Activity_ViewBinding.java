/*
 * Finds the TabLayout with id tbl_gateway_smart_manage in a view tree, stores it in
 * Device6013Activity.tblInfo, and clears it on unbind. The decor-view constructor needs the layout
 * already attached, and unbind throws if called a second time.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6013;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device6013Activity_ViewBinding implements Unbinder {
  private Device6013Activity target;

  @UiThread
  public Device6013Activity_ViewBinding(Device6013Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6013Activity_ViewBinding(Device6013Activity target, View source) {
    this.target = target;

    target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_gateway_smart_manage, "field 'tblInfo'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6013Activity target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tblInfo = null;
  }
}

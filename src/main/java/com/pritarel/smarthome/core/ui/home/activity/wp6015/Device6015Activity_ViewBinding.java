/*
 * Binds the TabLayout at id tbl_gateway_smart_manage to Device6015Activity.tblInfo and clears it
 * on unbind. This is the same id that Device6013Activity_ViewBinding looks up. unbind throws if
 * called twice.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6015;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device6015Activity_ViewBinding implements Unbinder {
  private Device6015Activity target;

  @UiThread
  public Device6015Activity_ViewBinding(Device6015Activity target) {
    // The decor view is a usable source only after setContentView has run, so this constructor
    // must be called after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6015Activity_ViewBinding(Device6015Activity target, View source) {
    this.target = target;

    target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_gateway_smart_manage, "field 'tblInfo'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6015Activity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tblInfo = null;
  }
}

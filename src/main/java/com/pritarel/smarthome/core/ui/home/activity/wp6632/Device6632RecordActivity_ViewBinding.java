/*
 * Binds one TabLayout, found by id tbl_device_6632_record, to the activity's tblDevice6632Record
 * field, and nulls that field when unbind runs. Unbind throws if it is called again after the
 * target has been cleared.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6632;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device6632RecordActivity_ViewBinding implements Unbinder {
  private Device6632RecordActivity target;

  @UiThread
  public Device6632RecordActivity_ViewBinding(Device6632RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6632RecordActivity_ViewBinding(Device6632RecordActivity target, View source) {
    this.target = target;

    target.tblDevice6632Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_6632_record, "field 'tblDevice6632Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6632RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as cleared so that any later unbind call throws at the null check above.
    this.target = null;

    target.tblDevice6632Record = null;
  }
}

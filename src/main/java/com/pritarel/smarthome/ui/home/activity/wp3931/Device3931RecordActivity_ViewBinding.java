/*
 * Finds the record tab layout of a Device3931RecordActivity by id and assigns it to the activity's
 * field. unbind nulls that field and the target, and throws IllegalStateException if called again.
 */
package com.pritarel.smarthome.ui.home.activity.wp3931;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device3931RecordActivity_ViewBinding implements Unbinder {
  private Device3931RecordActivity targetActivity;

  @UiThread
  public Device3931RecordActivity_ViewBinding(Device3931RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3931RecordActivity_ViewBinding(Device3931RecordActivity target, View source) {
    this.targetActivity = target;

    // findRequiredViewAsType throws if the id is absent from the view tree or the view is not a
    // TabLayout.
    target.tblDevice3931Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_3931_record, "field 'tblDevice3931Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931RecordActivity target = this.targetActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.tblDevice3931Record = null;
  }
}

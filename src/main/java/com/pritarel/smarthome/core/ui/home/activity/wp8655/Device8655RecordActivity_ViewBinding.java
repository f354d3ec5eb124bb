/*
 * Connects the record activity's TabLayout field to the view with id tbl_device_8651_record, and
 * clears that field on unbind(). The constructors only look the view up; unbind() only releases
 * it. The pair must run in that order, and unbind() must not run twice.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8655;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8655RecordActivity_ViewBinding implements Unbinder {
  private Device8655RecordActivity target;

  @UiThread
  public Device8655RecordActivity_ViewBinding(Device8655RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8655RecordActivity_ViewBinding(Device8655RecordActivity target, View source) {
    this.target = target;

    // The lookup throws if no view has this id or if it is not a TabLayout; the quoted field name
    // appears in the error message.
    target.tblDevice8651Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_8651_record, "field 'tblDevice8651Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8655RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblDevice8651Record = null;
  }
}

/*
 * Connects the record activity's TabLayout field to the matching view in its layout, and
 * disconnects it again. The one-argument constructor searches the activity window's decor view.
 * unbind() clears the field so the activity no longer holds the view, and it may be called only
 * once.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8651;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8651RecordActivity_ViewBinding implements Unbinder {
  private Device8651RecordActivity target;

  @UiThread
  public Device8651RecordActivity_ViewBinding(Device8651RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8651RecordActivity_ViewBinding(Device8651RecordActivity target, View source) {
    this.target = target;

    target.tblDevice8651Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_8651_record, "field 'tblDevice8651Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8651RecordActivity target = this.target;
    // A second unbind() finds target already null and throws here, so each binding is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblDevice8651Record = null;
  }
}

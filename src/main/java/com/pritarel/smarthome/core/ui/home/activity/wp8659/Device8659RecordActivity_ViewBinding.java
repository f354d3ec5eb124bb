/*
 * Connects the record activity's TabLayout field to the view with id tbl_device_8659_record, and
 * releases it on unbind(). Construction fills the field from the given root view. unbind() nulls
 * the stored target first and then the activity field, so a repeated call is rejected.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8659;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8659RecordActivity_ViewBinding implements Unbinder {
  private Device8659RecordActivity target;

  @UiThread
  public Device8659RecordActivity_ViewBinding(Device8659RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8659RecordActivity_ViewBinding(Device8659RecordActivity target, View source) {
    this.target = target;

    target.tblDevice8659Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_8659_record, "field 'tblDevice8659Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8659RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means any later unbind() hits the null check
    // above.
    this.target = null;

    target.tblDevice8659Record = null;
  }
}

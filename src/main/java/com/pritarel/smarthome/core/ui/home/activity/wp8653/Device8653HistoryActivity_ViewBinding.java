/*
 * Connects the history activity's TabLayout field to the view with id tbl_device_8653_record, and
 * nulls that field on unbind(). Binding needs a view tree that already holds that id. The stored
 * target doubles as a flag, so only the first unbind() succeeds.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8653;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8653HistoryActivity_ViewBinding implements Unbinder {
  private Device8653HistoryActivity target;

  @UiThread
  public Device8653HistoryActivity_ViewBinding(Device8653HistoryActivity target) {
    // This searches the whole window, so the activity's content view must be set before this runs,
    // or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8653HistoryActivity_ViewBinding(Device8653HistoryActivity target, View source) {
    this.target = target;

    target.tblDevice8653Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_8653_record, "field 'tblDevice8653Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8653HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblDevice8653Record = null;
  }
}

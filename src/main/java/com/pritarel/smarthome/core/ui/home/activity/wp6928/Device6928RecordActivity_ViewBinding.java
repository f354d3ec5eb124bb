/*
 * Connects the record screen's tab strip to a field of the activity and later disconnects it.
 * Binding happens once in a constructor, and unbind may be called only once after that.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6928;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device6928RecordActivity_ViewBinding implements Unbinder {
  private Device6928RecordActivity target;

  @UiThread
  public Device6928RecordActivity_ViewBinding(Device6928RecordActivity target) {
    // Searching from the window's decor view means the activity's content layout must be set
    // before this runs, or the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6928RecordActivity_ViewBinding(Device6928RecordActivity target, View source) {
    this.target = target;

    target.tblDevice6928Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_6928_record, "field 'tblDevice6928Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6928RecordActivity target = this.target;
    // A second unbind finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblDevice6928Record = null;
  }
}

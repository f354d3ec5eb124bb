/*
 * Binds one TabLayout, tbl_device_8216_records, into the 8216 record activity's
 * tblDevice8216Record field and releases it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8216;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8216RecordActivity_ViewBinding implements Unbinder {
  private Device8216RecordActivity target;

  @UiThread
  public Device8216RecordActivity_ViewBinding(Device8216RecordActivity target) {
    // Uses the decor view as the search root, so call this only after the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8216RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only field this binding owns.
    target.tblDevice8216Record = null;
  }

  @UiThread
  public Device8216RecordActivity_ViewBinding(Device8216RecordActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TabLayout.
    target.tblDevice8216Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_8216_records, "field 'tblDevice8216Record'", TabLayout.class);
  }
}

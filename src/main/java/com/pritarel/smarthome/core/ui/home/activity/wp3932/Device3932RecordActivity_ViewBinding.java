/*
 * Assigns the record screen's TabLayout to the activity field and clears it on unbind. Unbind
 * works only once and throws after that.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3932;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device3932RecordActivity_ViewBinding implements Unbinder {
  private Device3932RecordActivity target;

  @UiThread
  public Device3932RecordActivity_ViewBinding(Device3932RecordActivity target) {
    // Looks up views from the decor view, so the layout must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3932RecordActivity_ViewBinding(Device3932RecordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if tbl_device_3932_record is missing or
    // of another type.
    target.tblDevice3932Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_3932_record, "field 'tblDevice3932Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3932RecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tblDevice3932Record = null;
  }
}

/*
 * Binds the records screen's tab layout and back icon by id and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root.
 */
package com.pritarel.smarthome.ui.home.activity.wp8611;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device8611HistoryRecordsActivity_ViewBinding implements Unbinder {
  private Device8611HistoryRecordsActivity target;

  @UiThread
  public Device8611HistoryRecordsActivity_ViewBinding(Device8611HistoryRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8611HistoryRecordsActivity_ViewBinding(Device8611HistoryRecordsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_device_8611_record, "field 'tblInfo'", TabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_device_8611_record_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611HistoryRecordsActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblInfo = null;
    target.ivBack = null;
  }
}

/*
 * Attaches the 8611 record screen's TabLayout and back ImageView to the activity's tblInfo and
 * ivBack fields, and detaches them on unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8611HistoryRecordActivity_ViewBinding implements Unbinder {
  private Device8611HistoryRecordActivity target;

  @UiThread
  public Device8611HistoryRecordActivity_ViewBinding(Device8611HistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8611HistoryRecordActivity_ViewBinding(Device8611HistoryRecordActivity target,
      View source) {
    // The target is kept so that unbind can later reach the same fields; it stays set until unbind
    // runs.
    this.target = target;

    target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_device_8611_record, "field 'tblInfo'", TabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_device_8611_record_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611HistoryRecordActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblInfo = null;
    target.ivBack = null;
  }
}

/*
 * Looks up the tab layout and back image in an activity's view tree, stores them in the activity's
 * fields, and clears them again on unbind. Construction must come first. Unbind may run only once,
 * since a second call finds the target already null and throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6223;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device6223HistoryRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets it to null, and that null also marks the
   * bindings as cleared.
   */
  private Device6223HistoryRecordActivity target;

  @UiThread
  public Device6223HistoryRecordActivity_ViewBinding(Device6223HistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6223HistoryRecordActivity_ViewBinding(Device6223HistoryRecordActivity target,
      View source) {
    this.target = target;

    target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_device_6223_record, "field 'tblInfo'", TabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_device_6223_record_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223HistoryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblInfo = null;
    target.ivBack = null;
  }
}

/*
 * Binds the 8580 record screen's refresh layout and its record list and nulls both on unbind.
 * Construction throws if either view is missing or has the wrong type, and a second unbind throws
 * IllegalStateException rather than clearing the fields again.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8580;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8580RecordActivity_ViewBinding implements Unbinder {
  private Device8580RecordActivity target;

  @UiThread
  public Device8580RecordActivity_ViewBinding(Device8580RecordActivity target) {
    // Uses the decor view so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8580RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a later unbind is caught by the check above.
    this.target = null;

    target.srlDevice8580Record = null;
    target.rvDevice8580RecordList = null;
  }

  @UiThread
  public Device8580RecordActivity_ViewBinding(Device8580RecordActivity target, View source) {
    this.target = target;

    // The refresh container must be a SmartRefreshLayout under srl_device_8580_record.
    target.srlDevice8580Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8580_record, "field 'srlDevice8580Record'", SmartRefreshLayout.class);
    // The list must be a RecyclerView under rv_device_8580_record_list.
    target.rvDevice8580RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_8580_record_list, "field 'rvDevice8580RecordList'", RecyclerView.class);
  }
}

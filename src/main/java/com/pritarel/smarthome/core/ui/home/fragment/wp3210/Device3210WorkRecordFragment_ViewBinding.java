/*
 * Binds a SmartRefreshLayout and an AutoLoadRecyclerView from the layout into a
 * Device3210WorkRecordFragment and nulls both in unbind(). Both lookups cast to their declared
 * types and throw, naming the field, if the id is absent or the class differs.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class Device3210WorkRecordFragment_ViewBinding implements Unbinder {
  private Device3210WorkRecordFragment target;

  @UiThread
  public Device3210WorkRecordFragment_ViewBinding(Device3210WorkRecordFragment target,
      View source) {
    this.target = target;

    target.srlDevice3210WorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3210_work_record, "field 'srlDevice3210WorkRecord'", SmartRefreshLayout.class);
    target.rvDevice3210WorkRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_3210_work_record_info, "field 'rvDevice3210WorkRecordInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local while the instance field is cleared, so a second unbind() throws instead
    // of running again.
    Device3210WorkRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlDevice3210WorkRecord = null;
    target.rvDevice3210WorkRecordInfo = null;
  }
}

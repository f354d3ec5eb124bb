/*
 * Binds the refresh layout and the record list of a Device8651WorkRecordFragment from an inflated
 * layout and clears both on unbind. The fragment must not use either field after unbind, and
 * unbind may run once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class Device8651WorkRecordFragment_ViewBinding implements Unbinder {
  private Device8651WorkRecordFragment target;

  @UiThread
  public Device8651WorkRecordFragment_ViewBinding(Device8651WorkRecordFragment target, View source) {
    this.target = target;

    // SmartRefreshLayout comes from the SmartRefreshLayout library and AutoLoadRecyclerView from
    // the project. Each id must hold that class or a subclass, or findRequiredViewAsType throws
    // IllegalStateException.
    target.srlDevice8651WorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_8651_work_record, "field 'srlDevice8651WorkRecord'", SmartRefreshLayout.class);
    target.rvDevice8651WorkRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_8651_work_record_info, "field 'rvDevice8651WorkRecordInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8651WorkRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.srlDevice8651WorkRecord = null;
    target.rvDevice8651WorkRecordInfo = null;
  }
}

/*
 * Binds a pull-to-refresh container and an AutoLoadRecyclerView to Device3211WWorkRecordFragment
 * and clears both in unbind. unbind throws if the binding was already cleared.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class Device3211WWorkRecordFragment_ViewBinding implements Unbinder {
  private Device3211WWorkRecordFragment fragment;

  @UiThread
  public Device3211WWorkRecordFragment_ViewBinding(Device3211WWorkRecordFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.srlDevice3210WorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3210_work_record, "field 'srlDevice3210WorkRecord'", SmartRefreshLayout.class);
    // The list is cast to AutoLoadRecyclerView, so a plain RecyclerView under this id fails the
    // type check at bind time.
    fragment.rvDevice3210WorkRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_3210_work_record_info, "field 'rvDevice3210WorkRecordInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3211WWorkRecordFragment target = fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    target.srlDevice3210WorkRecord = null;
    target.rvDevice3210WorkRecordInfo = null;
  }
}

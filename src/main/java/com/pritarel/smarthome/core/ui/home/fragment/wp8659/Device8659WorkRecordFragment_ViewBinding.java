/*
 * Binds the work-record fragment's refresh container and its auto-loading list to views in source,
 * and clears both in unbind. The list view must be AutoLoadRecyclerView or a subclass, or binding
 * throws. Unbind works only once, since it nulls the stored fragment and throws if called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class Device8659WorkRecordFragment_ViewBinding implements Unbinder {
  private Device8659WorkRecordFragment fragment;

  @UiThread
  public Device8659WorkRecordFragment_ViewBinding(Device8659WorkRecordFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.srlDevice8659WorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_8659_work_record, "field 'srlDevice8659WorkRecord'", SmartRefreshLayout.class);
    fragment.rvDevice8659WorkRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_8659_work_record_info, "field 'rvDevice8659WorkRecordInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8659WorkRecordFragment target = this.fragment;
    // This guard turns a second unbind into an immediate exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After these assignments the fragment no longer holds the list or the refresh view, so it
    // must not use either field until it is bound again.
    target.srlDevice8659WorkRecord = null;
    target.rvDevice8659WorkRecordInfo = null;
  }
}

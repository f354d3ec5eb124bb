/*
 * Binds the SmartRefreshLayout and AutoLoadRecyclerView of Device3931AnionRecordFragment from the
 * given root view and clears them again on unbind, which works once per instance.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class Device3931AnionRecordFragment_ViewBinding implements Unbinder {
  private Device3931AnionRecordFragment target;

  @UiThread
  public Device3931AnionRecordFragment_ViewBinding(Device3931AnionRecordFragment target,
      View source) {
    this.target = target;

    // The UV and move record bindings look up these same two ids, so all three fragments expect
    // the same view ids in their roots.
    target.srlDevice3931AnionRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3931_uv_anion_move_record, "field 'srlDevice3931AnionRecord'", SmartRefreshLayout.class);
    target.rvDevice3931AnionRecord = Utils.findRequiredViewAsType(source, R.id.rv_device_3931_uv_anion_move_record, "field 'rvDevice3931AnionRecord'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931AnionRecordFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlDevice3931AnionRecord = null;
    target.rvDevice3931AnionRecord = null;
  }
}

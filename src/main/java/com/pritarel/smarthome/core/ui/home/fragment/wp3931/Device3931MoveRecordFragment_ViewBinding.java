/*
 * Binds the SmartRefreshLayout and AutoLoadRecyclerView of Device3931MoveRecordFragment from the
 * given root, then nulls them on unbind, which fails if called twice.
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

public class Device3931MoveRecordFragment_ViewBinding implements Unbinder {
  private Device3931MoveRecordFragment target;

  @UiThread
  public Device3931MoveRecordFragment_ViewBinding(Device3931MoveRecordFragment target,
      View source) {
    this.target = target;

    // Uses the same ids as the anion and UV record bindings but writes to this fragment's own
    // fields. The quoted names are used only in the error message when a lookup fails.
    target.srlDevice3931MoveRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3931_uv_anion_move_record, "field 'srlDevice3931MoveRecord'", SmartRefreshLayout.class);
    target.rvDevice3931MoveRecord = Utils.findRequiredViewAsType(source, R.id.rv_device_3931_uv_anion_move_record, "field 'rvDevice3931MoveRecord'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931MoveRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlDevice3931MoveRecord = null;
    target.rvDevice3931MoveRecord = null;
  }
}

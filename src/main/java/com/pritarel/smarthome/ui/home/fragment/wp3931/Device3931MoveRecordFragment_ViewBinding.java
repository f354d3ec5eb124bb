/*
 * Binds the refresh layout and auto-loading list of the 3931 move record screen into the
 * fragment's fields, and clears them again. The constructor finds both views by id in the given
 * root and fails if either is missing or of the wrong type; unbind nulls both fields and may run
 * only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class Device3931MoveRecordFragment_ViewBinding implements Unbinder {
  private Device3931MoveRecordFragment target;

  @UiThread
  public Device3931MoveRecordFragment_ViewBinding(Device3931MoveRecordFragment target, View source) {
    this.target = target;

    target.srlDevice3931MoveRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3931_uv_anion_move_record, "field 'srlDevice3931MoveRecord'", SmartRefreshLayout.class);
    target.rvDevice3931MoveRecord = Utils.findRequiredViewAsType(source, R.id.rv_device_3931_uv_anion_move_record, "field 'rvDevice3931MoveRecord'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931MoveRecordFragment target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlDevice3931MoveRecord = null;
    target.rvDevice3931MoveRecord = null;
  }
}

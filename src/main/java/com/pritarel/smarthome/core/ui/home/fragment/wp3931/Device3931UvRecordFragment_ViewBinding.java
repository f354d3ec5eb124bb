/*
 * Binds the SmartRefreshLayout and AutoLoadRecyclerView of Device3931UvRecordFragment from the
 * given root view and nulls both on unbind, which is allowed once.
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

public class Device3931UvRecordFragment_ViewBinding implements Unbinder {
  private Device3931UvRecordFragment target;

  @UiThread
  public Device3931UvRecordFragment_ViewBinding(Device3931UvRecordFragment target, View source) {
    this.target = target;

    // Shares its ids with the anion and move record bindings. Either view being missing or of
    // another class throws IllegalStateException during construction.
    target.srlDevice3931UvRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3931_uv_anion_move_record, "field 'srlDevice3931UvRecord'", SmartRefreshLayout.class);
    target.rvDevice3931UvRecord = Utils.findRequiredViewAsType(source, R.id.rv_device_3931_uv_anion_move_record, "field 'rvDevice3931UvRecord'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931UvRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a later unbind fails at the check above.
    this.target = null;

    target.srlDevice3931UvRecord = null;
    target.rvDevice3931UvRecord = null;
  }
}

/*
 * Binds the refresh layout and record list of a Device1103TouchRecordFragment from its root view,
 * and clears both fields again on unbind, following the same one-shot Unbinder pattern.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device1103TouchRecordFragment_ViewBinding implements Unbinder {
  private Device1103TouchRecordFragment target;

  @UiThread
  public Device1103TouchRecordFragment_ViewBinding(Device1103TouchRecordFragment target,
      View source) {
    this.target = target;

    // Both lookups also check the view's class, so a layout that puts a different widget type
    // under one of these ids fails here rather than later in the fragment.
    target.mSrlDevice1103Record = Utils.findRequiredViewAsType(source, R.id.srl_device_1103_record, "field 'mSrlDevice1103Record'", SmartRefreshLayout.class);
    target.mRvDevice1103Record = Utils.findRequiredViewAsType(source, R.id.rv_device_1103_record, "field 'mRvDevice1103Record'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1103TouchRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlDevice1103Record = null;
    target.mRvDevice1103Record = null;
  }
}

/*
 * Connects a Device8626LightRecordFragment to a SmartRefreshLayout and a RecyclerView located by
 * id in its inflated view, and undoes that in unbind. The fragment's two fields are valid only
 * between construction and unbind; unbind throws IllegalStateException if it is called a second
 * time.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8626LightRecordFragment_ViewBinding implements Unbinder {
  private Device8626LightRecordFragment device8626LightRecordFragment;

  @UiThread
  public Device8626LightRecordFragment_ViewBinding(
      Device8626LightRecordFragment device8626LightRecordFragment, View source) {
    this.device8626LightRecordFragment = device8626LightRecordFragment;
    // Assignments happen one at a time, so a failure on the second lookup leaves this first field
    // already assigned.
    device8626LightRecordFragment.mSrl8626LightRecord = Utils.findRequiredViewAsType(source, R.id.srl_8626_light_record, "field 'mSrl8626LightRecord'", SmartRefreshLayout.class);
    device8626LightRecordFragment.mRv8626LightRecord = Utils.findRequiredViewAsType(source, R.id.rv_8626_light_record, "field 'mRv8626LightRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8626LightRecordFragment target = device8626LightRecordFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    device8626LightRecordFragment = null;

    target.mSrl8626LightRecord = null;
    target.mRv8626LightRecord = null;
  }
}

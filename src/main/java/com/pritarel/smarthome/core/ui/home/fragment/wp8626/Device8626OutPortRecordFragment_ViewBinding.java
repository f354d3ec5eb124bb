/*
 * Binds the outlet record screen's refresh layout and list into a Device8626OutPortRecordFragment
 * and releases them in unbind. The constructor throws IllegalStateException if either id is
 * missing from the layout or resolves to another view class.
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

public class Device8626OutPortRecordFragment_ViewBinding implements Unbinder {
  private Device8626OutPortRecordFragment device8626OutPortRecordFragment;

  @UiThread
  public Device8626OutPortRecordFragment_ViewBinding(
      Device8626OutPortRecordFragment device8626OutPortRecordFragment, View source) {
    this.device8626OutPortRecordFragment = device8626OutPortRecordFragment;
    device8626OutPortRecordFragment.mSrl8626OutletRecord = Utils.findRequiredViewAsType(source, R.id.srl_8626_outlet_record, "field 'mSrl8626OutletRecord'", SmartRefreshLayout.class);
    device8626OutPortRecordFragment.mRv8626OutletRecord = Utils.findRequiredViewAsType(source, R.id.rv_8626_outlet_record, "field 'mRv8626OutletRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Holding the target in a local lets the binding field be nulled first, so any repeated unbind
    // hits the check below and throws rather than clearing twice.
    Device8626OutPortRecordFragment target = device8626OutPortRecordFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    device8626OutPortRecordFragment = null;

    target.mSrl8626OutletRecord = null;
    target.mRv8626OutletRecord = null;
  }
}

/*
 * Does the same binding for the received-devices fragment: a list, its refresh wrapper and an
 * empty-state view are fetched by id from source and stored on the target, then set back to null
 * by unbind.
 */
package com.pritarel.smarthome.core.ui.share.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class ReceivedSharedDeviceFragment_ViewBinding implements Unbinder {
  private ReceivedSharedDeviceFragment target;

  @UiThread
  public ReceivedSharedDeviceFragment_ViewBinding(ReceivedSharedDeviceFragment target,
      View source) {
    this.target = target;

    target.mRvReceivedSharedDevice = Utils.findRequiredViewAsType(source, R.id.rv_received_shared_device, "field 'mRvReceivedSharedDevice'", RecyclerView.class);
    target.mSrlReceivedSharedDevice = Utils.findRequiredViewAsType(source, R.id.srl_received_shared_device, "field 'mSrlReceivedSharedDevice'", SmartRefreshLayout.class);
    // The empty view is fetched without a type check, so it stays a plain View.
    target.mEmptyDataView = Utils.findRequiredView(source, R.id.ll_empty_received_shared_device, "field 'mEmptyDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedSharedDeviceFragment target = this.target;
    // Clearing this.target first makes a second unbind fail at this check instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReceivedSharedDevice = null;
    target.mSrlReceivedSharedDevice = null;
    target.mEmptyDataView = null;
  }
}

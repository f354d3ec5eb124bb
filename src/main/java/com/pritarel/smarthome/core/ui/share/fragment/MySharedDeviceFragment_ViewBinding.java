/*
 * Binds three views of a shared-device list screen into a fragment's fields by looking each id up
 * under a given root view, and later clears them again. The constructor must run once the
 * fragment's layout exists; unbind reverses the binding once, after which the target reference is
 * null.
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

public class MySharedDeviceFragment_ViewBinding implements Unbinder {
  private MySharedDeviceFragment target;

  @UiThread
  public MySharedDeviceFragment_ViewBinding(MySharedDeviceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source, and the quoted field name appears in
    // that error message.
    target.mRvMySharedDevice = Utils.findRequiredViewAsType(source, R.id.rv_my_shared_device, "field 'mRvMySharedDevice'", RecyclerView.class);
    target.mSrlMySharedDevice = Utils.findRequiredViewAsType(source, R.id.srl_my_shared_device, "field 'mSrlMySharedDevice'", SmartRefreshLayout.class);
    target.mEmptyDataView = Utils.findRequiredView(source, R.id.ll_empty_my_shared_device, "field 'mEmptyDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MySharedDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMySharedDevice = null;
    target.mSrlMySharedDevice = null;
    target.mEmptyDataView = null;
  }
}

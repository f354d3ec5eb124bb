/*
 * Binds the refresh layout and auto-loading list of a GatewaySmartManageFragment from its inflated
 * view, and clears both references on unbind so the fragment no longer points into that view tree.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6013;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class GatewaySmartManageFragment_ViewBinding implements Unbinder {
  private GatewaySmartManageFragment target;

  @UiThread
  public GatewaySmartManageFragment_ViewBinding(GatewaySmartManageFragment target, View source) {
    this.target = target;

    // Both ids are required: an absent id or a view of another class throws IllegalStateException
    // while the fragment is being bound.
    target.srlInfo = Utils.findRequiredViewAsType(source, R.id.srl_info_6013_manage, "field 'srlInfo'", SmartRefreshLayout.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info_6013_manage, "field 'rvInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewaySmartManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlInfo = null;
    target.rvInfo = null;
  }
}

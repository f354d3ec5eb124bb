/*
 * Attaches a SmartRefreshLayout and an AutoLoadRecyclerView from the view tree of
 * GwUnPairDeviceActivity to its srlInfo and rvInfo fields, and releases both on unbind. Each found
 * view is cast to the named class, so the layout must hold those exact types, or subclasses, at
 * the two ids.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6013;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class GwUnPairDeviceActivity_ViewBinding implements Unbinder {
  private GwUnPairDeviceActivity target;

  @UiThread
  public GwUnPairDeviceActivity_ViewBinding(GwUnPairDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GwUnPairDeviceActivity_ViewBinding(GwUnPairDeviceActivity target, View source) {
    this.target = target;

    target.srlInfo =
        Utils.findRequiredViewAsType(source, R.id.srl_gtw_manage_unpair_device, "field 'srlInfo'", SmartRefreshLayout.class);
    // AutoLoadRecyclerView is the project's own view class, so a plain RecyclerView placed at this
    // id would fail the type check and throw.
    target.rvInfo =
        Utils.findRequiredViewAsType(source, R.id.alrcv_gtw_manage_unpair_device, "field 'rvInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GwUnPairDeviceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.srlInfo = null;
    target.rvInfo = null;
  }
}

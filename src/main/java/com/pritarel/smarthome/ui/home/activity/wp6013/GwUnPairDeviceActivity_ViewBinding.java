/*
 * Wires the unpaired-device screen's SmartRefreshLayout and AutoLoadRecyclerView into
 * GwUnPairDeviceActivity, and nulls them on unbind. The one-argument constructor searches from the
 * window's decor view. Each lookup throws, naming the field, if its id is missing or has the wrong
 * type.
 */
package com.pritarel.smarthome.ui.home.activity.wp6013;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class GwUnPairDeviceActivity_ViewBinding implements Unbinder {
  private GwUnPairDeviceActivity target;

  @UiThread
  public GwUnPairDeviceActivity_ViewBinding(GwUnPairDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GwUnPairDeviceActivity_ViewBinding(GwUnPairDeviceActivity target, View source) {
    this.target = target;

    // These fields must be set before the activity's initView and setListener use them, or those
    // calls would dereference null.
    target.srlInfo = Utils.findRequiredViewAsType(source, R.id.srl_gtw_manage_unpair_device, "field 'srlInfo'", SmartRefreshLayout.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.alrcv_gtw_manage_unpair_device, "field 'rvInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GwUnPairDeviceActivity target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlInfo = null;
    target.rvInfo = null;
  }
}

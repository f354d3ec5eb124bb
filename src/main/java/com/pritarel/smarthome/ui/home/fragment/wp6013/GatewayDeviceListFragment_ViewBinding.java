/*
 * Binds the four view fields of GatewayDeviceListFragment to views in its layout by ID and clears
 * them again on unbind. The constructor must run on a view that already contains the layout,
 * because each lookup is required and fails when its ID is absent. unbind may be called only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6013;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class GatewayDeviceListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private GatewayDeviceListFragment target;

  @UiThread
  public GatewayDeviceListFragment_ViewBinding(GatewayDeviceListFragment target, View source) {
    this.target = target;

    target.cvRoomDevice = Utils.findRequiredViewAsType(source, R.id.cv_gateway_homepage_add, "field 'cvRoomDevice'", CardView.class);
    target.srlRoomDevice = Utils.findRequiredViewAsType(source, R.id.srl_gateway_homepage_add, "field 'srlRoomDevice'", SmartRefreshLayout.class);
    target.rvRoomDevice = Utils.findRequiredViewAsType(source, R.id.rv_gateway_homepage_add, "field 'rvRoomDevice'", AutoLoadRecyclerView.class);
    // flDeviceListParent is looked up as a plain View, so no type is checked for it.
    target.flDeviceListParent = Utils.findRequiredView(source, R.id.fl_device_list_parent, "field 'flDeviceListParent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayDeviceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvRoomDevice = null;
    target.srlRoomDevice = null;
    target.rvRoomDevice = null;
    target.flDeviceListParent = null;
  }
}

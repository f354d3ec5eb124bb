/*
 * Binds the card, refresh layout, auto-loading list and parent container of the gateway device
 * list screen from a GatewayDeviceListFragment's inflated view into its fields, and nulls them on
 * unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6013;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class GatewayDeviceListFragment_ViewBinding implements Unbinder {
  private GatewayDeviceListFragment target;

  @UiThread
  public GatewayDeviceListFragment_ViewBinding(GatewayDeviceListFragment target, View source) {
    this.target = target;

    target.cvRoomDevice = Utils.findRequiredViewAsType(source, R.id.cv_gateway_homepage_add, "field 'cvRoomDevice'", CardView.class);
    // srlRoomDevice and rvRoomDevice are cast to SmartRefreshLayout and AutoLoadRecyclerView, so
    // these layout ids must point at those classes or their subclasses.
    target.srlRoomDevice = Utils.findRequiredViewAsType(source, R.id.srl_gateway_homepage_add, "field 'srlRoomDevice'", SmartRefreshLayout.class);
    target.rvRoomDevice = Utils.findRequiredViewAsType(source, R.id.rv_gateway_homepage_add, "field 'rvRoomDevice'", AutoLoadRecyclerView.class);
    target.flDeviceListParent = Utils.findRequiredView(source, R.id.fl_device_list_parent, "field 'flDeviceListParent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayDeviceListFragment target = this.target;
    // A null target here means unbind already ran, and the exception reports that instead of
    // failing on a field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvRoomDevice = null;
    target.srlRoomDevice = null;
    target.rvRoomDevice = null;
    target.flDeviceListParent = null;
  }
}

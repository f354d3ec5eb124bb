/*
 * Fills the two view fields of a gateway equipment-type row holder, its image and its name text,
 * with views looked up by id in the row's source view, and nulls them again on unbind. The binding
 * keeps the holder only until unbind, so unbind works once: a second call finds the reference
 * already null and throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class QueryGatewayEquipmentDeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QueryGatewayEquipmentDeviceListAdapter.ViewHolder holder;

  @UiThread
  public QueryGatewayEquipmentDeviceListAdapter$ViewHolder_ViewBinding(
      QueryGatewayEquipmentDeviceListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ivGateway = Utils.findRequiredViewAsType(source, R.id.iv_gateway, "field 'ivGateway'", ImageView.class);
    holder.tvGatewayName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_name, "field 'tvGatewayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryGatewayEquipmentDeviceListAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivGateway = null;
    holder.tvGatewayName = null;
  }
}

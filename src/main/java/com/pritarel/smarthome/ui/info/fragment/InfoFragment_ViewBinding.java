/*
 * Connects InfoFragment's view fields to the views in its inflated layout, and disconnects them
 * again. The constructor looks up each view by id in source and assigns it to the matching field.
 * unbind clears the fields and may run only once.
 */
package com.pritarel.smarthome.ui.info.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if source lacks the id or the
    // view has another type.
    target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_info, "field 'tblInfo'", TabLayout.class);
    target.tblInfoDeviceType = Utils.findRequiredViewAsType(source, R.id.tbl_info_device_type, "field 'tblInfoDeviceType'", TabLayout.class);
    target.tvInfoSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_info_search_tip, "field 'tvInfoSearchTip'", TextView.class);
    target.srlInfo = Utils.findRequiredViewAsType(source, R.id.srl_info, "field 'srlInfo'", SmartRefreshLayout.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second call to unbind throw.
    this.target = null;

    target.tblInfo = null;
    target.tblInfoDeviceType = null;
    target.tvInfoSearchTip = null;
    target.srlInfo = null;
    target.rvInfo = null;
  }
}

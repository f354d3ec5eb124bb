/*
 * Finds five views by id inside the root view it is handed and stores them, cast to their declared
 * widget classes, into fields of an InfoFragment; unbind later sets those same fields back to
 * null. The constructor must run before the fragment reads any of these fields, and one binding
 * can be cleared only once.
 */
package com.pritarel.smarthome.core.ui.info.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment infoFragment;

  /**
   * The caller supplies the fragment's inflated root view, since no one-argument form exists here.
   * If an id is absent from that view or holds a view of another class, findRequiredViewAsType
   * throws IllegalStateException, and the quoted field text names the culprit in the message.
   */
  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.infoFragment = target;

    target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_info, "field 'tblInfo'", TabLayout.class);
    target.tblInfoDeviceType = Utils.findRequiredViewAsType(source, R.id.tbl_info_device_type, "field 'tblInfoDeviceType'", TabLayout.class);
    target.tvInfoSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_info_search_tip, "field 'tvInfoSearchTip'", TextView.class);
    target.srlInfo = Utils.findRequiredViewAsType(source, R.id.srl_info, "field 'srlInfo'", SmartRefreshLayout.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.infoFragment;
    // The stored fragment reference also acts as the bound flag, so a second unbind call finds
    // null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.infoFragment = null;

    target.tblInfo = null;
    target.tblInfoDeviceType = null;
    target.tvInfoSearchTip = null;
    target.srlInfo = null;
    target.rvInfo = null;
  }
}

/*
 * Binds the fragment's refresh layout and list view from the inflated view by ID, and clears both
 * again on unbind.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6013;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class GatewaySmartManageFragment_ViewBinding implements Unbinder {
    private GatewaySmartManageFragment target;

    @UiThread
    public GatewaySmartManageFragment_ViewBinding(GatewaySmartManageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the ID is missing from the layout or has another view
        // type.
        target.srlInfo = Utils.findRequiredViewAsType(source, R.id.srl_info_6013_manage, "field 'srlInfo'", SmartRefreshLayout.class);
        target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info_6013_manage, "field 'rvInfo'", AutoLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GatewaySmartManageFragment target = this.target;
        // Clearing target makes a second unbind call throw instead of silently nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlInfo = null;
        target.rvInfo = null;
    }
}

/*
 * Binds a HomeDeviceActivity's TitleBar, SmartRefreshLayout and AutoLoadRecyclerView from its
 * layout to the activity's fields. unbind() clears them. The constructor binds once, and unbind()
 * may follow only once.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class HomeDeviceActivity_ViewBinding implements Unbinder {
    private HomeDeviceActivity target;

    @UiThread
    public HomeDeviceActivity_ViewBinding(HomeDeviceActivity target) {
        // Searches from the decor view, so the layout must already be inflated into the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeDeviceActivity_ViewBinding(HomeDeviceActivity target, View source) {
        this.target = target;

        // Each lookup checks both the id and the exact view type. For example, a plain
        // RecyclerView under rv_home_device would fail the AutoLoadRecyclerView cast.
        target.tbHomeDevice = Utils.findRequiredViewAsType(source, R.id.tb_home_device, "field 'tbHomeDevice'", TitleBar.class);
        target.srlHomeDevice = Utils.findRequiredViewAsType(source, R.id.srl_home_device, "field 'srlHomeDevice'", SmartRefreshLayout.class);
        target.rvHomeDevice = Utils.findRequiredViewAsType(source, R.id.rv_home_device, "field 'rvHomeDevice'", AutoLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDeviceActivity target = this.target;
        if (target == null) {
            // Throws on a repeated unbind(), since the target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tbHomeDevice = null;
        target.srlHomeDevice = null;
        target.rvHomeDevice = null;
    }
}

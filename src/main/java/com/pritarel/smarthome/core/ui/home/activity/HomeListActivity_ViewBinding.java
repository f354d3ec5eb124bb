/*
 * Binds a HomeListActivity's SmartRefreshLayout and RecyclerView from its layout to the activity's
 * fields. unbind() nulls both fields and the target, and it may be called only once.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class HomeListActivity_ViewBinding implements Unbinder {
    private HomeListActivity target;

    @UiThread
    public HomeListActivity_ViewBinding(HomeListActivity target) {
        // Uses the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeListActivity_ViewBinding(HomeListActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or the type does not
        // match.
        target.srlHomeList = Utils.findRequiredViewAsType(source, R.id.srl_home_list, "field 'srlHomeList'", SmartRefreshLayout.class);
        target.rvHomeList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvHomeList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeListActivity target = this.target;
        if (target == null) {
            // A null target marks an already-finished unbind(), so this call fails.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srlHomeList = null;
        target.rvHomeList = null;
    }
}

/*
 * Wires four required views from the appointments layout root into fields of the fragment. unbind
 * drops those references again so the fragment no longer holds them, and it refuses to run twice
 * on the same binder.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device6851AppointsFragment_ViewBinding implements Unbinder {
    private Device6851AppointsFragment target;

    @UiThread
    public Device6851AppointsFragment_ViewBinding(Device6851AppointsFragment target, View source) {
        this.target = target;
        // The lookups run in order, so a missing or mistyped id throws part-way through and leaves
        // the fields after it unassigned.
        target.mIvBack6851Appoints = Utils.findRequiredViewAsType(source, R.id.iv_back_6851_appoints, "field 'mIvBack6851Appoints'", ImageView.class);
        target.mRv6851Appoints = Utils.findRequiredViewAsType(source, R.id.rv_6851_appoints, "field 'mRv6851Appoints'", RecyclerView.class);
        target.mTvAdd6851Appoints = Utils.findRequiredViewAsType(source, R.id.tv_add_6851_appoints, "field 'mTvAdd6851Appoints'", TextView.class);
        target.mSrl6851Appoints = Utils.findRequiredViewAsType(source, R.id.srl_6851_appoints, "field 'mSrl6851Appoints'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Device6851AppointsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target before the fields makes any later unbind call hit the null check
        // and throw rather than touch the fragment again.
        this.target = null;
        target.mIvBack6851Appoints = null;
        target.mRv6851Appoints = null;
        target.mTvAdd6851Appoints = null;
        target.mSrl6851Appoints = null;
    }
}

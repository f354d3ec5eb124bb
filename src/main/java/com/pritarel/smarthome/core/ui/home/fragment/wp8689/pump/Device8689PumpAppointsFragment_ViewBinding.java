/*
 * Wires five views of the pump appointment list screen into fields of a
 * Device8689PumpAppointsFragment and clears them later. The constructor looks up each id under the
 * given root view and stores the result on the fragment. unbind nulls the same fields and drops
 * the fragment reference, and it can succeed only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.pump;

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

public class Device8689PumpAppointsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is what makes a second unbind throw.
     */
    private Device8689PumpAppointsFragment target;

    /**
     * Must run on the main thread. A missing id throws IllegalStateException naming the field, and
     * any fields bound before it stay set.
     */
    @UiThread
    public Device8689PumpAppointsFragment_ViewBinding(Device8689PumpAppointsFragment target, View source) {
        this.target = target;

        target.mIv8621cAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_back, "field 'mIv8621cAppointsBack'", ImageView.class);
        target.mRv8621cAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_appoints, "field 'mRv8621cAppoints'", RecyclerView.class);
        target.mTv8621cAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_add, "field 'mTv8621cAppointsAdd'", TextView.class);
        target.mSrl8621cAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_appoints, "field 'mSrl8621cAppoints'", SmartRefreshLayout.class);
        target.mTv8621pAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_title, "field 'mTv8621pAppointTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8689PumpAppointsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv8621cAppointsBack = null;
        target.mRv8621cAppoints = null;
        target.mTv8621cAppointsAdd = null;
        target.mSrl8621cAppoints = null;
        target.mTv8621pAppointTitle = null;
    }
}

/*
 * Binds the appointments-list fragment's five widgets by id from a root view and nulls them again
 * on unbind, which may run only once per binding. The constructor must finish before unbind, since
 * unbind reads the stored target to decide whether it was already cleared.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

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

public class Device8681PumpAppointsFragment_ViewBinding implements Unbinder {
    private Device8681PumpAppointsFragment target;

    @UiThread
    public Device8681PumpAppointsFragment_ViewBinding(Device8681PumpAppointsFragment target, View source) {
        this.target = target;

        // Found through an id with a tv_ prefix but checked as an ImageView; the lookup throws
        // IllegalStateException if the view at that id is not an ImageView.
        target.mIv8621cAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_back, "field 'mIv8621cAppointsBack'", ImageView.class);
        target.mRv8621cAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_appoints, "field 'mRv8621cAppoints'", RecyclerView.class);
        target.mTv8621cAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_add, "field 'mTv8621cAppointsAdd'", TextView.class);
        // The layout must use SmartRefreshLayout or a subclass at this id, or the typed lookup
        // throws.
        target.mSrl8621cAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_appoints, "field 'mSrl8621cAppoints'", SmartRefreshLayout.class);
        target.mTv8621pAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_title, "field 'mTv8621pAppointTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8681PumpAppointsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIv8621cAppointsBack = null;
        target.mRv8621cAppoints = null;
        target.mTv8621cAppointsAdd = null;
        target.mSrl8621cAppoints = null;
        target.mTv8621pAppointTitle = null;
    }
}

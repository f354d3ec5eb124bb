/*
 * Looks up the back image, the list and the refresh layout of the appointments screen inside a
 * root view and stores them in the fragment's fields, then sets those fields back to null on
 * unbind. The constructor must run before the fragment reads the fields, and unbind may run only
 * once for each binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8653AppointsFragment_ViewBinding implements Unbinder {
    /**
     * Set only until unbind; the null value left afterwards marks this binding as used up.
     */
    private Device8653AppointsFragment target;

    @UiThread
    public Device8653AppointsFragment_ViewBinding(Device8653AppointsFragment target, View source) {
        this.target = target;

        target.mIv8653AppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8653_appoints_back, "field 'mIv8653AppointsBack'", ImageView.class);
        target.mRv8653Appoints = Utils.findRequiredViewAsType(source, R.id.rv_8653_appoints, "field 'mRv8653Appoints'", RecyclerView.class);
        target.mSrl8653Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8653_appoints, "field 'mSrl8653Appoints'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8653AppointsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv8653AppointsBack = null;
        target.mRv8653Appoints = null;
        target.mSrl8653Appoints = null;
    }
}

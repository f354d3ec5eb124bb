/*
 * Connects the appointment list screen's layout to its fragment. The constructor looks up five
 * required views in the inflated layout and stores them in the fragment's fields, and unbind
 * releases them again. Construction and unbind are paired: each instance can be unbound only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8661;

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

public class Device8661AppointsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value marks this binding as already
     * released.
     */
    private Device8661AppointsFragment fragment;

    @UiThread
    public Device8661AppointsFragment_ViewBinding(Device8661AppointsFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class, and the quoted text names the field in that error.
        fragment.mIv8661PumpAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8661_pump_appoints_back, "field 'mIv8661PumpAppointsBack'", ImageView.class);
        fragment.mRv8661PumpAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8661_pump_appoints, "field 'mRv8661PumpAppoints'", RecyclerView.class);
        fragment.mTv8661PumpAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8661_pump_appoints_add, "field 'mTv8661PumpAppointsAdd'", TextView.class);
        fragment.mSrl8661PumpAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8661_pump_appoints, "field 'mSrl8661PumpAppoints'", SmartRefreshLayout.class);
        fragment.mTv8661AppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8661_pump_appoints_title, "field 'mTv8661AppointTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8661AppointsFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are released, so a second call hits the null check above and
        // throws.
        fragment = null;

        target.mIv8661PumpAppointsBack = null;
        target.mRv8661PumpAppoints = null;
        target.mTv8661PumpAppointsAdd = null;
        target.mSrl8661PumpAppoints = null;
        target.mTv8661AppointTitle = null;
    }
}

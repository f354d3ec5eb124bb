/*
 * Connects the view fields of Device8618AppointsFragment to views inside an inflated layout, and
 * later clears them. The constructor looks up five views by resource id under source and writes
 * each into the matching fragment field, casting it to that field's widget type. unbind reverses
 * this, and it may succeed only once per instance. Both calls are marked for the UI thread.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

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

public class Device8618AppointsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs. Afterwards it is null, which is how a repeated
     * unbind is detected.
     */
    private Device8618AppointsFragment target;

    @UiThread
    public Device8618AppointsFragment_ViewBinding(Device8618AppointsFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if source has no view
        // with that id or if the view is not of the given class. The view under this id must
        // therefore be an ImageView.
        target.mIv8601WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_back, "field 'mIv8601WiFiTimingListBack'", ImageView.class);
        target.mRv8601WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_8621p_pump_appoints, "field 'mRv8601WiFiTiming'", RecyclerView.class);
        target.mTv8601WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_add, "field 'mTv8601WiFiTimingAdd'", TextView.class);
        target.mSrl8601Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8621p_pump_appoints, "field 'mSrl8601Appoints'", SmartRefreshLayout.class);
        target.mTv8621pAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_title, "field 'mTv8621pAppointTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8618AppointsFragment target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIv8601WiFiTimingListBack = null;
        target.mRv8601WiFiTiming = null;
        target.mTv8601WiFiTimingAdd = null;
        target.mSrl8601Appoints = null;
        target.mTv8621pAppointTitle = null;
    }
}

/*
 * Binds four views of an inflated layout into a Device3516AppointsFragment: an ImageView, a
 * RecyclerView, a TextView and a SmartRefreshLayout. unbind nulls them again. Construct once after
 * inflation, then unbind once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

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

public class Device3516AppointsFragment_ViewBinding implements Unbinder {
    private Device3516AppointsFragment fragment;

    @UiThread
    public Device3516AppointsFragment_ViewBinding(Device3516AppointsFragment target, View source) {
        this.fragment = target;

        target.mIv3516WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_3516_wifi_timing_list_back, "field 'mIv3516WiFiTimingListBack'", ImageView.class);
        target.mRv3516WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_3516_wifi_timing, "field 'mRv3516WiFiTiming'", RecyclerView.class);
        target.mTv3516WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_timing_add_reservation, "field 'mTv3516WiFiTimingAdd'", TextView.class);
        // The cast is checked against the library's SmartRefreshLayout class, so a different
        // widget at this id throws at bind time.
        target.mSrl3516Appoints = Utils.findRequiredViewAsType(source, R.id.srl_3516_appoints, "field 'mSrl3516Appoints'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3516AppointsFragment target = fragment;
        // Unbinding twice throws here, because the first call already nulled fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        // After these lines, fragment code reading any of the four fields gets null.
        target.mIv3516WiFiTimingListBack = null;
        target.mRv3516WiFiTiming = null;
        target.mTv3516WiFiTimingAdd = null;
        target.mSrl3516Appoints = null;
    }
}

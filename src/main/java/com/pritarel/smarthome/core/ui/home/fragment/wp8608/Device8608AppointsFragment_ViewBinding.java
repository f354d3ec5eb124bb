/*
 * Wires the view fields of a Device8608AppointsFragment to views found under a layout root, then
 * releases them. The constructor writes each found view straight into the fragment's fields, and
 * unbind nulls them again. An instance binds one fragment and may be unbound only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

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

public class Device8608AppointsFragment_ViewBinding implements Unbinder {
    private Device8608AppointsFragment target;

    @UiThread
    public Device8608AppointsFragment_ViewBinding(Device8608AppointsFragment target, View source) {
        this.target = target;

        // Each lookup searches source's subtree by id and casts to the given class. A missing id
        // or wrong type throws IllegalStateException, with the quoted field text in its message,
        // so the layout must hold all four views.
        target.mIv8608WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8608_wifi_timing_list_back, "field 'mIv8608WiFiTimingListBack'", ImageView.class);
        target.mRv8608WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_8608_wifi_timing, "field 'mRv8608WiFiTiming'", RecyclerView.class);
        target.mTv8608WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_timing_add_reservation, "field 'mTv8608WiFiTimingAdd'", TextView.class);
        target.mSrl8608Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8608_appoints, "field 'mSrl8608Appoints'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8608AppointsFragment target = this.target;
        // this.target is nulled before the fields are cleared, so a second unbind fails here
        // instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv8608WiFiTimingListBack = null;
        target.mRv8608WiFiTiming = null;
        target.mTv8608WiFiTimingAdd = null;
        target.mSrl8608Appoints = null;
    }
}

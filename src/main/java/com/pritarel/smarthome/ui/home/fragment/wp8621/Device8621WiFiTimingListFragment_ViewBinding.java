/*
 * Butter Knife view binding for Device8621WiFiTimingListFragment. The constructor assigns the back
 * icon, the RecyclerView and the add button from the source view. unbind nulls those fields and
 * the target so that a repeated call can be detected.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8621WiFiTimingListFragment_ViewBinding implements Unbinder {
    private Device8621WiFiTimingListFragment target;

    /**
     * Each lookup throws if the id is missing, and the typed lookups cast to ImageView,
     * RecyclerView or TextView.
     */
    @UiThread
    public Device8621WiFiTimingListFragment_ViewBinding(Device8621WiFiTimingListFragment target, View source) {
        this.target = target;
        target.mIv8621WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_wifi_timing_list_back, "field 'mIv8621WiFiTimingListBack'", ImageView.class);
        target.mRv8621WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_timing, "field 'mRv8621WiFiTiming'", RecyclerView.class);
        target.mTv8621WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_timing_add_reservation, "field 'mTv8621WiFiTimingAdd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8621WiFiTimingListFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing the fields
        // twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            // Nulling target first is what makes the check above trip on any later call.
            this.target = null;
            target.mIv8621WiFiTimingListBack = null;
            target.mRv8621WiFiTiming = null;
            target.mTv8621WiFiTimingAdd = null;
        }
    }
}

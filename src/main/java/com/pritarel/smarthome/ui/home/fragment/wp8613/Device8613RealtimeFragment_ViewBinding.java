/*
 * Fills the fragment's eight view fields by looking up ids in the inflated view, and requires each
 * one to exist and to have the stated type; Butter Knife's required lookup throws if it does not.
 * unbind sets the same fields back to null and drops the fragment reference.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8613;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8613RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after the first unbind; this is what allows a second unbind to be detected.
     */
    private Device8613RealtimeFragment fragment;

    @UiThread
    public Device8613RealtimeFragment_ViewBinding(Device8613RealtimeFragment fragment, View source) {
        this.fragment = fragment;
        // Each description string names the field in the error message that is raised when the
        // view is missing or has the wrong type.
        fragment.mIv8613RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8613_realtime_back, "field 'mIv8613RealtimeBack'", ImageView.class);
        fragment.mTv8613RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8613_realtime_title, "field 'mTv8613RealtimeTitle'", TextView.class);
        fragment.mIv8613RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8613_realtime_connect_state, "field 'mIv8613RealtimeConnectState'", ImageView.class);
        fragment.mIv8613RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8613_realtime_battery, "field 'mIv8613RealtimeBattery'", ImageView.class);
        fragment.mTv8613WorkState = Utils.findRequiredViewAsType(source, R.id.tv_8613_work_state, "field 'mTv8613WorkState'", TextView.class);
        fragment.mTv8613RemainWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_8613_work_time, "field 'mTv8613RemainWorkTime'", TextView.class);
        fragment.mIv8613OpenWork = Utils.findRequiredViewAsType(source, R.id.iv_8613_open_work, "field 'mIv8613OpenWork'", ImageView.class);
        fragment.mIv8613Device = Utils.findRequiredViewAsType(source, R.id.iv_device_8613, "field 'mIv8613Device'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8613RealtimeFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            fragment.mIv8613RealtimeBack = null;
            fragment.mTv8613RealtimeTitle = null;
            fragment.mIv8613RealtimeConnectState = null;
            fragment.mIv8613RealtimeBattery = null;
            fragment.mTv8613WorkState = null;
            fragment.mTv8613RemainWorkTime = null;
            fragment.mIv8613OpenWork = null;
            fragment.mIv8613Device = null;
            return;
        }
        // Reached only when unbind is called again after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

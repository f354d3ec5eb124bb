/*
 * Attaches a Device310102RecordsActivity's refresh container and list to views found by id, and
 * detaches them in unbind, following ButterKnife's Unbinder contract.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3101or3102;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device310102RecordsActivity_ViewBinding implements Unbinder {
    private Device310102RecordsActivity activity;

    @UiThread
    public Device310102RecordsActivity_ViewBinding(Device310102RecordsActivity activity) {
        // Uses the decor view as root, so the content view must be in place before this
        // constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device310102RecordsActivity_ViewBinding(Device310102RecordsActivity activity,
                                                   View source) {
        // The target is kept so unbind can later null the same fields; a missing or mismatched
        // view throws during the lookup that follows this assignment.
        this.activity = activity;
        activity.mSrlDevice3101And3102WiFiRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3101_3102_wifi_record, "field 'mSrlDevice3101And3102WiFiRecord'", SmartRefreshLayout.class);
        activity.mRvDevice3101And3102WiFiRecord = Utils.findRequiredViewAsType(source, R.id.rv_device_3101_3102_wifi_record, "field 'mRvDevice3101And3102WiFiRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device310102RecordsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A null target marks the binding as cleared, so any further unbind call hits the
        // exception above.
        this.activity = null;
        activity.mSrlDevice3101And3102WiFiRecord = null;
        activity.mRvDevice3101And3102WiFiRecord = null;
    }
}

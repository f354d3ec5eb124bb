/*
 * Binds the 3911 Wi-Fi records screen's pull-to-refresh layout and record RecyclerView into the
 * activity, and nulls both on unbind. The one-argument constructor uses the window's decor view as
 * the lookup root, while the two-argument one accepts any root that contains both ids. Unbind may
 * be called only once; afterwards the fields are null and further calls throw.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3911;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

/**
 * 3911 Wi-Fi 记录
 *
 */
public class Device3911WiFiRecordsActivity_ViewBinding implements Unbinder {
    private Device3911WiFiRecordsActivity target;

    @UiThread
    public Device3911WiFiRecordsActivity_ViewBinding(Device3911WiFiRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3911WiFiRecordsActivity_ViewBinding(Device3911WiFiRecordsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or holds the wrong view class, naming
        // the field from its label.
        target.mSrlDevice3911WiFiRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3911_wifi_record, "field 'mSrlDevice3911WiFiRecord'", SmartRefreshLayout.class);
        target.mRvDevice3911WiFiRecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_3911_wifi_record_list, "field 'mRvDevice3911WiFiRecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3911WiFiRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind is caught by the guard rather than running
        // twice.
        this.target = null;
        
        target.mSrlDevice3911WiFiRecord = null;
        target.mRvDevice3911WiFiRecordList = null;
    }
}

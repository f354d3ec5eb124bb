/*
 * Binds the refresh layout and record list of the 3911 work-records screen into the activity's
 * fields, and unbind() clears them once.
 */
package com.pritarel.smarthome.ui.home.activity.wp3911;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device3911WiFiRecordsActivity_ViewBinding implements Unbinder {
    private Device3911WiFiRecordsActivity activity;

    @UiThread
    public Device3911WiFiRecordsActivity_ViewBinding(Device3911WiFiRecordsActivity activity) {
        // With no root given, ids are searched under the window's decor view, which covers the
        // whole layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device3911WiFiRecordsActivity_ViewBinding(Device3911WiFiRecordsActivity activity, View source) {
        this.activity = activity;
        // Throws if the id is missing or the view is not of the stated type; the quoted field name
        // labels that error.
        activity.mSrlDevice3911WiFiRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3911_wifi_record, "field 'mSrlDevice3911WiFiRecord'", SmartRefreshLayout.class);
        activity.mRvDevice3911WiFiRecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_3911_wifi_record_list, "field 'mRvDevice3911WiFiRecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3911WiFiRecordsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this reference first makes any second unbind() call throw at the check above.
        this.activity = null;

        activity.mSrlDevice3911WiFiRecord = null;
        activity.mRvDevice3911WiFiRecordList = null;
    }
}

/*
 * Fills the records activity's two view fields by id and clears them again on unbind. Each lookup
 * uses findRequiredViewAsType, which fails if the id is missing or the view is of another type.
 * unbind may be called only once.
 */
package com.pritarel.smarthome.ui.home.activity.wp3101or3102;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device3101And3102RecordsActivity_ViewBinding implements Unbinder {
    private Device3101And3102RecordsActivity target;

    @UiThread
    public Device3101And3102RecordsActivity_ViewBinding(Device3101And3102RecordsActivity target) {
        // The activity's decor view is used as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3101And3102RecordsActivity_ViewBinding(Device3101And3102RecordsActivity target, View source) {
        this.target = target;

        target.mSrlDevice3101And3102WiFiRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3101_3102_wifi_record, "field 'mSrlDevice3101And3102WiFiRecord'", SmartRefreshLayout.class);
        target.mRvDevice3101And3102WiFiRecord = Utils.findRequiredViewAsType(source, R.id.rv_device_3101_3102_wifi_record, "field 'mRvDevice3101And3102WiFiRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3101And3102RecordsActivity target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrlDevice3101And3102WiFiRecord = null;
        target.mRvDevice3101And3102WiFiRecord = null;
    }
}

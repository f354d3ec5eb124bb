/*
 * Connects the scan icon, status text, device list and pull-to-refresh layout of
 * ScanBleDeviceActivity to its fields, and sets them to null on unbind. The one-argument
 * constructor searches the activity's decor view, so the content view must already be set when it
 * runs.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class ScanBleDeviceActivity_ViewBinding implements Unbinder {

    /**
     * Cleared on the first unbind. A second unbind then throws IllegalStateException instead of
     * touching the activity again.
     */
    private ScanBleDeviceActivity target;

    @UiThread
    public ScanBleDeviceActivity_ViewBinding(ScanBleDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanBleDeviceActivity_ViewBinding(ScanBleDeviceActivity target, View source) {
        this.target = target;
        // Any id missing from source, or bound to a view of another class, throws here before the
        // activity uses its fields. The order of the four lookups does not matter.
        target.ivScanBleDevice = Utils.findRequiredViewAsType(source, R.id.iv_scan_ble_device, "field 'ivScanBleDevice'", ImageView.class);
        target.tvScanBleDevice = Utils.findRequiredViewAsType(source, R.id.tv_scan_ble_device, "field 'tvScanBleDevice'", TextView.class);
        target.rvScanBleDevice = Utils.findRequiredViewAsType(source, R.id.rv_scan_ble_device, "field 'rvScanBleDevice'", RecyclerView.class);
        target.srlRecordInfo = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'srlRecordInfo'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanBleDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivScanBleDevice = null;
        target.tvScanBleDevice = null;
        target.rvScanBleDevice = null;
        target.srlRecordInfo = null;
    }
}

/*
 * Attaches a refresh layout, a list and a button from the fragment's layout to its fields when
 * constructed, and detaches them on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.record;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8683CommonRecordFragment_ViewBinding implements Unbinder {
    private Device8683CommonRecordFragment fragment;

    @UiThread
    public Device8683CommonRecordFragment_ViewBinding(Device8683CommonRecordFragment fragment, View source) {
        this.fragment = fragment;
        // The refresh container comes from the SmartRefreshLayout library. Like the other two
        // lookups, it throws if the id is absent or the view has another class.
        fragment.mSrl8681WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.srl_8681_water_pump_record, "field 'mSrl8681WaterPumpRecord'", SmartRefreshLayout.class);
        fragment.mRv8681WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.rv_8681_water_pump_record, "field 'mRv8681WaterPumpRecord'", RecyclerView.class);
        fragment.mBtn8683FishRecordsAdd = Utils.findRequiredViewAsType(source, R.id.btn_8683_grow_records_add, "field 'mBtn8683FishRecordsAdd'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and then clearing the stored fragment makes unbind one-shot: a second call finds
        // null and throws IllegalStateException.
        Device8683CommonRecordFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.mSrl8681WaterPumpRecord = null;
        target.mRv8681WaterPumpRecord = null;
        target.mBtn8683FishRecordsAdd = null;
    }
}

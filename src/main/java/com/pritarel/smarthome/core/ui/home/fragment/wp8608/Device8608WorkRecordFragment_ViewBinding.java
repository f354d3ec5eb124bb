/*
 * Binds a Device8608WorkRecordFragment's refresh layout and the list inside it from a layout root,
 * and clears both on unbind. The lookups throw if either id is absent or has the wrong type. A
 * second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8608WorkRecordFragment_ViewBinding implements Unbinder {
    private Device8608WorkRecordFragment target;

    @UiThread
    public Device8608WorkRecordFragment_ViewBinding(Device8608WorkRecordFragment target, View source) {
        this.target = target;

        // The refresh layout is bound before the RecyclerView. If it is missing, the list field is
        // never set.
        target.mSrl8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_8601_wifi_work_record, "field 'mSrl8601WiFiWorkRecord'", SmartRefreshLayout.class);
        target.mRv8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_work_record, "field 'mRv8601WiFiWorkRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8608WorkRecordFragment target = this.target;
        // this.target is already null after the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl8601WiFiWorkRecord = null;
        target.mRv8601WiFiWorkRecord = null;
    }
}

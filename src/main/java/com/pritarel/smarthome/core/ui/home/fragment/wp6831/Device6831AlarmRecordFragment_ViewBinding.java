/*
 * Binds the alarm-record screen's SmartRefreshLayout and its RecyclerView to two fragment fields,
 * and clears both on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device6831AlarmRecordFragment_ViewBinding implements Unbinder {
    private Device6831AlarmRecordFragment boundFragment;

    @UiThread
    public Device6831AlarmRecordFragment_ViewBinding(Device6831AlarmRecordFragment fragment, View source) {
        this.boundFragment = fragment;
        // The generic srl_record_info and rv_record_info ids pick the views, not the field names,
        // so the inflated layout must define both views under those names.
        fragment.mSrl6831AlarmRecord = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'mSrl6831AlarmRecord'", SmartRefreshLayout.class);
        fragment.mRv6831AlarmRecord = Utils.findRequiredViewAsType(source, R.id.rv_record_info, "field 'mRv6831AlarmRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6831AlarmRecordFragment fragment = this.boundFragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled first so that a repeated unbind throws instead of clearing the fields again.
            this.boundFragment = null;
            fragment.mSrl6831AlarmRecord = null;
            fragment.mRv6831AlarmRecord = null;
        }
    }
}

/*
 * Looks up two required child views of the alarm-record layout root and stores them in fields of
 * the fragment, then clears them on unbind. The constructor sets target once and the first unbind
 * nulls it, so a second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device6851AlarmRecordFragment_ViewBinding implements Unbinder {
    private Device6851AlarmRecordFragment target;

    @UiThread
    public Device6851AlarmRecordFragment_ViewBinding(Device6851AlarmRecordFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, quoting the field string, if
        // srl_record_info is absent from source or is not a SmartRefreshLayout, so a layout
        // mismatch shows up at bind time.
        target.mSrl6851AlarmRecord = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'mSrl6851AlarmRecord'", SmartRefreshLayout.class);
        target.mRv6851AlarmRecord = Utils.findRequiredViewAsType(source, R.id.rv_record_info, "field 'mRv6851AlarmRecord'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Device6851AlarmRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSrl6851AlarmRecord = null;
        target.mRv6851AlarmRecord = null;
    }
}

/*
 * Binds the refresh container and list of a Device3516WorkRecordFragment to its two fields, and
 * clears them again. The constructor finds both views by ID in the inflated root view. unbind
 * nulls both fields and the fragment reference, so a second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device3516WorkRecordFragment_ViewBinding implements Unbinder {
    private Device3516WorkRecordFragment workRecordFragment;

    /**
     * Both lookups are typed, so the layout must hold a SmartRefreshLayout and a RecyclerView
     * under these IDs or binding throws. The quoted description names the field in the error.
     */
    @UiThread
    public Device3516WorkRecordFragment_ViewBinding(Device3516WorkRecordFragment workRecordFragment, View source) {
        this.workRecordFragment = workRecordFragment;

        workRecordFragment.mSrl8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_8601_wifi_work_record, "field 'mSrl8601WiFiWorkRecord'", SmartRefreshLayout.class);
        workRecordFragment.mRv8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_work_record, "field 'mRv8601WiFiWorkRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the stored fragment first is what makes a repeated call fail with the "already
        // cleared" exception.
        Device3516WorkRecordFragment workRecordFragment = this.workRecordFragment;
        if (workRecordFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.workRecordFragment = null;

        workRecordFragment.mSrl8601WiFiWorkRecord = null;
        workRecordFragment.mRv8601WiFiWorkRecord = null;
    }
}

/*
 * Binds the refresh layout and the RecyclerView of the fragment's induction record screen into
 * fields of the fragment. Unbind sets both back to null. The binder's reference to the fragment is
 * set once and cleared by the first unbind, which a second unbind detects.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8136InductionRecordFragment_ViewBinding implements Unbinder {
    private Device8136InductionRecordFragment target;

    /**
     * Source must contain both ids with the stated view types, or the lookup throws
     * IllegalStateException. It runs on the main thread.
     */
    @UiThread
    public Device8136InductionRecordFragment_ViewBinding(Device8136InductionRecordFragment target, View source) {
        this.target = target;

        target.mSrl8136InductionRecord = Utils.findRequiredViewAsType(source, R.id.srl_8136_induction_record, "field 'mSrl8136InductionRecord'", SmartRefreshLayout.class);
        target.mRv8136InductionRecord = Utils.findRequiredViewAsType(source, R.id.rv_8136_induction_record, "field 'mRv8136InductionRecord'", RecyclerView.class);
    }

    /**
     * Once this returns, both fragment fields are null until a new binder is constructed.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device8136InductionRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl8136InductionRecord = null;
        target.mRv8136InductionRecord = null;
    }
}

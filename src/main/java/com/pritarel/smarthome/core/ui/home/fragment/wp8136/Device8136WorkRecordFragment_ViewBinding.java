/*
 * Binds the refresh layout and the list of the 8136 work-record screen to
 * Device8136WorkRecordFragment, and clears them on unbind. The constructor fills both fields from
 * the content view. unbind, allowed only once, sets them to null again.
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

public class Device8136WorkRecordFragment_ViewBinding implements Unbinder
{
    private Device8136WorkRecordFragment boundFragment;
    
    @UiThread
    public Device8136WorkRecordFragment_ViewBinding(final Device8136WorkRecordFragment boundFragment, final View contentView) {
        this.boundFragment = boundFragment;
        // Each lookup throws IllegalStateException if its id is missing, or if the view is not a
        // SmartRefreshLayout or a RecyclerView respectively.
        boundFragment.mSrl8136WorkRecord = Utils.findRequiredViewAsType(contentView, R.id.srl_8136_work_record, "field 'mSrl8136WorkRecord'", SmartRefreshLayout.class);
        boundFragment.mRv8136WorkRecord = Utils.findRequiredViewAsType(contentView, R.id.rv_8136_work_record, "field 'mRv8136WorkRecord'", RecyclerView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final Device8136WorkRecordFragment boundFragment = this.boundFragment;
        // A second unbind on the same binding ends here.
        if (boundFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundFragment = null;
        boundFragment.mSrl8136WorkRecord = null;
        boundFragment.mRv8136WorkRecord = null;
    }
}

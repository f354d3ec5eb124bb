/*
 * Binds the list and the refresh layout of Device8215NewMoveRecordFragment from the content view.
 * Both fields are cleared by a single unbind call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8215NewMoveRecordFragment_ViewBinding implements Unbinder
{
    private Device8215NewMoveRecordFragment boundFragment;
    
    @UiThread
    public Device8215NewMoveRecordFragment_ViewBinding(final Device8215NewMoveRecordFragment boundFragment, final View contentView) {
        this.boundFragment = boundFragment;
        // Uses the same rv_record_info id as Device8215MoveRecordFragment's binding, but asks only
        // for a RecyclerView, so any RecyclerView subclass in this layout passes the type check.
        boundFragment.mRvRecordInfo = Utils.findRequiredViewAsType(contentView, R.id.rv_record_info, "field 'mRvRecordInfo'", RecyclerView.class);
        boundFragment.mSrlRecordInfo = Utils.findRequiredViewAsType(contentView, R.id.srl_record_info, "field 'mSrlRecordInfo'", SmartRefreshLayout.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final Device8215NewMoveRecordFragment boundFragment = this.boundFragment;
        // Thrown when unbind is called a second time.
        if (boundFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundFragment = null;
        boundFragment.mRvRecordInfo = null;
        boundFragment.mSrlRecordInfo = null;
    }
}

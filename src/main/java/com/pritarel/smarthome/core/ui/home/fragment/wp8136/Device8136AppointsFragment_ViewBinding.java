/*
 * Binds four views of the fragment's appointments screen into fields of the fragment: a back
 * image, a RecyclerView, an add text view and a SmartRefreshLayout. Unbind sets them back to null.
 * The binder holds the fragment until unbind, and that reference lets unbind run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8136AppointsFragment_ViewBinding implements Unbinder {
    private Device8136AppointsFragment target;

    /**
     * Must run on the main thread. Each lookup throws IllegalStateException if its id is missing
     * from source or the view has another type.
     */
    @UiThread
    public Device8136AppointsFragment_ViewBinding(Device8136AppointsFragment target, View source) {
        this.target = target;

        target.mIv8631AppointsBack = Utils.findRequiredViewAsType(source, R.id.iv_8136_appoints_back, "field 'mIv8631AppointsBack'", ImageView.class);
        target.mRv8136Appoints = Utils.findRequiredViewAsType(source, R.id.rv_8136_appoints, "field 'mRv8136Appoints'", RecyclerView.class);
        target.mTv8136AppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8136_appoints_add, "field 'mTv8136AppointsAdd'", TextView.class);
        target.mSrl8136Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8136_appoints, "field 'mSrl8136Appoints'", SmartRefreshLayout.class);
    }

    /**
     * Throws if already unbound. Otherwise it clears its own reference first, then all four
     * fragment fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device8136AppointsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv8631AppointsBack = null;
        target.mRv8136Appoints = null;
        target.mTv8136AppointsAdd = null;
        target.mSrl8136Appoints = null;
    }
}

/*
 * Connects the appointments screen's list, add button and refresh container from an inflated
 * layout to fields of the fragment, and nulls those fields again in unbind. The fragment may use
 * the fields only after the constructor and before unbind. Only one unbind call is allowed per
 * instance, because the first call clears target and a second call then finds null and throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8681AppointsFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null only between construction and unbind, and its null value is how a repeated
     * unbind is detected.
     */
    private Device8681AppointsFragment target;

    @UiThread
    public Device8681AppointsFragment_ViewBinding(Device8681AppointsFragment target, View source) {
        this.target = target;

        target.mRvColorAppoints = Utils.findRequiredViewAsType(source, R.id.rv_color_appoints, "field 'mRvColorAppoints'", RecyclerView.class);
        target.mTvColorAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_color_appoint_add, "field 'mTvColorAppointsAdd'", TextView.class);
        target.mSrlColorAppoints = Utils.findRequiredViewAsType(source, R.id.srl_color_appoints, "field 'mSrlColorAppoints'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8681AppointsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvColorAppoints = null;
        target.mTvColorAppointsAdd = null;
        target.mSrlColorAppoints = null;
    }
}

/*
 * Binds the appointment list fragment to its layout: the constructor looks up a back image, a
 * RecyclerView, an add text and a SmartRefreshLayout under the source view and stores each in a
 * field of the target fragment. unbind later nulls those four fields. A binding can be unbound
 * only once, because a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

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

public class Device3211AppointFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private Device3211AppointFragment target;

    @UiThread
    public Device3211AppointFragment_ViewBinding(Device3211AppointFragment target, View source) {
        this.target = target;

        target.mIv3210BackAppoint = Utils.findRequiredViewAsType(source, R.id.iv_3210_back_appoint, "field 'mIv3210BackAppoint'", ImageView.class);
        target.mRv3210Appoint = Utils.findRequiredViewAsType(source, R.id.rv_3210_appoint, "field 'mRv3210Appoint'", RecyclerView.class);
        target.mTv3210AddAppoint = Utils.findRequiredViewAsType(source, R.id.tv_3210_add_appoint, "field 'mTv3210AddAppoint'", TextView.class);
        // A missing id, or a view of another class at that id, aborts construction with
        // IllegalStateException.
        target.mSrl3210Appoints = Utils.findRequiredViewAsType(source, R.id.srl_3210_appoints, "field 'mSrl3210Appoints'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3211AppointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv3210BackAppoint = null;
        target.mRv3210Appoint = null;
        target.mTv3210AddAppoint = null;
        target.mSrl3210Appoints = null;
    }
}

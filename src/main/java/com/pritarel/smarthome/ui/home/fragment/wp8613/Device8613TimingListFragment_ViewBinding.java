/*
 * Connects the three views that Device8613TimingListFragment marks with @BindView to the inflated
 * layout and releases them again. The constructor looks each view up by id in source and casts it
 * to the field's type, and unbind nulls those fields.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8613;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8613TimingListFragment_ViewBinding implements Unbinder {
    private Device8613TimingListFragment target;

    @UiThread
    public Device8613TimingListFragment_ViewBinding(Device8613TimingListFragment target, View source) {
        this.target = target;

        // Each lookup is required; the quoted field name is used in the error raised when the id
        // is missing or has another view type.
        target.mIv8613TimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8613_timing_list_back, "field 'mIv8613TimingListBack'", ImageView.class);
        target.mRv8613Timing = Utils.findRequiredViewAsType(source, R.id.rv_8613_timing, "field 'mRv8613Timing'", RecyclerView.class);
        target.mTv8613AddTiming = Utils.findRequiredViewAsType(source, R.id.tv_8613_timing_add_reservation, "field 'mTv8613AddTiming'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Device8613TimingListFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv8613TimingListBack = null;
        target.mRv8613Timing = null;
        target.mTv8613AddTiming = null;
    }
}

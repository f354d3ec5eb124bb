/*
 * Binds the nine view fields of Device8618SetAppointFragment to views from an inflated layout, and
 * clears them again in unbind. The three row containers are bound as plain View with no cast. The
 * back icon and the text labels are cast to ImageView or TextView. If any lookup fails, the
 * constructor aborts with IllegalStateException, and fields set before the failure keep their
 * values. unbind drops the target reference first and then nulls each field, so a second call
 * throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8618SetAppointFragment_ViewBinding implements Unbinder {
    private Device8618SetAppointFragment target;

    @UiThread
    public Device8618SetAppointFragment_ViewBinding(Device8618SetAppointFragment target, View source) {
        this.target = target;

        target.mIv8621TimingBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_timing_back, "field 'mIv8621TimingBack'", ImageView.class);
        target.mTv8621TimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_save, "field 'mTv8621TimingSave'", TextView.class);
        // findRequiredView returns the view uncast, so this row may use any widget class. Only its
        // presence under the id is checked, and a missing id still throws IllegalStateException.
        target.mRl8621TimingOpenTime = Utils.findRequiredView(source, R.id.rl_8621_timing_open_time, "field 'mRl8621TimingOpenTime'");
        target.mTv8621TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_open_time, "field 'mTv8621TimingOpenTime'", TextView.class);
        target.mRl8621TimingFeedFreq = Utils.findRequiredView(source, R.id.rl_8621_timing_feed_freq, "field 'mRl8621TimingFeedFreq'");
        target.mTv8621TimingFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_feed_freq, "field 'mTv8621TimingFeedFreq'", TextView.class);
        target.mRl8621TimingWeek = Utils.findRequiredView(source, R.id.rl_8621_timing_week, "field 'mRl8621TimingWeek'");
        target.mTv8621TimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_week, "field 'mTv8621TimingWeek'", TextView.class);
        target.mTv8621TimingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_delete, "field 'mTv8621TimingDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8618SetAppointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before touching the fields makes the null check above fail
        // for every later call on this instance.
        this.target = null;
        // Nulling each field releases the fragment's references to the views. Fragment code that
        // reads these fields after unbind without a null check will fail.
        target.mIv8621TimingBack = null;
        target.mTv8621TimingSave = null;
        target.mRl8621TimingOpenTime = null;
        target.mTv8621TimingOpenTime = null;
        target.mRl8621TimingFeedFreq = null;
        target.mTv8621TimingFeedFreq = null;
        target.mRl8621TimingWeek = null;
        target.mTv8621TimingWeek = null;
        target.mTv8621TimingDelete = null;
    }
}

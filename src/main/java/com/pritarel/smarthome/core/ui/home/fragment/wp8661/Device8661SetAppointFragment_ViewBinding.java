/*
 * Wires the views of an appointment editing screen into its fragment: the time labels, their
 * tappable rows, and the save, back and delete controls. Unbind later drops them again.
 * Construction assigns nine fields from the supplied root view. Unbind clears them in the same
 * order and may run only once per instance.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8661;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8661SetAppointFragment_ViewBinding implements Unbinder {
    /**
     * Holds the target between construction and unbind; null means the fields have already been
     * released.
     */
    private Device8661SetAppointFragment fragment;

    @UiThread
    public Device8661SetAppointFragment_ViewBinding(Device8661SetAppointFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mTv8661PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8661_timing_setting_back, "field 'mTv8661PumpBack'", ImageView.class);
        fragment.mTv8661PumpTimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8661_timing_setting_save, "field 'mTv8661PumpTimingSave'", TextView.class);
        fragment.mTv8661PumpOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8661_open_time, "field 'mTv8661PumpOpenTime'", TextView.class);
        fragment.mTv8661PumpEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8661_close_time, "field 'mTv8661PumpEndTime'", TextView.class);
        fragment.mTv8661PumpRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8661_repeat_time, "field 'mTv8661PumpRepeatTime'", TextView.class);
        // findRequiredView skips the cast, so these three row fields receive a plain View and only
        // the presence of the id is checked.
        fragment.mRl8661PumpOpenTime = Utils.findRequiredView(source, R.id.rl_8661_open_time, "field 'mRl8661PumpOpenTime'");
        fragment.mRl8661PumpEndTime = Utils.findRequiredView(source, R.id.rl_8661_close_time, "field 'mRl8661PumpEndTime'");
        fragment.mRl8661PumpRepeatTime = Utils.findRequiredView(source, R.id.rl_8661_repeat_time, "field 'mRl8661PumpRepeatTime'");
        fragment.mTv8661PumpTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8661_time_delete, "field 'mTv8661PumpTimeDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8661SetAppointFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind is rejected by the check above.
        fragment = null;

        target.mTv8661PumpBack = null;
        target.mTv8661PumpTimingSave = null;
        target.mTv8661PumpOpenTime = null;
        target.mTv8661PumpEndTime = null;
        target.mTv8661PumpRepeatTime = null;
        target.mRl8661PumpOpenTime = null;
        target.mRl8661PumpEndTime = null;
        target.mRl8661PumpRepeatTime = null;
        target.mTv8661PumpTimeDelete = null;
    }
}

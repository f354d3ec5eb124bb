/*
 * Binds nine views of the pump appointment editing screen to a Device8689PumpSetAppointFragment
 * and releases them again. Six lookups are cast to ImageView or TextView, and three row containers
 * stay plain View. unbind first checks that it has not already run, then clears the same nine
 * fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.pump;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8689PumpSetAppointFragment_ViewBinding implements Unbinder {
    private Device8689PumpSetAppointFragment target;

    @UiThread
    public Device8689PumpSetAppointFragment_ViewBinding(Device8689PumpSetAppointFragment target, View source) {
        this.target = target;

        // The class argument decides the checked cast and must match the field's declared type. If
        // the widget under this id is of another class, the lookup throws IllegalStateException.
        target.mTv8689PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_timing_setting_back, "field 'mTv8689PumpBack'", ImageView.class);
        target.mTv8689PumpTimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621c_timing_setting_save, "field 'mTv8689PumpTimingSave'", TextView.class);
        target.mTv8689PumpOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_open_time, "field 'mTv8689PumpOpenTime'", TextView.class);
        target.mTv8689PumpEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_close_time, "field 'mTv8689PumpEndTime'", TextView.class);
        target.mTv8689PumpRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_repeat_time, "field 'mTv8689PumpRepeatTime'", TextView.class);
        // These rows use findRequiredView with no cast, so any View subclass fits. Binding fails
        // only if the id is missing.
        target.mRl8689PumpOpenTime = Utils.findRequiredView(source, R.id.rl_8621c_open_time, "field 'mRl8689PumpOpenTime'");
        target.mRl8689PumpEndTime = Utils.findRequiredView(source, R.id.rl_8621c_close_time, "field 'mRl8689PumpEndTime'");
        target.mRl8689PumpRepeatTime = Utils.findRequiredView(source, R.id.rl_8621c_repeat_time, "field 'mRl8689PumpRepeatTime'");
        target.mTv8689PumpTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621c_time_delete, "field 'mTv8689PumpTimeDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8689PumpSetAppointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor needs its own null line here, or that view stays
        // reachable from the fragment after unbind.
        target.mTv8689PumpBack = null;
        target.mTv8689PumpTimingSave = null;
        target.mTv8689PumpOpenTime = null;
        target.mTv8689PumpEndTime = null;
        target.mTv8689PumpRepeatTime = null;
        target.mRl8689PumpOpenTime = null;
        target.mRl8689PumpEndTime = null;
        target.mRl8689PumpRepeatTime = null;
        target.mTv8689PumpTimeDelete = null;
    }
}

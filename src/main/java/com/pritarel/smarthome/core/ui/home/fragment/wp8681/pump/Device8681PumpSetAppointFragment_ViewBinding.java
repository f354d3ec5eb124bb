/*
 * Binds the appointment-editing fragment's widgets by id from a root view: back and save controls,
 * open, close and repeat labels, three rows kept as plain views, and a delete label. unbind nulls
 * all nine fields and clears the stored fragment, so a second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8681PumpSetAppointFragment_ViewBinding implements Unbinder {
    private Device8681PumpSetAppointFragment target;

    @UiThread
    public Device8681PumpSetAppointFragment_ViewBinding(Device8681PumpSetAppointFragment target, View source) {
        this.target = target;

        // This field is checked against ImageView, so the view at this id must be an ImageView
        // whatever the field's prefix suggests.
        target.mTv8621PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_timing_setting_back, "field 'mTv8621PumpBack'", ImageView.class);
        target.mTv8621PumpTimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621c_timing_setting_save, "field 'mTv8621PumpTimingSave'", TextView.class);
        target.mTv8621PumpOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_open_time, "field 'mTv8621PumpOpenTime'", TextView.class);
        target.mTv8621PumpEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_close_time, "field 'mTv8621PumpEndTime'", TextView.class);
        target.mTv8621PumpRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_repeat_time, "field 'mTv8621PumpRepeatTime'", TextView.class);
        // These three rows use findRequiredView without a type, so any View at the id is accepted
        // and only a missing id throws.
        target.mRl8621PumpOpenTime = Utils.findRequiredView(source, R.id.rl_8621c_open_time, "field 'mRl8621PumpOpenTime'");
        target.mRl8621PumpEndTime = Utils.findRequiredView(source, R.id.rl_8621c_close_time, "field 'mRl8621PumpEndTime'");
        target.mRl8621PumpRepeatTime = Utils.findRequiredView(source, R.id.rl_8621c_repeat_time, "field 'mRl8621PumpRepeatTime'");
        target.mTv8621PumpTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621c_time_delete, "field 'mTv8621PumpTimeDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8681PumpSetAppointFragment target = this.target;
        // A second unbind throws here rather than nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling mirrors the constructor's nine assignments one for one, so a field added to the
        // binding must also be cleared here.
        target.mTv8621PumpBack = null;
        target.mTv8621PumpTimingSave = null;
        target.mTv8621PumpOpenTime = null;
        target.mTv8621PumpEndTime = null;
        target.mTv8621PumpRepeatTime = null;
        target.mRl8621PumpOpenTime = null;
        target.mRl8621PumpEndTime = null;
        target.mRl8621PumpRepeatTime = null;
        target.mTv8621PumpTimeDelete = null;
    }
}

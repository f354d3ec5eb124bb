/*
 * Binds the appointment editor's views into the fragment: the back icon, the save text, the open,
 * close and repeat time texts, their three row containers and the delete text. It clears them
 * again on unbind. Row containers are fetched as plain views, while the texts and the back icon
 * are fetched and cast to their classes. A missing id or a mismatched class stops binding with an
 * exception that names the field.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8653SetAppointFragment_ViewBinding implements Unbinder {
    private Device8653SetAppointFragment target;

    @UiThread
    public Device8653SetAppointFragment_ViewBinding(Device8653SetAppointFragment target, View source) {
        this.target = target;

        // The lookup casts to ImageView, so the field must be declared with a type that accepts an
        // ImageView, whatever its name suggests.
        target.mTv8653SetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8653_timing_setting_back, "field 'mTv8653SetAppointBack'", ImageView.class);
        target.mTv8653SetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8653_timing_setting_save, "field 'mTv8653SetAppointSave'", TextView.class);
        target.mTv8653SetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8653_open_time, "field 'mTv8653SetAppointOpenTime'", TextView.class);
        target.mTv8653SetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8653_close_time, "field 'mTv8653SetAppointEndTime'", TextView.class);
        target.mTv8653SetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8653_repeat_time, "field 'mTv8653SetAppointRepeatTime'", TextView.class);
        // This and the next two row lookups return untyped views, and no class is checked for
        // them.
        target.mRl8653SetAppointOpenTime = Utils.findRequiredView(source, R.id.rl_8653_open_time, "field 'mRl8653SetAppointOpenTime'");
        target.mRl8653SetAppointEndTime = Utils.findRequiredView(source, R.id.rl_8653_close_time, "field 'mRl8653SetAppointEndTime'");
        target.mRl8653SetAppointRepeatTime = Utils.findRequiredView(source, R.id.rl_8653_repeat_time, "field 'mRl8653SetAppointRepeatTime'");
        target.mTv8653SetAppointTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8653_time_delete, "field 'mTv8653SetAppointTimeDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8653SetAppointFragment target = this.target;
        // Guards against a repeated unbind; target is cleared before the fields, so a second call
        // always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv8653SetAppointBack = null;
        target.mTv8653SetAppointSave = null;
        target.mTv8653SetAppointOpenTime = null;
        target.mTv8653SetAppointEndTime = null;
        target.mTv8653SetAppointRepeatTime = null;
        target.mRl8653SetAppointOpenTime = null;
        target.mRl8653SetAppointEndTime = null;
        target.mRl8653SetAppointRepeatTime = null;
        target.mTv8653SetAppointTimeDelete = null;
    }
}

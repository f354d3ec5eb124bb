/*
 * Binds nine views from the fragment's layout into the fragment's fields at construction and sets
 * them all to null on unbind. The constructor needs the inflated root as source and runs on the UI
 * thread. Unbind may be called only once per binding object. After that the fragment's fields are
 * null and must not be used.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.appoints;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8683SetAppointFragment_ViewBinding implements Unbinder {
    private Device8683SetAppointFragment fragment;

    @UiThread
    public Device8683SetAppointFragment_ViewBinding(Device8683SetAppointFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup throws if its id is missing from source or the view is not of the given
        // class, so all nine views must exist in the layout for the constructor to finish.
        fragment.mTv8626SetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_timing_setting_back, "field 'mTv8626SetAppointBack'", ImageView.class);
        fragment.mTv8626SetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8626_timing_setting_save, "field 'mTv8626SetAppointSave'", TextView.class);
        fragment.mTv8626SetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_open_time, "field 'mTv8626SetAppointOpenTime'", TextView.class);
        fragment.mTv8626SetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_close_time, "field 'mTv8626SetAppointEndTime'", TextView.class);
        fragment.mTv8626SetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_repeat_time, "field 'mTv8626SetAppointRepeatTime'", TextView.class);
        // These three rows are fetched with findRequiredView, which checks that the view is
        // present but not its type, so they are returned as a plain View.
        fragment.mRl8626SetAppointOpenTime = Utils.findRequiredView(source, R.id.rl_8626_open_time, "field 'mRl8626SetAppointOpenTime'");
        fragment.mRl8626SetAppointEndTime = Utils.findRequiredView(source, R.id.rl_8626_close_time, "field 'mRl8626SetAppointEndTime'");
        fragment.mRl8626SetAppointRepeatTime = Utils.findRequiredView(source, R.id.rl_8626_repeat_time, "field 'mRl8626SetAppointRepeatTime'");
        fragment.mTv8626SetAppointTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8626_time_delete, "field 'mTv8626SetAppointTimeDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8683SetAppointFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are set to null, so a later unbind hits the
        // check above and throws.
        this.fragment = null;

        target.mTv8626SetAppointBack = null;
        target.mTv8626SetAppointSave = null;
        target.mTv8626SetAppointOpenTime = null;
        target.mTv8626SetAppointEndTime = null;
        target.mTv8626SetAppointRepeatTime = null;
        target.mRl8626SetAppointOpenTime = null;
        target.mRl8626SetAppointEndTime = null;
        target.mRl8626SetAppointRepeatTime = null;
        target.mTv8626SetAppointTimeDelete = null;
    }
}

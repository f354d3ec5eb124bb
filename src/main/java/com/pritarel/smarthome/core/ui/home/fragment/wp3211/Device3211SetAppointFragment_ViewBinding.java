/*
 * Binds the appointment-editing fragment's views: back and save controls, open and end time rows
 * with their time texts, a week text and a delete text. The constructor fills eight target fields
 * from the source view and unbind empties them. unbind throws if it is called after the target has
 * already been released.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3211SetAppointFragment_ViewBinding implements Unbinder {
    private Device3211SetAppointFragment target;

    @UiThread
    public Device3211SetAppointFragment_ViewBinding(Device3211SetAppointFragment target, View source) {
        this.target = target;

        target.mIvBack3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.iv_back_3210_set_appoint, "field 'mIvBack3210SetAppoint'", ImageView.class);
        target.mTvSave3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_save_3210_set_appoint, "field 'mTvSave3210SetAppoint'", TextView.class);
        // The two row containers are fetched with findRequiredView, which returns a plain View
        // with no class cast, so their target fields must be typed as View. Only the presence of
        // the id is checked.
        target.mRlOpenTime1319SetAppoint = Utils.findRequiredView(source, R.id.rl_open_time_3210_set_appoint, "field 'mRlOpenTime1319SetAppoint'");
        target.mTvOpenTime3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_open_time_3210_set_appoint, "field 'mTvOpenTime3210SetAppoint'", TextView.class);
        target.mRlEnd3210SetAppoint = Utils.findRequiredView(source, R.id.rl_end_time_3210_set_appoint, "field 'mRlEnd3210SetAppoint'");
        target.mTvEndTime3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_end_time_3210_set_appoint, "field 'mTvEndTime3210SetAppoint'", TextView.class);
        target.mTvWeek3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_week_3210_set_appoint, "field 'mTvWeek3210SetAppoint'", TextView.class);
        target.mTvDelete3210SetAppoint = Utils.findRequiredViewAsType(source, R.id.tv_delete_3210_set_appoint, "field 'mTvDelete3210SetAppoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3211SetAppointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, which marks the binding as released, so any
        // later unbind throws instead of repeating the work.
        this.target = null;

        target.mIvBack3210SetAppoint = null;
        target.mTvSave3210SetAppoint = null;
        target.mRlOpenTime1319SetAppoint = null;
        target.mTvOpenTime3210SetAppoint = null;
        target.mRlEnd3210SetAppoint = null;
        target.mTvEndTime3210SetAppoint = null;
        target.mTvWeek3210SetAppoint = null;
        target.mTvDelete3210SetAppoint = null;
    }
}

/*
 * Connects a records ViewHolder to the four TextViews in its row. The constructor looks each one
 * up by id in the source view and assigns it to the holder's fields. unbind later sets those
 * fields to null, so the holder stops holding the row's views. Each of the two calls is meant to
 * run once, in that order.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Wp3918RecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, and that is how a second unbind is detected.
     */
    private Wp3918RecordsAdapter.ViewHolder target;

    @UiThread
    public Wp3918RecordsAdapter$ViewHolder_ViewBinding(Wp3918RecordsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv3918RecordStartDate = Utils.findRequiredViewAsType(source, R.id.tv_3918_record_start_date, "field 'tv3918RecordStartDate'", TextView.class);
        target.tv3918RecordStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3918_record_start_time, "field 'tv3918RecordStartTime'", TextView.class);
        target.tv3918RecordEndTime = Utils.findRequiredViewAsType(source, R.id.tv_3918_record_end_time, "field 'tv3918RecordEndTime'", TextView.class);
        target.tv3918RecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_3918_record_duration, "field 'tv3918RecordDuration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wp3918RecordsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3918RecordStartDate = null;
        target.tv3918RecordStartTime = null;
        target.tv3918RecordEndTime = null;
        target.tv3918RecordDuration = null;
    }
}

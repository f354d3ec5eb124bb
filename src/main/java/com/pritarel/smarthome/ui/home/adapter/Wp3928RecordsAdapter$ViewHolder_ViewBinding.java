/*
 * Binds the four text views of a record row holder to views found by id in the item layout, and
 * later clears them. The constructor fills each holder field in one pass. unbind nulls those same
 * fields and can run only once per binding.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Wp3928RecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets it to null, which also marks this binding as
     * cleared.
     */
    private Wp3928RecordsAdapter.ViewHolder target;

    @UiThread
    public Wp3928RecordsAdapter$ViewHolder_ViewBinding(Wp3928RecordsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the layout lacks the id, so the
        // item layout must contain all four views.
        target.tv3928RecordStartDate = Utils.findRequiredViewAsType(source, R.id.tv_3928_record_start_date, "field 'tv3928RecordStartDate'", TextView.class);
        target.tv3928RecordStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3928_record_start_time, "field 'tv3928RecordStartTime'", TextView.class);
        target.tv3928RecordEndTime = Utils.findRequiredViewAsType(source, R.id.tv_3928_record_end_time, "field 'tv3928RecordEndTime'", TextView.class);
        target.tv3928RecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_3928_record_duration, "field 'tv3928RecordDuration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wp3928RecordsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3928RecordStartDate = null;
        target.tv3928RecordStartTime = null;
        target.tv3928RecordEndTime = null;
        target.tv3928RecordDuration = null;
    }
}

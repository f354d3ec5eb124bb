/*
 * Assigns the four TextViews of a Wp3925RecordsAdapter row to its ViewHolder by looking up each id
 * in the source view. unbind sets them back to null so the holder releases the row's views. Each
 * binding should be unbound only once.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Wp3925RecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Wp3925RecordsAdapter.ViewHolder target;

    @UiThread
    public Wp3925RecordsAdapter$ViewHolder_ViewBinding(Wp3925RecordsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row lacks this id or the view is not a TextView. The quoted string names
        // the field in that error.
        target.tv3925RecordStartDate = Utils.findRequiredViewAsType(source, R.id.tv_3925_record_start_date, "field 'tv3925RecordStartDate'", TextView.class);
        target.tv3925RecordStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3925_record_start_time, "field 'tv3925RecordStartTime'", TextView.class);
        target.tv3925RecordEndTime = Utils.findRequiredViewAsType(source, R.id.tv_3925_record_end_time, "field 'tv3925RecordEndTime'", TextView.class);
        target.tv3925RecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_3925_record_duration, "field 'tv3925RecordDuration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wp3925RecordsAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3925RecordStartDate = null;
        target.tv3925RecordStartTime = null;
        target.tv3925RecordEndTime = null;
        target.tv3925RecordDuration = null;
    }
}

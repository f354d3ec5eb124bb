/*
 * Connects the four text fields of the work-record row holder to views in its row layout, and
 * later lets them go. The constructor looks each view up by id, casts it to TextView and keeps the
 * holder. unbind must then run once: it clears the stored holder and nulls each field, so the
 * holder no longer refers to the row views.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3101And3102WorkRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Device3101And3102WorkRecordsAdapter.ViewHolder target;

    @UiThread
    public Device3101And3102WorkRecordsAdapter$ViewHolder_ViewBinding(Device3101And3102WorkRecordsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is missing or is not a
        // TextView, so the layout and these fields must change together; the end-time field takes
        // the record_value view and the duration field the value_des view.
        target.tv3101And3102RecordStartDate = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_record_start_date, "field 'tv3101And3102RecordStartDate'", TextView.class);
        target.tv3101And3102RecordStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_record_start_time, "field 'tv3101And3102RecordStartTime'", TextView.class);
        target.tv3101And3102RecordEndTime = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_record_value, "field 'tv3101And3102RecordEndTime'", TextView.class);
        target.tv3101And3102RecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_value_des, "field 'tv3101And3102RecordDuration'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3101And3102WorkRecordsAdapter.ViewHolder target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored holder is cleared first, which marks the binding as released before the
        // fields are nulled.
        this.target = null;

        target.tv3101And3102RecordStartDate = null;
        target.tv3101And3102RecordStartTime = null;
        target.tv3101And3102RecordEndTime = null;
        target.tv3101And3102RecordDuration = null;
    }
}

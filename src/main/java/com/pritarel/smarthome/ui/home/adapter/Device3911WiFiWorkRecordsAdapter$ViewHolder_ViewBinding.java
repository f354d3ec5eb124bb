/*
 * Connects the four text fields of the work-record holder to the views of its row layout, and
 * releases them. The constructor finds each id as a required TextView and keeps the holder.
 * unbind, allowed only once, clears the stored holder and nulls every field.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3911WiFiWorkRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Device3911WiFiWorkRecordsAdapter.ViewHolder target;

    @UiThread
    public Device3911WiFiWorkRecordsAdapter$ViewHolder_ViewBinding(Device3911WiFiWorkRecordsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups throw with the quoted field name if an id is missing or not a TextView. The
        // tv3928 fields take tv_3911 ids, with the end-time field on record_value and the duration
        // field on value_des.
        target.tv3928RecordStartDate = Utils.findRequiredViewAsType(source, R.id.tv_3911_record_start_date, "field 'tv3928RecordStartDate'", TextView.class);
        target.tv3928RecordStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3911_record_start_time, "field 'tv3928RecordStartTime'", TextView.class);
        target.tv3928RecordEndTime = Utils.findRequiredViewAsType(source, R.id.tv_3911_record_value, "field 'tv3928RecordEndTime'", TextView.class);
        target.tv3928RecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_3911_value_des, "field 'tv3928RecordDuration'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3911WiFiWorkRecordsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3928RecordStartDate = null;
        target.tv3928RecordStartTime = null;
        target.tv3928RecordEndTime = null;
        target.tv3928RecordDuration = null;
    }
}

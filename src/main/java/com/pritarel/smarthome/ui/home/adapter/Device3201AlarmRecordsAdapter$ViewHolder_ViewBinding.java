/*
 * Attaches the alarm-record holder's four text fields to the views of its row layout, and detaches
 * them again. The constructor finds each required view by id as a TextView and stores the holder.
 * unbind is allowed once: it drops the stored holder and then nulls each field.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3201AlarmRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Device3201AlarmRecordsAdapter.ViewHolder target;

    @UiThread
    public Device3201AlarmRecordsAdapter$ViewHolder_ViewBinding(Device3201AlarmRecordsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name, when its id is absent from the row or is
        // not a TextView.
        target.tv3201AlarmRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_3201_alarm_record_date, "field 'tv3201AlarmRecordDate'", TextView.class);
        target.tv3201AlarmRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_alarm_record_time, "field 'tv3201AlarmRecordTime'", TextView.class);
        target.tv3201AlarmRecordValue = Utils.findRequiredViewAsType(source, R.id.tv_3201_alarm_record_value, "field 'tv3201AlarmRecordValue'", TextView.class);
        target.tv3201AlarmRecordDes = Utils.findRequiredViewAsType(source, R.id.tv_3201_alarm_record_des, "field 'tv3201AlarmRecordDes'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3201AlarmRecordsAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3201AlarmRecordDate = null;
        target.tv3201AlarmRecordTime = null;
        target.tv3201AlarmRecordValue = null;
        target.tv3201AlarmRecordDes = null;
    }
}

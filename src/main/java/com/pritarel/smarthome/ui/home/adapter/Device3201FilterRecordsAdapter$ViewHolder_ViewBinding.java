/*
 * Binds the four text fields of the filter-record holder to their views in the row layout, and
 * releases them again. The constructor looks up each id as a required TextView and keeps the
 * holder. unbind throws if it has already run; otherwise it drops the stored holder and nulls each
 * field, so the row views are no longer referenced.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3201FilterRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Device3201FilterRecordsAdapter.ViewHolder target;

    @UiThread
    public Device3201FilterRecordsAdapter$ViewHolder_ViewBinding(Device3201FilterRecordsAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, makes the lookup throw with the quoted
        // field name in its message.
        target.tv3201FilterRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_3201_filter_record_date, "field 'tv3201FilterRecordDate'", TextView.class);
        target.tv3201FilterRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_3201_filter_record_time, "field 'tv3201FilterRecordTime'", TextView.class);
        target.tv3201FilterRecordValue = Utils.findRequiredViewAsType(source, R.id.tv_3201_filter_record_value, "field 'tv3201FilterRecordValue'", TextView.class);
        target.tv3201FilterRecordDes = Utils.findRequiredViewAsType(source, R.id.tv_3201_filter_record_des, "field 'tv3201FilterRecordDes'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3201FilterRecordsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3201FilterRecordDate = null;
        target.tv3201FilterRecordTime = null;
        target.tv3201FilterRecordValue = null;
        target.tv3201FilterRecordDes = null;
    }
}

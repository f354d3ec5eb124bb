/*
 * Connects the three TextView fields of Device8621ShortRecordAdapter.ViewHolder to the row view
 * for ButterKnife and releases them later. The constructor stores the holder and writes each field
 * from a required lookup by id; unbind nulls the holder reference and the fields. Both steps rely
 * on the holder's fields having package access.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8621ShortRecordAdapter$ViewHolder_ViewBinding implements Unbinder {


    private Device8621ShortRecordAdapter.ViewHolder target;

    @UiThread
    public Device8621ShortRecordAdapter$ViewHolder_ViewBinding(Device8621ShortRecordAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType throws when the id is missing or is not a TextView; the quoted
        // field name is part of that message.
        viewHolder.mTv8621ShortRecordDate = Utils.findRequiredViewAsType(view, R.id.tv_8621_short_record_date, "field 'mTv8621ShortRecordDate'", TextView.class);
        viewHolder.mTv8621ShortRecordTime = Utils.findRequiredViewAsType(view, R.id.tv_8621_short_record_time, "field 'mTv8621ShortRecordTime'", TextView.class);
        viewHolder.mTv8621ShortRecordDes = Utils.findRequiredViewAsType(view, R.id.tv_8621_short_record_des, "field 'mTv8621ShortRecordDes'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Device8621ShortRecordAdapter.ViewHolder viewHolder = this.target;
        // target is null after the first unbind, so a repeated call throws instead of clearing
        // twice.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target and each field releases the references to the row views.
        this.target = null;
        viewHolder.mTv8621ShortRecordDate = null;
        viewHolder.mTv8621ShortRecordTime = null;
        viewHolder.mTv8621ShortRecordDes = null;
    }
}

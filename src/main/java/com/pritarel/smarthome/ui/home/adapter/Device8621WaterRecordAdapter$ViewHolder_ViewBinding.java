/*
 * Wires the three TextView fields of Device8621WaterRecordAdapter.ViewHolder to their views for
 * ButterKnife and later clears them. The constructor keeps the holder and fills each field through
 * a required lookup by id; unbind drops the holder and sets every field to null. Writing the
 * fields directly depends on their package access.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8621WaterRecordAdapter$ViewHolder_ViewBinding implements Unbinder {


    private Device8621WaterRecordAdapter.ViewHolder target;

    @UiThread
    public Device8621WaterRecordAdapter$ViewHolder_ViewBinding(Device8621WaterRecordAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted field name appears in the error.
        viewHolder.mTv8621WaterRecordDate = Utils.findRequiredViewAsType(view, R.id.tv_8621_water_record_date, "field 'mTv8621WaterRecordDate'", TextView.class);
        viewHolder.mTv8621WaterRecordTime = Utils.findRequiredViewAsType(view, R.id.tv_8621_water_record_time, "field 'mTv8621WaterRecordTime'", TextView.class);
        viewHolder.mTv8621WaterRecordDes = Utils.findRequiredViewAsType(view, R.id.tv_8621_water_record_des, "field 'mTv8621WaterRecordDes'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Device8621WaterRecordAdapter.ViewHolder viewHolder = this.target;
        // After the first unbind target is null, so calling unbind again throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target and the fields releases the holder's references to the row views.
        this.target = null;
        viewHolder.mTv8621WaterRecordDate = null;
        viewHolder.mTv8621WaterRecordTime = null;
        viewHolder.mTv8621WaterRecordDes = null;
    }
}

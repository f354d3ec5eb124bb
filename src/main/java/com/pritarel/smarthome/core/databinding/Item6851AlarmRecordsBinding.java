/*
 * Gives typed access to the date, description, time and value text views of an
 * item_6851_alarm_records row. Both inflate overloads create the row and pass it to bind, which
 * can also be called on a row that already exists. bind searches for each required child in a
 * fixed order, throws with the resource name of the first one missing, and otherwise wraps the row
 * and its four children in an immutable holder.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds item_6851_alarm_records. None of the fields is null once bind returns.
 */
public final class Item6851AlarmRecordsBinding implements ViewBinding {
    /**
     * Same object passed to bind, cast to LinearLayout, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final fields are assigned once in the constructor; the binding never looks them up
     * again, so replacing these views in the tree leaves stale references here.
     */
    @NonNull
    public final TextView tv6851AlarmRecordDate;

    @NonNull
    public final TextView tv6851AlarmRecordDes;

    @NonNull
    public final TextView tv6851AlarmRecordTime;

    @NonNull
    public final TextView tv6851AlarmRecordValue;

    private Item6851AlarmRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv6851AlarmRecordDate,
            @NonNull TextView tv6851AlarmRecordDes,
            @NonNull TextView tv6851AlarmRecordTime,
            @NonNull TextView tv6851AlarmRecordValue) {
        this.rootView = rootView;
        this.tv6851AlarmRecordDate = tv6851AlarmRecordDate;
        this.tv6851AlarmRecordDes = tv6851AlarmRecordDes;
        this.tv6851AlarmRecordTime = tv6851AlarmRecordTime;
        this.tv6851AlarmRecordValue = tv6851AlarmRecordValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item6851AlarmRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row with no parent, leaving it detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item6851AlarmRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the row itself; passing
        // true would return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_6851_alarm_records, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item6851AlarmRecordsBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup jumps past the constructor call to the error path, carrying the
        // failed id in id.
        missingId: {
            id = R.id.tv_6851_alarm_record_date;
            TextView tv6851AlarmRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv6851AlarmRecordDate == null) {
                break missingId;
            }

            id = R.id.tv_6851_alarm_record_des;
            TextView tv6851AlarmRecordDes = ViewBindings.findChildViewById(rootView, id);
            if (tv6851AlarmRecordDes == null) {
                // Example: if the description view is missing, id holds
                // R.id.tv_6851_alarm_record_des when this break runs, and time and value are not
                // searched.
                break missingId;
            }

            id = R.id.tv_6851_alarm_record_time;
            TextView tv6851AlarmRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6851AlarmRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_6851_alarm_record_value;
            TextView tv6851AlarmRecordValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6851AlarmRecordValue == null) {
                break missingId;
            }

            // Only reached with all four children found; a root that is not a LinearLayout fails
            // with ClassCastException here.
            return new Item6851AlarmRecordsBinding((LinearLayout) rootView, tv6851AlarmRecordDate, tv6851AlarmRecordDes, tv6851AlarmRecordTime, tv6851AlarmRecordValue);
        }
        // Maps the integer id to a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

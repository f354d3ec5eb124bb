/*
 * Caches the four text views of one item_6831_alarm_records row so the date, description, time and
 * value can be filled without repeated findViewById calls. Callers either inflate a new row, which
 * hands the result to bind, or call bind on a row that already exists. bind checks the children
 * one at a time in a fixed order, stops at the first one that is absent, and throws with that id's
 * resource name, so a half-built binding is never returned.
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
 * Binds item_6831_alarm_records. None of the fields is null once bind returns.
 */
public final class Item6831AlarmRecordsBinding implements ViewBinding {
    /**
     * Top view of the row; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final references; once bind returns, they point at views inside rootView for as long
     * as the binding exists.
     */
    @NonNull
    public final TextView tv6831AlarmRecordDate;

    @NonNull
    public final TextView tv6831AlarmRecordDes;

    @NonNull
    public final TextView tv6831AlarmRecordTime;

    @NonNull
    public final TextView tv6831AlarmRecordValue;

    private Item6831AlarmRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv6831AlarmRecordDate,
            @NonNull TextView tv6831AlarmRecordDes,
            @NonNull TextView tv6831AlarmRecordTime,
            @NonNull TextView tv6831AlarmRecordValue) {
        this.rootView = rootView;
        this.tv6831AlarmRecordDate = tv6831AlarmRecordDate;
        this.tv6831AlarmRecordDes = tv6831AlarmRecordDes;
        this.tv6831AlarmRecordTime = tv6831AlarmRecordTime;
        this.tv6831AlarmRecordValue = tv6831AlarmRecordValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item6831AlarmRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the row comes back without layout params from
        // a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item6831AlarmRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed through; attaching is done below by hand so root remains
        // the inflated row that bind expects.
        View root = inflater.inflate(R.layout.item_6831_alarm_records, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the null check is left to
            // the caller.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item6831AlarmRecordsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns the four lookups into a single success path; every break lands
        // on the shared error code after it.
        missingId: {
            id = R.id.tv_6831_alarm_record_date;
            TextView tv6831AlarmRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv6831AlarmRecordDate == null) {
                break missingId;
            }

            id = R.id.tv_6831_alarm_record_des;
            TextView tv6831AlarmRecordDes = ViewBindings.findChildViewById(rootView, id);
            if (tv6831AlarmRecordDes == null) {
                break missingId;
            }

            id = R.id.tv_6831_alarm_record_time;
            TextView tv6831AlarmRecordTime = ViewBindings.findChildViewById(rootView, id);
            // Example: if only the time view is missing, date and description are found, id
            // becomes R.id.tv_6831_alarm_record_time, this break runs, and value is never
            // searched.
            if (tv6831AlarmRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_6831_alarm_record_value;
            TextView tv6831AlarmRecordValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6831AlarmRecordValue == null) {
                break missingId;
            }

            // Reached only when no lookup broke out; the cast to LinearLayout throws
            // ClassCastException if the root is some other view class.
            return new Item6831AlarmRecordsBinding((LinearLayout) rootView, tv6831AlarmRecordDate, tv6831AlarmRecordDes, tv6831AlarmRecordTime, tv6831AlarmRecordValue);
        }
        // The resource name, of the form package:id/entry, makes the failure readable instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

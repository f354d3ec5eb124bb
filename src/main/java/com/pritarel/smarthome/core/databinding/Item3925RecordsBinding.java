/*
 * Builds a typed handle over the item_3925_records layout: a root LinearLayout plus four
 * TextViews, all looked up once and kept as final fields. Inflation and binding share one path,
 * since both inflate overloads call bind, and bind alone calls the private constructor after every
 * lookup succeeds. A failed lookup aborts with a NullPointerException naming the absent id.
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
 * Binds item_3925_records. None of the fields is null once bind returns.
 */
public final class Item3925RecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv3925RecordDuration;

    @NonNull
    public final TextView tv3925RecordEndTime;

    @NonNull
    public final TextView tv3925RecordStartDate;

    @NonNull
    public final TextView tv3925RecordStartTime;

    private Item3925RecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv3925RecordDuration,
            @NonNull TextView tv3925RecordEndTime,
            @NonNull TextView tv3925RecordStartDate,
            @NonNull TextView tv3925RecordStartTime) {
        this.rootView = rootView;
        this.tv3925RecordDuration = tv3925RecordDuration;
        this.tv3925RecordEndTime = tv3925RecordEndTime;
        this.tv3925RecordStartDate = tv3925RecordStartDate;
        this.tv3925RecordStartTime = tv3925RecordStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root every time; it is the view to add to a hierarchy or hand to a list
        // item holder.
        return rootView;
    }

    @NonNull
    public static Item3925RecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attach, so the root receives no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3925RecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach so that it returns the layout root itself;
        // attaching manually afterwards keeps that root for bind. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_3925_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3925RecordsBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is assigned before each search so that, after a break, it still holds
        // the failing id. If only tv_3925_record_start_time is absent, the first three lookups
        // pass and the message names that id.
        missingId: {
            id = R.id.tv_3925_record_duration;
            TextView tv3925RecordDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv3925RecordDuration == null) {
                break missingId;
            }

            id = R.id.tv_3925_record_end_time;
            TextView tv3925RecordEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3925RecordEndTime == null) {
                break missingId;
            }

            id = R.id.tv_3925_record_start_date;
            TextView tv3925RecordStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv3925RecordStartDate == null) {
                break missingId;
            }

            id = R.id.tv_3925_record_start_time;
            TextView tv3925RecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3925RecordStartTime == null) {
                break missingId;
            }

            // Casting the root happens last; a non-LinearLayout root that still contains all four
            // children throws ClassCastException here.
            return new Item3925RecordsBinding((LinearLayout) rootView, tv3925RecordDuration, tv3925RecordEndTime, tv3925RecordStartDate, tv3925RecordStartTime);
        }
        // getResourceName yields the full package:id/name form, which is what the message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, final access to the root LinearLayout and four TextViews of the item_3928_records
 * layout. Both inflate overloads delegate to bind, which resolves the children by id one after
 * another and constructs the binding only when all are present, throwing a NullPointerException
 * otherwise. Instances hold only these references and no other state.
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
 * Binds item_3928_records. None of the fields is null once bind returns.
 */
public final class Item3928RecordsBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which returns it as a LinearLayout rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv3928RecordDuration;

    @NonNull
    public final TextView tv3928RecordEndTime;

    @NonNull
    public final TextView tv3928RecordStartDate;

    @NonNull
    public final TextView tv3928RecordStartTime;

    private Item3928RecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv3928RecordDuration,
            @NonNull TextView tv3928RecordEndTime,
            @NonNull TextView tv3928RecordStartDate,
            @NonNull TextView tv3928RecordStartTime) {
        this.rootView = rootView;
        this.tv3928RecordDuration = tv3928RecordDuration;
        this.tv3928RecordEndTime = tv3928RecordEndTime;
        this.tv3928RecordStartDate = tv3928RecordStartDate;
        this.tv3928RecordStartTime = tv3928RecordStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3928RecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the root's layout_ attributes have no effect until it is added to a
        // parent with params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3928RecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root, not the parent; any
        // attaching happens next, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_3928_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3928RecordsBinding bind(@NonNull View rootView) {
        int id;
        // Each id is written before its search, so when a lookup fails and the block is left, id
        // names that view. If the start-date TextView is missing, duration and end time are found
        // first and the exception names tv_3928_record_start_date.
        missingId: {
            id = R.id.tv_3928_record_duration;
            TextView tv3928RecordDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv3928RecordDuration == null) {
                break missingId;
            }

            id = R.id.tv_3928_record_end_time;
            TextView tv3928RecordEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3928RecordEndTime == null) {
                break missingId;
            }

            id = R.id.tv_3928_record_start_date;
            TextView tv3928RecordStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv3928RecordStartDate == null) {
                break missingId;
            }

            id = R.id.tv_3928_record_start_time;
            TextView tv3928RecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3928RecordStartTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast is the last check, after every child is
            // found.
            return new Item3928RecordsBinding((LinearLayout) rootView, tv3928RecordDuration, tv3928RecordEndTime, tv3928RecordStartDate, tv3928RecordStartTime);
        }
        // The resource name is looked up only on failure, giving the package:id/name text for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

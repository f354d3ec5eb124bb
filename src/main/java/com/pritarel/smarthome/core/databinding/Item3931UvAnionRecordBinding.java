/*
 * Wraps one inflated item_3931_uv_anion_record row so callers can reach its four text views
 * without searching the view tree again. Both inflate overloads end in bind. bind looks up every
 * required child under the root in a fixed order and builds the holder only when all of them are
 * found; otherwise it throws and no instance is created. An instance keeps no state beyond these
 * final references, so each binding belongs to exactly one inflated tree.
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
 * Binds item_3931_uv_anion_record. None of the fields is null once bind returns.
 */
public final class Item3931UvAnionRecordBinding implements ViewBinding {
    /**
     * Root of the row; bind casts the given view to LinearLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once in the private constructor and read directly by callers; the same TextView object
     * is used for the binding's whole life.
     */
    @NonNull
    public final TextView tv3931UvAnionRecordDuration;

    @NonNull
    public final TextView tv3931UvAnionRecordEndTime;

    @NonNull
    public final TextView tv3931UvAnionRecordStartDate;

    @NonNull
    public final TextView tv3931UvAnionRecordStartTime;

    private Item3931UvAnionRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv3931UvAnionRecordDuration,
            @NonNull TextView tv3931UvAnionRecordEndTime,
            @NonNull TextView tv3931UvAnionRecordStartDate,
            @NonNull TextView tv3931UvAnionRecordStartTime) {
        this.rootView = rootView;
        this.tv3931UvAnionRecordDuration = tv3931UvAnionRecordDuration;
        this.tv3931UvAnionRecordEndTime = tv3931UvAnionRecordEndTime;
        this.tv3931UvAnionRecordStartDate = tv3931UvAnionRecordStartDate;
        this.tv3931UvAnionRecordStartTime = tv3931UvAnionRecordStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3931UvAnionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3931UvAnionRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, and false stops it
        // from attaching; with true the inflater would return the parent, and bind would then
        // search the wrong view.
        View root = inflater.inflate(R.layout.item_3931_uv_anion_record, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3931UvAnionRecordBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below; id holds the
        // id tried last, so the error names the first view that is missing.
        missingId: {
            id = R.id.tv_3931_uv_anion_record_duration;
            TextView tv3931UvAnionRecordDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv3931UvAnionRecordDuration == null) {
                break missingId;
            }

            id = R.id.tv_3931_uv_anion_record_end_time;
            TextView tv3931UvAnionRecordEndTime = ViewBindings.findChildViewById(rootView, id);
            // Example: if the end-time view is absent, the duration lookup succeeds, id becomes
            // R.id.tv_3931_uv_anion_record_end_time, this check breaks, and start date and start
            // time are never searched.
            if (tv3931UvAnionRecordEndTime == null) {
                break missingId;
            }

            id = R.id.tv_3931_uv_anion_record_start_date;
            TextView tv3931UvAnionRecordStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv3931UvAnionRecordStartDate == null) {
                break missingId;
            }

            id = R.id.tv_3931_uv_anion_record_start_time;
            TextView tv3931UvAnionRecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3931UvAnionRecordStartTime == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the LinearLayout cast comes last, so a
            // root of another class fails with ClassCastException only after every child has been
            // found.
            return new Item3931UvAnionRecordBinding((LinearLayout) rootView, tv3931UvAnionRecordDuration, tv3931UvAnionRecordEndTime, tv3931UvAnionRecordStartDate, tv3931UvAnionRecordStartTime);
        }
        // Turns the numeric id into its resource name, of the form package:id/entry, so the
        // message can be matched against the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

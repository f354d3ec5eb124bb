/*
 * Inflates the item_3918_records layout, or wraps a tree already inflated from it, and exposes its
 * root LinearLayout and four TextViews as final fields. Both inflate overloads end in bind, which
 * finds every child before the private constructor runs, so an instance either holds all five
 * references or is never created. The class keeps no state beyond those references.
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
 * Binds item_3918_records. None of the fields is null once bind returns.
 */
public final class Item3918RecordsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv3918RecordDuration;

    @NonNull
    public final TextView tv3918RecordEndTime;

    @NonNull
    public final TextView tv3918RecordStartDate;

    @NonNull
    public final TextView tv3918RecordStartTime;

    private Item3918RecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv3918RecordDuration,
            @NonNull TextView tv3918RecordEndTime,
            @NonNull TextView tv3918RecordStartDate,
            @NonNull TextView tv3918RecordStartTime) {
        this.rootView = rootView;
        this.tv3918RecordDuration = tv3918RecordDuration;
        this.tv3918RecordEndTime = tv3918RecordEndTime;
        this.tv3918RecordStartDate = tv3918RecordStartDate;
        this.tv3918RecordStartTime = tv3918RecordStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3918RecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has nothing to build layout params from, so the
        // root's layout_ attributes are dropped until a caller adds it with params of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3918RecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater, because inflate with attach set returns the
        // parent rather than this layout's root, and bind needs the root. If attachToParent is
        // true, parent must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.item_3918_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3918RecordsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first view not
        // found. For example, if the duration view is found but the end-time one is not, the
        // exception names tv_3918_record_end_time.
        missingId: {
            id = R.id.tv_3918_record_duration;
            TextView tv3918RecordDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv3918RecordDuration == null) {
                break missingId;
            }

            id = R.id.tv_3918_record_end_time;
            TextView tv3918RecordEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3918RecordEndTime == null) {
                break missingId;
            }

            id = R.id.tv_3918_record_start_date;
            TextView tv3918RecordStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv3918RecordStartDate == null) {
                break missingId;
            }

            id = R.id.tv_3918_record_start_time;
            TextView tv3918RecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3918RecordStartTime == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new Item3918RecordsBinding((LinearLayout) rootView, tv3918RecordDuration, tv3918RecordEndTime, tv3918RecordStartDate, tv3918RecordStartTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

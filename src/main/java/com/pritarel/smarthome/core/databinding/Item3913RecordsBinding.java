/*
 * Binds item_3913_records, a LinearLayout row with three TextViews. inflate builds the tree
 * detached, attaches it only if asked, and calls bind. bind checks the three ids in order and
 * throws, naming the first one that is absent.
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
 * Binds item_3913_records. None of the fields is null once bind returns.
 */
public final class Item3913RecordsBinding implements ViewBinding {
    /**
     * The same reference bind was given, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv3913RecordDate;

    @NonNull
    public final TextView tv3913RecordTime;

    @NonNull
    public final TextView tv3913RecordValue;

    private Item3913RecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv3913RecordDate,
            @NonNull TextView tv3913RecordTime,
            @NonNull TextView tv3913RecordValue) {
        this.rootView = rootView;
        this.tv3913RecordDate = tv3913RecordDate;
        this.tv3913RecordTime = tv3913RecordTime;
        this.tv3913RecordValue = tv3913RecordValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3913RecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3913RecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_3913_records, parent, false);
        if (attachToParent) {
            // Added here rather than by the inflater so that root stays the layout root. A
            // non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3913RecordsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_3913_record_date;
            // The cast to TextView happens at this assignment, so a view of another type under
            // this id throws ClassCastException before the null check.
            TextView tv3913RecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv3913RecordDate == null) {
                break missingId;
            }

            id = R.id.tv_3913_record_time;
            TextView tv3913RecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3913RecordTime == null) {
                break missingId;
            }

            id = R.id.tv_3913_record_value;
            TextView tv3913RecordValue = ViewBindings.findChildViewById(rootView, id);
            if (tv3913RecordValue == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root that is not a LinearLayout
            // fails this cast.
            return new Item3913RecordsBinding((LinearLayout) rootView, tv3913RecordDate, tv3913RecordTime, tv3913RecordValue);
        }
        // id still holds the missing view's id; its resource name completes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

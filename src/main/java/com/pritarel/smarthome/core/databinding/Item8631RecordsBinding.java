/*
 * Wraps the item_8631_records layout, which is a LinearLayout root with three TextViews, found
 * once and kept in final fields. The inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind checks all three ids before
 * it constructs anything, so a half-filled instance cannot exist.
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
 * Binds item_8631_records. None of the fields is null once bind returns.
 */
public final class Item8631RecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv8631RecordDate;

    @NonNull
    public final TextView tv8631RecordTime;

    @NonNull
    public final TextView tv8631RecordValue;

    /**
     * This constructor is reached only from bind, after every view has been found.
     */
    private Item8631RecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv8631RecordDate,
            @NonNull TextView tv8631RecordTime,
            @NonNull TextView tv8631RecordValue) {
        this.rootView = rootView;
        this.tv8631RecordDate = tv8631RecordDate;
        this.tv8631RecordTime = tv8631RecordTime;
        this.tv8631RecordValue = tv8631RecordValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload inflates with no parent and without attaching, so the root gets no layout
     * parameters from a container.
     */
    @NonNull
    public static Item8631RecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8631RecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout parameters here. Attaching happens below
        // so that the return value stays this layout's root.
        View root = inflater.inflate(R.layout.item_8631_records, parent, false);
        // Setting attachToParent to true while parent is null makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8631RecordsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups go in the order date, time, value. The first null breaks out with id still
        // holding that lookup's id, so the exception names only that view.
        missingId: {
            id = R.id.tv_8631_record_date;
            TextView tv8631RecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8631RecordDate == null) {
                break missingId;
            }

            id = R.id.tv_8631_record_time;
            TextView tv8631RecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8631RecordTime == null) {
                break missingId;
            }

            id = R.id.tv_8631_record_value;
            TextView tv8631RecordValue = ViewBindings.findChildViewById(rootView, id);
            if (tv8631RecordValue == null) {
                break missingId;
            }

            // The cast requires the root of the tree to be a LinearLayout, and otherwise it throws
            // ClassCastException.
            return new Item8631RecordsBinding((LinearLayout) rootView, tv8631RecordDate, tv8631RecordTime, tv8631RecordValue);
        }
        // getResourceName turns the failing numeric id into a readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or binds the item_3931_move_record layout and exposes its root LinearLayout and three
 * TextViews as final fields. Both inflate overloads route through bind, which finds each child by
 * id before the private constructor runs, so no instance exists with a child left unset. The
 * binding holds no state beyond these references.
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
 * Binds item_3931_move_record. None of the fields is null once bind returns.
 */
public final class Item3931MoveRecordBinding implements ViewBinding {
    /**
     * Returned as a LinearLayout by getRoot, which narrows the ViewBinding return type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv3931MoveRecordDescription;

    @NonNull
    public final TextView tv3931MoveRecordStartDate;

    @NonNull
    public final TextView tv3931MoveRecordStartTime;

    private Item3931MoveRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv3931MoveRecordDescription,
            @NonNull TextView tv3931MoveRecordStartDate,
            @NonNull TextView tv3931MoveRecordStartTime) {
        this.rootView = rootView;
        this.tv3931MoveRecordDescription = tv3931MoveRecordDescription;
        this.tv3931MoveRecordStartDate = tv3931MoveRecordStartDate;
        this.tv3931MoveRecordStartTime = tv3931MoveRecordStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3931MoveRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so LayoutInflater ignores the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3931MoveRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is this layout's root; attaching manually
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_3931_move_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3931MoveRecordBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before each search so that, after a break, it names the first absent view.
        // If the description TextView is missing, the first lookup breaks and the message names
        // tv_3931_move_record_description.
        missingId: {
            id = R.id.tv_3931_move_record_description;
            TextView tv3931MoveRecordDescription = ViewBindings.findChildViewById(rootView, id);
            if (tv3931MoveRecordDescription == null) {
                break missingId;
            }

            id = R.id.tv_3931_move_record_start_date;
            TextView tv3931MoveRecordStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv3931MoveRecordStartDate == null) {
                break missingId;
            }

            id = R.id.tv_3931_move_record_start_time;
            TextView tv3931MoveRecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3931MoveRecordStartTime == null) {
                break missingId;
            }

            // The root is cast only after the three children are found; a root that is not a
            // LinearLayout throws ClassCastException.
            return new Item3931MoveRecordBinding((LinearLayout) rootView, tv3931MoveRecordDescription, tv3931MoveRecordStartDate, tv3931MoveRecordStartTime);
        }
        // The id is turned into its package:id/name resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

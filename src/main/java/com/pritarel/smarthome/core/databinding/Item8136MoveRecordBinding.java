/*
 * Gives typed access to the two text views of item_8136_move_record under a LinearLayout root.
 * inflate creates the view tree and hands it to bind. bind finds the date view and then the time
 * view by id and builds the instance, or throws naming the first id that is absent.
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
 * Binds item_8136_move_record. None of the fields is null once bind returns.
 */
public final class Item8136MoveRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv8136MoveRecordStartDate;

    @NonNull
    public final TextView tv8136MoveRecordStartTime;

    private Item8136MoveRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv8136MoveRecordStartDate,
            @NonNull TextView tv8136MoveRecordStartTime) {
        this.rootView = rootView;
        this.tv8136MoveRecordStartDate = tv8136MoveRecordStartDate;
        this.tv8136MoveRecordStartTime = tv8136MoveRecordStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached; the caller adds getRoot where needed.
     */
    @NonNull
    public static Item8136MoveRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8136MoveRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root, which bind
        // needs; parent is used only for layout params.
        View root = inflater.inflate(R.layout.item_8136_move_record, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null one with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8136MoveRecordBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress, so after a break it names the missing view; the date view
        // is checked first, so when both are absent the message names
        // tv_8136_move_record_start_date.
        int id;
        missingId: {
            id = R.id.tv_8136_move_record_start_date;
            TextView tv8136MoveRecordStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8136MoveRecordStartDate == null) {
                break missingId;
            }

            id = R.id.tv_8136_move_record_start_time;
            TextView tv8136MoveRecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8136MoveRecordStartTime == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if bind is handed a view of
            // another type.
            return new Item8136MoveRecordBinding((LinearLayout) rootView, tv8136MoveRecordStartDate, tv8136MoveRecordStartTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

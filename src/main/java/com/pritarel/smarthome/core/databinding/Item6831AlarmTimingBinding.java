/*
 * Binds one item_6831_alarm_timing row: two views by id, a SwitchButton and three text views for a
 * name, a time and a week. inflate builds the row and passes it to bind. bind resolves all six
 * children in a fixed order and constructs the holder only when every one exists; the first
 * missing id ends the search with an exception. The instance only stores final references to views
 * inside the inflated tree and shares no state with other bindings.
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
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds item_6831_alarm_timing. None of the fields is null once bind returns.
 */
public final class Item6831AlarmTimingBinding implements ViewBinding {
    /**
     * Row root; bind casts the incoming view to LinearLayout, so the layout must start with one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under this id is accepted; only its presence is
     * checked.
     */
    @NonNull
    public final View rl6831AlarmTimingName;

    @NonNull
    public final View rl6831AlarmTimingTime;

    /**
     * Typed as the project's SwitchButton; a view of another class under this id fails with
     * ClassCastException when it is assigned in bind.
     */
    @NonNull
    public final SwitchButton swb6831AlarmTiming;

    /**
     * The text views, like the other fields, are non-null because the constructor runs only after
     * all six lookups succeed.
     */
    @NonNull
    public final TextView tv6831AlarmTimingName;

    @NonNull
    public final TextView tv6831AlarmTimingTime;

    @NonNull
    public final TextView tv6831AlarmTimingWeek;

    private Item6831AlarmTimingBinding(@NonNull LinearLayout rootView,
            @NonNull View rl6831AlarmTimingName,
            @NonNull View rl6831AlarmTimingTime,
            @NonNull SwitchButton swb6831AlarmTiming,
            @NonNull TextView tv6831AlarmTimingName,
            @NonNull TextView tv6831AlarmTimingTime,
            @NonNull TextView tv6831AlarmTimingWeek) {
        this.rootView = rootView;
        this.rl6831AlarmTimingName = rl6831AlarmTimingName;
        this.rl6831AlarmTimingTime = rl6831AlarmTimingTime;
        this.swb6831AlarmTiming = swb6831AlarmTiming;
        this.tv6831AlarmTimingName = tv6831AlarmTimingName;
        this.tv6831AlarmTimingTime = tv6831AlarmTimingTime;
        this.tv6831AlarmTimingWeek = tv6831AlarmTimingWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item6831AlarmTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item6831AlarmTimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; false keeps the returned view as the row
        // itself, which is what bind has to search.
        View root = inflater.inflate(R.layout.item_6831_alarm_timing, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item6831AlarmTimingBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on a break it identifies the failed view for
        // the message below.
        missingId: {
            id = R.id.rl_6831_alarm_timing_name;
            View rl6831AlarmTimingName = ViewBindings.findChildViewById(rootView, id);
            if (rl6831AlarmTimingName == null) {
                break missingId;
            }

            id = R.id.rl_6831_alarm_timing_time;
            View rl6831AlarmTimingTime = ViewBindings.findChildViewById(rootView, id);
            if (rl6831AlarmTimingTime == null) {
                break missingId;
            }

            id = R.id.swb_6831_alarm_timing;
            // Assigning the generic lookup result to SwitchButton inserts a cast, so a wrong view
            // class here throws ClassCastException instead of the missing-view exception.
            SwitchButton swb6831AlarmTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb6831AlarmTiming == null) {
                break missingId;
            }

            id = R.id.tv_6831_alarm_timing_name;
            TextView tv6831AlarmTimingName = ViewBindings.findChildViewById(rootView, id);
            if (tv6831AlarmTimingName == null) {
                break missingId;
            }

            id = R.id.tv_6831_alarm_timing_time;
            TextView tv6831AlarmTimingTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6831AlarmTimingTime == null) {
                // Example: if only tv_6831_alarm_timing_time is absent, the first four lookups
                // succeed, id becomes R.id.tv_6831_alarm_timing_time, this break runs, and the
                // week view is never looked up.
                break missingId;
            }

            id = R.id.tv_6831_alarm_timing_week;
            TextView tv6831AlarmTimingWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv6831AlarmTimingWeek == null) {
                break missingId;
            }

            // All six children are present here; the root cast runs last.
            return new Item6831AlarmTimingBinding((LinearLayout) rootView, rl6831AlarmTimingName, rl6831AlarmTimingTime, swb6831AlarmTiming, tv6831AlarmTimingName, tv6831AlarmTimingTime, tv6831AlarmTimingWeek);
        }
        // The id is converted to its resource name, of the form package:id/entry, so the message
        // names the view as it appears in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds an item_6851_appoint row: two RelativeLayouts, two SwitchButtons, and text views for a
 * time and a weeks value. inflate creates the row and passes it to bind. bind resolves all six
 * children by id in a fixed order and builds the holder only if every one is present, so a caller
 * never sees a partially filled binding. Each lookup result is stored as its declared class, so a
 * layout change to a child's type shows up as a ClassCastException during bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds item_6851_appoint. None of the fields is null once bind returns.
 */
public final class Item6851AppointBinding implements ViewBinding {
    /**
     * Row root; the layout must start with a LinearLayout because bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as RelativeLayout, so the view under rl_6851_appoints_sleep must be one, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rl6851AppointsSleep;

    @NonNull
    public final RelativeLayout rl6851AppointsTime;

    /**
     * The two SwitchButton fields come from ids with different prefixes, sb_ and swb_; the names
     * are kept exactly as the ids spell them.
     */
    @NonNull
    public final SwitchButton sb6851AppointsOpenSleep;

    @NonNull
    public final SwitchButton swb6851AppointsOpen;

    /**
     * Text fields are non-null because the constructor is reached only after all six lookups
     * succeed.
     */
    @NonNull
    public final TextView tv6851AppointsTime;

    @NonNull
    public final TextView tv6851AppointsWeeks;

    private Item6851AppointBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rl6851AppointsSleep,
            @NonNull RelativeLayout rl6851AppointsTime,
            @NonNull SwitchButton sb6851AppointsOpenSleep,
            @NonNull SwitchButton swb6851AppointsOpen,
            @NonNull TextView tv6851AppointsTime,
            @NonNull TextView tv6851AppointsWeeks) {
        this.rootView = rootView;
        this.rl6851AppointsSleep = rl6851AppointsSleep;
        this.rl6851AppointsTime = rl6851AppointsTime;
        this.sb6851AppointsOpenSleep = sb6851AppointsOpenSleep;
        this.swb6851AppointsOpen = swb6851AppointsOpen;
        this.tv6851AppointsTime = tv6851AppointsTime;
        this.tv6851AppointsWeeks = tv6851AppointsWeeks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item6851AppointBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, no container layout params, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item6851AppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; not attaching here keeps root as the row itself,
        // which is the view bind must search.
        View root = inflater.inflate(R.layout.item_6851_appoint, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item6851AppointBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the child that was not
        // found.
        missingId: {
            id = R.id.rl_6851_appoints_sleep;
            // The generic lookup's result is cast to RelativeLayout on assignment; a view of
            // another class throws ClassCastException, not the missing-view exception.
            RelativeLayout rl6851AppointsSleep = ViewBindings.findChildViewById(rootView, id);
            if (rl6851AppointsSleep == null) {
                break missingId;
            }

            id = R.id.rl_6851_appoints_time;
            RelativeLayout rl6851AppointsTime = ViewBindings.findChildViewById(rootView, id);
            if (rl6851AppointsTime == null) {
                break missingId;
            }

            id = R.id.sb_6851_appoints_open_sleep;
            SwitchButton sb6851AppointsOpenSleep = ViewBindings.findChildViewById(rootView, id);
            if (sb6851AppointsOpenSleep == null) {
                // Example: if only the sleep switch is missing, both RelativeLayouts are found, id
                // becomes R.id.sb_6851_appoints_open_sleep, this break runs, and the remaining
                // three ids are never searched.
                break missingId;
            }

            id = R.id.swb_6851_appoints_open;
            SwitchButton swb6851AppointsOpen = ViewBindings.findChildViewById(rootView, id);
            if (swb6851AppointsOpen == null) {
                break missingId;
            }

            id = R.id.tv_6851_appoints_time;
            TextView tv6851AppointsTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6851AppointsTime == null) {
                break missingId;
            }

            id = R.id.tv_6851_appoints_weeks;
            TextView tv6851AppointsWeeks = ViewBindings.findChildViewById(rootView, id);
            if (tv6851AppointsWeeks == null) {
                break missingId;
            }

            // All children found; the cast of the root to LinearLayout runs last.
            return new Item6851AppointBinding((LinearLayout) rootView, rl6851AppointsSleep, rl6851AppointsTime, sb6851AppointsOpenSleep, swb6851AppointsOpen, tv6851AppointsTime, tv6851AppointsWeeks);
        }
        // Resolves the id to a name of the form package:id/entry so the failure points at a
        // concrete view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

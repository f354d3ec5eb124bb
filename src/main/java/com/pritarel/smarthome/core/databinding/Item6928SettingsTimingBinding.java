/*
 * Holds the views of one item_6928_settings_timing row: a LinearLayout group, a RelativeLayout, a
 * SwitchButton, and text views for a start time, a time and a week. Inflation and binding share
 * one path, since inflate always finishes by calling bind. bind finds each child in a fixed order
 * and either returns a holder with every field set or throws naming the first missing id. Fields
 * are final, so one binding stays tied to the view tree it was built from.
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
 * Binds item_6928_settings_timing. None of the fields is null once bind returns.
 */
public final class Item6928SettingsTimingBinding implements ViewBinding {
    /**
     * The row's outer LinearLayout, distinct from the nested ll6928SettingsTimingStartTime, which
     * is another LinearLayout found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a LinearLayout inside the row; a different view class under this id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout ll6928SettingsTimingStartTime;

    /**
     * Must be a RelativeLayout, for the same reason.
     */
    @NonNull
    public final RelativeLayout rl6928SettingsTiming;

    /**
     * Holds the project's SwitchButton; only its presence and class are checked here.
     */
    @NonNull
    public final SwitchButton swb6928SettingsTiming;

    /**
     * The text fields are set once and are never null afterwards.
     */
    @NonNull
    public final TextView tv6928SettingsTimingStartTime;

    @NonNull
    public final TextView tv6928SettingsTimingTime;

    @NonNull
    public final TextView tv6928SettingsTimingWeek;

    private Item6928SettingsTimingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ll6928SettingsTimingStartTime,
            @NonNull RelativeLayout rl6928SettingsTiming,
            @NonNull SwitchButton swb6928SettingsTiming,
            @NonNull TextView tv6928SettingsTimingStartTime,
            @NonNull TextView tv6928SettingsTimingTime,
            @NonNull TextView tv6928SettingsTimingWeek) {
        this.rootView = rootView;
        this.ll6928SettingsTimingStartTime = ll6928SettingsTimingStartTime;
        this.rl6928SettingsTiming = rl6928SettingsTiming;
        this.swb6928SettingsTiming = swb6928SettingsTiming;
        this.tv6928SettingsTimingStartTime = tv6928SettingsTimingStartTime;
        this.tv6928SettingsTimingTime = tv6928SettingsTimingTime;
        this.tv6928SettingsTimingWeek = tv6928SettingsTimingWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item6928SettingsTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the row is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item6928SettingsTimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but never attaches; the view returned is the row itself,
        // which bind needs, rather than parent.
        View root = inflater.inflate(R.layout.item_6928_settings_timing, parent, false);
        if (attachToParent) {
            // Attaching here assumes parent is non-null; a null parent with attachToParent true
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item6928SettingsTimingBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that finds nothing breaks out of this block with id still set to that
        // lookup's id, and skips the constructor.
        missingId: {
            id = R.id.ll_6928_settings_timing_start_time;
            // Cast to LinearLayout on assignment, so a view of another class throws
            // ClassCastException here rather than reaching the null check.
            LinearLayout ll6928SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ll6928SettingsTimingStartTime == null) {
                break missingId;
            }

            id = R.id.rl_6928_settings_timing;
            RelativeLayout rl6928SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (rl6928SettingsTiming == null) {
                break missingId;
            }

            id = R.id.swb_6928_settings_timing;
            SwitchButton swb6928SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb6928SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_6928_settings_timing_start_time;
            TextView tv6928SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6928SettingsTimingStartTime == null) {
                // Example: if only the start-time text is missing, the first three children are
                // found, id becomes R.id.tv_6928_settings_timing_start_time, this break runs, and
                // the time and week views are never searched.
                break missingId;
            }

            id = R.id.tv_6928_settings_timing_time;
            TextView tv6928SettingsTimingTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6928SettingsTimingTime == null) {
                break missingId;
            }

            id = R.id.tv_6928_settings_timing_week;
            TextView tv6928SettingsTimingWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv6928SettingsTimingWeek == null) {
                break missingId;
            }

            // All six children are present; the root is cast to LinearLayout only at this point.
            return new Item6928SettingsTimingBinding((LinearLayout) rootView, ll6928SettingsTimingStartTime, rl6928SettingsTiming, swb6928SettingsTiming, tv6928SettingsTimingStartTime, tv6928SettingsTimingTime, tv6928SettingsTimingWeek);
        }
        // The id becomes a resource name of the form package:id/entry, so the message identifies
        // the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of item_8580_setting_timing_layout under a RelativeLayout root:
 * three row containers held only as View, a SwitchButton and four text views. inflate builds the
 * tree and passes it to bind. bind looks up the eight children by id in declaration order and
 * hands them to the private constructor. A single absent child ends the search and raises
 * NullPointerException naming it, so a binding with some views missing is never built. Callers
 * read the public final fields after bind and use getRoot to place the item.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds item_8580_setting_timing_layout. None of the fields is null once bind returns.
 */
public final class Item8580SettingTimingLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, not RelativeLayout, so any view class with this id passes bind;
     * callers get only the View API without a cast.
     */
    @NonNull
    public final View rl8580Frequency;

    @NonNull
    public final View rl8580SelectOpenTime;

    /**
     * Also plain View; the tvDevice8580TimeSettingsDuration text view is a separate field found by
     * its own id.
     */
    @NonNull
    public final View rlDevice8580TimeSettingsDuration;

    /**
     * Must be a SwitchButton or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final SwitchButton sb8580IsOpen;

    @NonNull
    public final TextView tv8580OpenTime;

    @NonNull
    public final TextView tv8580OpenTimeMethod;

    @NonNull
    public final TextView tvDevice8580TimeSettingsDuration;

    @NonNull
    public final TextView tvDevice8580TimeSettingsFrequency;

    /**
     * Argument order matches the order of lookups in bind.
     */
    private Item8580SettingTimingLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull View rl8580Frequency,
            @NonNull View rl8580SelectOpenTime,
            @NonNull View rlDevice8580TimeSettingsDuration,
            @NonNull SwitchButton sb8580IsOpen,
            @NonNull TextView tv8580OpenTime,
            @NonNull TextView tv8580OpenTimeMethod,
            @NonNull TextView tvDevice8580TimeSettingsDuration,
            @NonNull TextView tvDevice8580TimeSettingsFrequency) {
        this.rootView = rootView;
        this.rl8580Frequency = rl8580Frequency;
        this.rl8580SelectOpenTime = rl8580SelectOpenTime;
        this.rlDevice8580TimeSettingsDuration = rlDevice8580TimeSettingsDuration;
        this.sb8580IsOpen = sb8580IsOpen;
        this.tv8580OpenTime = tv8580OpenTime;
        this.tv8580OpenTimeMethod = tv8580OpenTimeMethod;
        this.tvDevice8580TimeSettingsDuration = tvDevice8580TimeSettingsDuration;
        this.tvDevice8580TimeSettingsFrequency = tvDevice8580TimeSettingsFrequency;
    }

    /**
     * Returns the RelativeLayout that bind was given, after its cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8580SettingTimingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params while attachToRoot stays false, so the returned view is this
     * layout's root and not the parent; attaching is done afterwards, only on request.
     */
    @NonNull
    public static Item8580SettingTimingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_8580_setting_timing_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8580SettingTimingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On each failed lookup, break jumps past the return to the throw, with id left at the
        // view that failed.
        missingId: {
            id = R.id.rl_8580_frequency;
            // Only a null result is checked; because the variable is typed View, there is no cast
            // that could fail for this row.
            View rl8580Frequency = ViewBindings.findChildViewById(rootView, id);
            if (rl8580Frequency == null) {
                break missingId;
            }

            id = R.id.rl_8580_select_open_time;
            View rl8580SelectOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8580SelectOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_device_8580_time_settings_duration;
            View rlDevice8580TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice8580TimeSettingsDuration == null) {
                break missingId;
            }

            // Unlike the three rows above, this lookup casts to SwitchButton, so a view of another
            // class with this id throws ClassCastException before the null check.
            id = R.id.sb_8580_is_open;
            SwitchButton sb8580IsOpen = ViewBindings.findChildViewById(rootView, id);
            if (sb8580IsOpen == null) {
                break missingId;
            }

            id = R.id.tv_8580_open_time;
            TextView tv8580OpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8580OpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8580_open_time_method;
            TextView tv8580OpenTimeMethod = ViewBindings.findChildViewById(rootView, id);
            if (tv8580OpenTimeMethod == null) {
                break missingId;
            }

            id = R.id.tv_device_8580_time_settings_duration;
            TextView tvDevice8580TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice8580TimeSettingsDuration == null) {
                break missingId;
            }

            // Eighth and last lookup. For example, if only the frequency text view is absent, the
            // first seven succeed, id ends at tv_device_8580_time_settings_frequency and the
            // message names it.
            id = R.id.tv_device_8580_time_settings_frequency;
            TextView tvDevice8580TimeSettingsFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice8580TimeSettingsFrequency == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // RelativeLayout.
            return new Item8580SettingTimingLayoutBinding((RelativeLayout) rootView, rl8580Frequency, rl8580SelectOpenTime, rlDevice8580TimeSettingsDuration, sb8580IsOpen, tv8580OpenTime, tv8580OpenTimeMethod, tvDevice8580TimeSettingsDuration, tvDevice8580TimeSettingsFrequency);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or binds the item_3918_settings_timing layout and hands back typed references to its
 * root LinearLayout and six children: a LinearLayout, a RelativeLayout, a SwitchButton and three
 * TextViews. Either inflate overload leads into bind, which resolves each child by id in a fixed
 * order and only then builds the instance through the private constructor. An instance stores
 * nothing but these final references, all from one inflated tree.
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
 * Binds item_3918_settings_timing. None of the fields is null once bind returns.
 */
public final class Item3918SettingsTimingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll3918SettingsTimingStartTime;

    @NonNull
    public final RelativeLayout rl3918SettingsTiming;

    @NonNull
    public final SwitchButton swb3918SettingsTiming;

    @NonNull
    public final TextView tv3918SettingsTimingStartTime;

    @NonNull
    public final TextView tv3918SettingsTimingTime;

    @NonNull
    public final TextView tv3918SettingsTimingWeek;

    private Item3918SettingsTimingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ll3918SettingsTimingStartTime,
            @NonNull RelativeLayout rl3918SettingsTiming,
            @NonNull SwitchButton swb3918SettingsTiming,
            @NonNull TextView tv3918SettingsTimingStartTime,
            @NonNull TextView tv3918SettingsTimingTime,
            @NonNull TextView tv3918SettingsTimingWeek) {
        this.rootView = rootView;
        this.ll3918SettingsTimingStartTime = ll3918SettingsTimingStartTime;
        this.rl3918SettingsTiming = rl3918SettingsTiming;
        this.swb3918SettingsTiming = swb3918SettingsTiming;
        this.tv3918SettingsTimingStartTime = tv3918SettingsTimingStartTime;
        this.tv3918SettingsTimingTime = tv3918SettingsTimingTime;
        this.tv3918SettingsTimingWeek = tv3918SettingsTimingWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3918SettingsTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root's layout_ attributes are ignored until a
        // caller adds it somewhere with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3918SettingsTimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets matching layout params; attaching is left to the
        // next step because inflate with attach set would return the parent, not this layout's
        // root. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_3918_settings_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3918SettingsTimingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is one shared failure exit: every step sets id first, then breaks on a
        // null result, leaving id at the lookup that failed.
        missingId: {
            id = R.id.ll_3918_settings_timing_start_time;
            LinearLayout ll3918SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ll3918SettingsTimingStartTime == null) {
                break missingId;
            }

            id = R.id.rl_3918_settings_timing;
            RelativeLayout rl3918SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (rl3918SettingsTiming == null) {
                break missingId;
            }

            id = R.id.swb_3918_settings_timing;
            // The generic result is cast to the declared type on assignment, so a view with this
            // id that is not a SwitchButton throws ClassCastException rather than yielding null.
            SwitchButton swb3918SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb3918SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_3918_settings_timing_start_time;
            TextView tv3918SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3918SettingsTimingStartTime == null) {
                break missingId;
            }

            id = R.id.tv_3918_settings_timing_time;
            TextView tv3918SettingsTimingTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3918SettingsTimingTime == null) {
                break missingId;
            }

            id = R.id.tv_3918_settings_timing_week;
            TextView tv3918SettingsTimingWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv3918SettingsTimingWeek == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root is cast last, so when a child
            // is also missing, that NullPointerException is thrown before any root type error.
            return new Item3918SettingsTimingBinding((LinearLayout) rootView, ll3918SettingsTimingStartTime, rl3918SettingsTiming, swb3918SettingsTiming, tv3918SettingsTimingStartTime, tv3918SettingsTimingTime, tv3918SettingsTimingWeek);
        }
        // Checks run in the order listed, so when several views are absent only the first is
        // named. With both rl_3918_settings_timing and tv_3918_settings_timing_week missing, the
        // message names the rl one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

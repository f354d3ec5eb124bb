/*
 * Inflates or binds item_3925_settings_timing and exposes its root LinearLayout with six typed
 * children: a LinearLayout, a RelativeLayout, a SwitchButton and three TextViews. Control always
 * ends in bind, which walks the ids in a fixed sequence, stops at the first absent one and
 * otherwise passes every view to the private constructor. Nothing is cached or shared between
 * instances; each binding refers only to the tree it was built from.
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
 * Binds item_3925_settings_timing. None of the fields is null once bind returns.
 */
public final class Item3925SettingsTimingBinding implements ViewBinding {
    /**
     * Private so callers reach the root through getRoot, whose return type is narrowed to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll3925SettingsTimingStartTime;

    @NonNull
    public final RelativeLayout rl3925SettingsTiming;

    @NonNull
    public final SwitchButton swb3925SettingsTiming;

    @NonNull
    public final TextView tv3925SettingsTimingStartTime;

    @NonNull
    public final TextView tv3925SettingsTimingTime;

    @NonNull
    public final TextView tv3925SettingsTimingWeek;

    private Item3925SettingsTimingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ll3925SettingsTimingStartTime,
            @NonNull RelativeLayout rl3925SettingsTiming,
            @NonNull SwitchButton swb3925SettingsTiming,
            @NonNull TextView tv3925SettingsTimingStartTime,
            @NonNull TextView tv3925SettingsTimingTime,
            @NonNull TextView tv3925SettingsTimingWeek) {
        this.rootView = rootView;
        this.ll3925SettingsTimingStartTime = ll3925SettingsTimingStartTime;
        this.rl3925SettingsTiming = rl3925SettingsTiming;
        this.swb3925SettingsTiming = swb3925SettingsTiming;
        this.tv3925SettingsTimingStartTime = tv3925SettingsTimingStartTime;
        this.tv3925SettingsTimingTime = tv3925SettingsTimingTime;
        this.tv3925SettingsTimingWeek = tv3925SettingsTimingWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3925SettingsTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root's layout_ attributes are ignored because no parent is
        // there to generate layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3925SettingsTimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params. Inflating with attach set would return the parent
        // instead of this root, so attachment is done by hand below; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_3925_settings_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3925SettingsTimingBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only route to the exception below, and id always holds
        // the lookup that broke.
        missingId: {
            id = R.id.ll_3925_settings_timing_start_time;
            LinearLayout ll3925SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ll3925SettingsTimingStartTime == null) {
                break missingId;
            }

            id = R.id.rl_3925_settings_timing;
            RelativeLayout rl3925SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (rl3925SettingsTiming == null) {
                break missingId;
            }

            id = R.id.swb_3925_settings_timing;
            // Assignment casts the found view, so an id bound to a view of another type throws
            // ClassCastException instead of reporting it as missing.
            SwitchButton swb3925SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb3925SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_3925_settings_timing_start_time;
            TextView tv3925SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3925SettingsTimingStartTime == null) {
                break missingId;
            }

            id = R.id.tv_3925_settings_timing_time;
            TextView tv3925SettingsTimingTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3925SettingsTimingTime == null) {
                break missingId;
            }

            id = R.id.tv_3925_settings_timing_week;
            TextView tv3925SettingsTimingWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv3925SettingsTimingWeek == null) {
                break missingId;
            }

            // Only reached with all six children present; the root cast comes after them, so a
            // missing child is reported before a wrong root type.
            return new Item3925SettingsTimingBinding((LinearLayout) rootView, ll3925SettingsTimingStartTime, rl3925SettingsTiming, swb3925SettingsTiming, tv3925SettingsTimingStartTime, tv3925SettingsTimingTime, tv3925SettingsTimingWeek);
        }
        // Only the first missing view in lookup order is named. With
        // ll_3925_settings_timing_start_time and swb_3925_settings_timing both absent, the message
        // names the ll id, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or binds item_3931_settings_timing and exposes its root LinearLayout with eight typed
 * children: a LinearLayout, a RelativeLayout, a SwitchButton and five TextViews, including two
 * title views the other timing layouts lack. Both inflate overloads hand the root to bind, which
 * resolves the eight ids in a fixed order and calls the private constructor only when every one is
 * found. A missing child ends binding with a NullPointerException naming it. An instance keeps
 * only these final references into one view tree.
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
 * Binds item_3931_settings_timing. None of the fields is null once bind returns.
 */
public final class Item3931SettingsTimingBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll3931SettingsTimingStartTime;

    @NonNull
    public final RelativeLayout rl3931SettingsTiming;

    @NonNull
    public final SwitchButton swb3931SettingsTiming;

    @NonNull
    public final TextView tv3931SettingsTimingStartTime;

    @NonNull
    public final TextView tv3931SettingsTimingStartTimeTitle;

    @NonNull
    public final TextView tv3931SettingsTimingTime;

    @NonNull
    public final TextView tv3931SettingsTimingTitle;

    @NonNull
    public final TextView tv3931SettingsTimingWeek;

    private Item3931SettingsTimingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ll3931SettingsTimingStartTime,
            @NonNull RelativeLayout rl3931SettingsTiming,
            @NonNull SwitchButton swb3931SettingsTiming,
            @NonNull TextView tv3931SettingsTimingStartTime,
            @NonNull TextView tv3931SettingsTimingStartTimeTitle,
            @NonNull TextView tv3931SettingsTimingTime,
            @NonNull TextView tv3931SettingsTimingTitle,
            @NonNull TextView tv3931SettingsTimingWeek) {
        this.rootView = rootView;
        this.ll3931SettingsTimingStartTime = ll3931SettingsTimingStartTime;
        this.rl3931SettingsTiming = rl3931SettingsTiming;
        this.swb3931SettingsTiming = swb3931SettingsTiming;
        this.tv3931SettingsTimingStartTime = tv3931SettingsTimingStartTime;
        this.tv3931SettingsTimingStartTimeTitle = tv3931SettingsTimingStartTimeTitle;
        this.tv3931SettingsTimingTime = tv3931SettingsTimingTime;
        this.tv3931SettingsTimingTitle = tv3931SettingsTimingTitle;
        this.tv3931SettingsTimingWeek = tv3931SettingsTimingWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3931SettingsTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: without a parent, no layout params are generated and the root's
        // layout_ attributes are ignored until a caller adds it with its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3931SettingsTimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets matching layout params; inflate with attach set
        // would return the parent rather than this root, so attachment is done separately. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_3931_settings_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3931SettingsTimingBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, and a break leaves id on the lookup that failed;
        // reaching the end of the block means all eight views were found.
        missingId: {
            id = R.id.ll_3931_settings_timing_start_time;
            LinearLayout ll3931SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ll3931SettingsTimingStartTime == null) {
                break missingId;
            }

            id = R.id.rl_3931_settings_timing;
            RelativeLayout rl3931SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (rl3931SettingsTiming == null) {
                break missingId;
            }

            id = R.id.swb_3931_settings_timing;
            // The generic result is cast on assignment, so a view with this id that is not a
            // SwitchButton throws ClassCastException instead of being reported as missing.
            SwitchButton swb3931SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb3931SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_3931_settings_timing_start_time;
            TextView tv3931SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3931SettingsTimingStartTime == null) {
                break missingId;
            }

            // The title lookups are interleaved in id order, not grouped: if both
            // tv_3931_settings_timing_start_time_title and tv_3931_settings_timing_title are
            // absent, the start-time title is checked first and is the one named.
            id = R.id.tv_3931_settings_timing_start_time_title;
            TextView tv3931SettingsTimingStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv3931SettingsTimingStartTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_3931_settings_timing_time;
            TextView tv3931SettingsTimingTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3931SettingsTimingTime == null) {
                break missingId;
            }

            id = R.id.tv_3931_settings_timing_title;
            TextView tv3931SettingsTimingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv3931SettingsTimingTitle == null) {
                break missingId;
            }

            id = R.id.tv_3931_settings_timing_week;
            TextView tv3931SettingsTimingWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv3931SettingsTimingWeek == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a root of the wrong
            // type.
            return new Item3931SettingsTimingBinding((LinearLayout) rootView, ll3931SettingsTimingStartTime, rl3931SettingsTiming, swb3931SettingsTiming, tv3931SettingsTimingStartTime, tv3931SettingsTimingStartTimeTitle, tv3931SettingsTimingTime, tv3931SettingsTimingTitle, tv3931SettingsTimingWeek);
        }
        // The message carries the full package:id/name form of the failing id, so a missing
        // tv_3931_settings_timing_week is named by its resource name rather than its int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

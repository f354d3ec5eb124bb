/*
 * Inflates or binds item_3928_settings_timing and exposes its root LinearLayout plus six typed
 * children: a LinearLayout, a RelativeLayout, a SwitchButton and three TextViews. Both inflate
 * overloads pass the new root to bind, which looks the children up by id in a fixed order and
 * builds the instance through the private constructor only when none is missing. Each binding
 * keeps only final references into its own view tree.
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
 * Binds item_3928_settings_timing. None of the fields is null once bind returns.
 */
public final class Item3928SettingsTimingBinding implements ViewBinding {
    /**
     * Private and returned unchanged by getRoot, narrowed to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll3928SettingsTimingStartTime;

    @NonNull
    public final RelativeLayout rl3928SettingsTiming;

    @NonNull
    public final SwitchButton swb3928SettingsTiming;

    @NonNull
    public final TextView tv3928SettingsTimingStartTime;

    @NonNull
    public final TextView tv3928SettingsTimingTime;

    @NonNull
    public final TextView tv3928SettingsTimingWeek;

    private Item3928SettingsTimingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ll3928SettingsTimingStartTime,
            @NonNull RelativeLayout rl3928SettingsTiming,
            @NonNull SwitchButton swb3928SettingsTiming,
            @NonNull TextView tv3928SettingsTimingStartTime,
            @NonNull TextView tv3928SettingsTimingTime,
            @NonNull TextView tv3928SettingsTimingWeek) {
        this.rootView = rootView;
        this.ll3928SettingsTimingStartTime = ll3928SettingsTimingStartTime;
        this.rl3928SettingsTiming = rl3928SettingsTiming;
        this.swb3928SettingsTiming = swb3928SettingsTiming;
        this.tv3928SettingsTimingStartTime = tv3928SettingsTimingStartTime;
        this.tv3928SettingsTimingTime = tv3928SettingsTimingTime;
        this.tv3928SettingsTimingWeek = tv3928SettingsTimingWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3928SettingsTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated, so the root's layout_ attributes are
        // dropped until it is placed in a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3928SettingsTimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching through the inflater would make it
        // return the parent instead of this layout's root, so attachToParent is handled by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_3928_settings_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3928SettingsTimingBinding bind(@NonNull View rootView) {
        int id;
        // A single labeled block collects every failure: id is set before each search, and a break
        // leaves it on the view that was not found.
        missingId: {
            id = R.id.ll_3928_settings_timing_start_time;
            LinearLayout ll3928SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ll3928SettingsTimingStartTime == null) {
                break missingId;
            }

            id = R.id.rl_3928_settings_timing;
            RelativeLayout rl3928SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (rl3928SettingsTiming == null) {
                break missingId;
            }

            id = R.id.swb_3928_settings_timing;
            // Assigning the generic result casts it, so a view with this id of another type throws
            // ClassCastException rather than counting as missing.
            SwitchButton swb3928SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb3928SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_3928_settings_timing_start_time;
            TextView tv3928SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3928SettingsTimingStartTime == null) {
                break missingId;
            }

            id = R.id.tv_3928_settings_timing_time;
            TextView tv3928SettingsTimingTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3928SettingsTimingTime == null) {
                break missingId;
            }

            id = R.id.tv_3928_settings_timing_week;
            TextView tv3928SettingsTimingWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv3928SettingsTimingWeek == null) {
                break missingId;
            }

            // All six children exist at this point; the root is then cast, so a root of another
            // type fails only after every child was found.
            return new Item3928SettingsTimingBinding((LinearLayout) rootView, ll3928SettingsTimingStartTime, rl3928SettingsTiming, swb3928SettingsTiming, tv3928SettingsTimingStartTime, tv3928SettingsTimingTime, tv3928SettingsTimingWeek);
        }
        // Lookups stop at the first gap, so one missing view is named even when more are absent.
        // If tv_3928_settings_timing_time and tv_3928_settings_timing_week are both missing, only
        // the time id appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds final references to the twenty child views of one layout plus its LinearLayout root, ready
 * for callers to read and wire up. Both inflate overloads create the tree and defer to bind. bind
 * looks the ids up one after another, grouped by prefix in the order cv, ll, rb, rg, sb, swb, tv,
 * and fails on the first absent one. Only bind creates instances, and nothing here alters a view,
 * so radio selection and switch positions stay as the layout defines them until callers change
 * them.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_86222_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice86222SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View although its neighbours are CardViews, so CardView methods need a cast
     * here; llDevice86222SettingsShared is likewise a plain View.
     */
    @NonNull
    public final View cvDevice86222SettingsInfo;

    /**
     * Must be an androidx CardView, as must the reverse card; another class carrying this id fails
     * the cast in bind.
     */
    @NonNull
    public final CardView cvDevice86222SettingsInterval;

    @NonNull
    public final CardView cvDevice86222SettingsReverse;

    /**
     * This row and the location and timing rows are LinearLayouts and must be declared as such in
     * the layout, unlike the shared row, which may be any View.
     */
    @NonNull
    public final LinearLayout llDevice86222SettingsChangeWater;

    @NonNull
    public final LinearLayout llDevice86222SettingsLocation;

    @NonNull
    public final View llDevice86222SettingsShared;

    @NonNull
    public final LinearLayout llDevice86222SettingsTiming;

    /**
     * Both radio buttons and their RadioGroup are bound separately and all three are required;
     * bind does not check that the buttons sit inside that group.
     */
    @NonNull
    public final RadioButton rbDevice86222SettingsTimeMode1;

    @NonNull
    public final RadioButton rbDevice86222SettingsTimeMode2;

    @NonNull
    public final RadioGroup rgDevice86222SettingsTimeMode;

    /**
     * Prefixed sb while the other two switches use swb; all three are SwitchButton instances and
     * bind treats them alike.
     */
    @NonNull
    public final SwitchButton sbDevice86222SettingsInterval;

    @NonNull
    public final SwitchButton swbDevice86222SettingsShort;

    @NonNull
    public final SwitchButton swbDevice86222SettingsTiming;

    /**
     * Seven TextViews follow; they are looked up in the same alphabetical order they are declared,
     * so the first missing one by name is the one reported.
     */
    @NonNull
    public final TextView tvDevice86222SettingsChangePeriod;

    @NonNull
    public final TextView tvDevice86222SettingsDelete;

    @NonNull
    public final TextView tvDevice86222SettingsIntervalDuration;

    @NonNull
    public final TextView tvDevice86222SettingsIntervalFre;

    @NonNull
    public final TextView tvDevice86222SettingsIntervalTime;

    @NonNull
    public final TextView tvDevice86222SettingsName;

    @NonNull
    public final TextView tvDevice86222SettingsTimingCount;

    /**
     * Twenty-one parameters, most sharing the TextView, SwitchButton or LinearLayout types, are
     * assigned by position; a reordered call in bind would compile and attach views to the wrong
     * fields.
     */
    private FragmentDevice86222SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cvDevice86222SettingsInfo,
            @NonNull CardView cvDevice86222SettingsInterval,
            @NonNull CardView cvDevice86222SettingsReverse,
            @NonNull LinearLayout llDevice86222SettingsChangeWater,
            @NonNull LinearLayout llDevice86222SettingsLocation,
            @NonNull View llDevice86222SettingsShared,
            @NonNull LinearLayout llDevice86222SettingsTiming,
            @NonNull RadioButton rbDevice86222SettingsTimeMode1,
            @NonNull RadioButton rbDevice86222SettingsTimeMode2,
            @NonNull RadioGroup rgDevice86222SettingsTimeMode,
            @NonNull SwitchButton sbDevice86222SettingsInterval,
            @NonNull SwitchButton swbDevice86222SettingsShort,
            @NonNull SwitchButton swbDevice86222SettingsTiming,
            @NonNull TextView tvDevice86222SettingsChangePeriod,
            @NonNull TextView tvDevice86222SettingsDelete,
            @NonNull TextView tvDevice86222SettingsIntervalDuration,
            @NonNull TextView tvDevice86222SettingsIntervalFre,
            @NonNull TextView tvDevice86222SettingsIntervalTime,
            @NonNull TextView tvDevice86222SettingsName,
            @NonNull TextView tvDevice86222SettingsTimingCount) {
        this.rootView = rootView;
        this.cvDevice86222SettingsInfo = cvDevice86222SettingsInfo;
        this.cvDevice86222SettingsInterval = cvDevice86222SettingsInterval;
        this.cvDevice86222SettingsReverse = cvDevice86222SettingsReverse;
        this.llDevice86222SettingsChangeWater = llDevice86222SettingsChangeWater;
        this.llDevice86222SettingsLocation = llDevice86222SettingsLocation;
        this.llDevice86222SettingsShared = llDevice86222SettingsShared;
        this.llDevice86222SettingsTiming = llDevice86222SettingsTiming;
        this.rbDevice86222SettingsTimeMode1 = rbDevice86222SettingsTimeMode1;
        this.rbDevice86222SettingsTimeMode2 = rbDevice86222SettingsTimeMode2;
        this.rgDevice86222SettingsTimeMode = rgDevice86222SettingsTimeMode;
        this.sbDevice86222SettingsInterval = sbDevice86222SettingsInterval;
        this.swbDevice86222SettingsShort = swbDevice86222SettingsShort;
        this.swbDevice86222SettingsTiming = swbDevice86222SettingsTiming;
        this.tvDevice86222SettingsChangePeriod = tvDevice86222SettingsChangePeriod;
        this.tvDevice86222SettingsDelete = tvDevice86222SettingsDelete;
        this.tvDevice86222SettingsIntervalDuration = tvDevice86222SettingsIntervalDuration;
        this.tvDevice86222SettingsIntervalFre = tvDevice86222SettingsIntervalFre;
        this.tvDevice86222SettingsIntervalTime = tvDevice86222SettingsIntervalTime;
        this.tvDevice86222SettingsName = tvDevice86222SettingsName;
        this.tvDevice86222SettingsTimingCount = tvDevice86222SettingsTimingCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Always the view passed to bind, cast to LinearLayout there.
        return rootView;
    }

    @NonNull
    public static FragmentDevice86222SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent; the root's own layout size attributes
        // have no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice86222SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for that parent
        // while still returning the root itself, which bind must receive.
        View root = inflater.inflate(R.layout.fragment_device_86222_settings, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; a null one throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice86222SettingsBinding bind(@NonNull View rootView) {
        int id;
        // Twenty lookups share one id variable that is overwritten before each; a failed check
        // breaks out with id still set to the id being searched, so the message below names it.
        missingId: {
            id = R.id.cv_device_86222_settings_info;
            // findChildViewById searches the root's descendants, not the root itself, so an id
            // placed on the root view would not satisfy this check.
            View cvDevice86222SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvDevice86222SettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_device_86222_settings_interval;
            CardView cvDevice86222SettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (cvDevice86222SettingsInterval == null) {
                break missingId;
            }

            id = R.id.cv_device_86222_settings_reverse;
            CardView cvDevice86222SettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cvDevice86222SettingsReverse == null) {
                break missingId;
            }

            id = R.id.ll_device_86222_settings_change_water;
            LinearLayout llDevice86222SettingsChangeWater = ViewBindings.findChildViewById(rootView, id);
            if (llDevice86222SettingsChangeWater == null) {
                break missingId;
            }

            id = R.id.ll_device_86222_settings_location;
            LinearLayout llDevice86222SettingsLocation = ViewBindings.findChildViewById(rootView, id);
            if (llDevice86222SettingsLocation == null) {
                break missingId;
            }

            id = R.id.ll_device_86222_settings_shared;
            // Held in a View variable, so any view class with this id passes; only its presence is
            // checked.
            View llDevice86222SettingsShared = ViewBindings.findChildViewById(rootView, id);
            if (llDevice86222SettingsShared == null) {
                break missingId;
            }

            id = R.id.ll_device_86222_settings_timing;
            LinearLayout llDevice86222SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (llDevice86222SettingsTiming == null) {
                break missingId;
            }

            id = R.id.rb_device_86222_settings_time_mode1;
            RadioButton rbDevice86222SettingsTimeMode1 = ViewBindings.findChildViewById(rootView, id);
            if (rbDevice86222SettingsTimeMode1 == null) {
                break missingId;
            }

            id = R.id.rb_device_86222_settings_time_mode2;
            RadioButton rbDevice86222SettingsTimeMode2 = ViewBindings.findChildViewById(rootView, id);
            if (rbDevice86222SettingsTimeMode2 == null) {
                break missingId;
            }

            id = R.id.rg_device_86222_settings_time_mode;
            // Checked after both radio buttons, so if only the group is missing, the two buttons
            // are still found first and the reported id is rg_device_86222_settings_time_mode.
            RadioGroup rgDevice86222SettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (rgDevice86222SettingsTimeMode == null) {
                break missingId;
            }

            id = R.id.sb_device_86222_settings_interval;
            // A view with this id that is not a SwitchButton throws ClassCastException at this
            // assignment; the missing-id path only covers null results.
            SwitchButton sbDevice86222SettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (sbDevice86222SettingsInterval == null) {
                break missingId;
            }

            id = R.id.swb_device_86222_settings_short;
            SwitchButton swbDevice86222SettingsShort = ViewBindings.findChildViewById(rootView, id);
            if (swbDevice86222SettingsShort == null) {
                break missingId;
            }

            id = R.id.swb_device_86222_settings_timing;
            SwitchButton swbDevice86222SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (swbDevice86222SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_settings_change_period;
            TextView tvDevice86222SettingsChangePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222SettingsChangePeriod == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_settings_delete;
            TextView tvDevice86222SettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222SettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_settings_interval_duration;
            TextView tvDevice86222SettingsIntervalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222SettingsIntervalDuration == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_settings_interval_fre;
            TextView tvDevice86222SettingsIntervalFre = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222SettingsIntervalFre == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_settings_interval_time;
            TextView tvDevice86222SettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222SettingsIntervalTime == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_settings_name;
            TextView tvDevice86222SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222SettingsName == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_settings_timing_count;
            TextView tvDevice86222SettingsTimingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222SettingsTimingCount == null) {
                break missingId;
            }

            // Built only when all twenty checks pass; the root cast is the last requirement and
            // throws ClassCastException if the layout's top view is not a LinearLayout.
            return new FragmentDevice86222SettingsBinding((LinearLayout) rootView, cvDevice86222SettingsInfo, cvDevice86222SettingsInterval, cvDevice86222SettingsReverse, llDevice86222SettingsChangeWater, llDevice86222SettingsLocation, llDevice86222SettingsShared, llDevice86222SettingsTiming, rbDevice86222SettingsTimeMode1, rbDevice86222SettingsTimeMode2, rgDevice86222SettingsTimeMode, sbDevice86222SettingsInterval, swbDevice86222SettingsShort, swbDevice86222SettingsTiming, tvDevice86222SettingsChangePeriod, tvDevice86222SettingsDelete, tvDevice86222SettingsIntervalDuration, tvDevice86222SettingsIntervalFre, tvDevice86222SettingsIntervalTime, tvDevice86222SettingsName, tvDevice86222SettingsTimingCount);
        }
        // getResourceName gives the package:type/entry form of the id, for example the name of
        // tv_device_86222_settings_timing_count when it alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException for a missing view so the failure surfaces at bind time with a
        // readable id, not later as a null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

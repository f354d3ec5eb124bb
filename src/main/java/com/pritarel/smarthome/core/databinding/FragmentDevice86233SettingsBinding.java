/*
 * Turns the inflated fragment_device_86233_settings layout into one object that holds typed
 * references to its twenty-three id-bearing views and its LinearLayout root. Both inflate
 * overloads end in bind. bind looks up every required id under the root in a fixed order and calls
 * the private constructor only after all lookups succeed, so an instance exists only when every
 * view was found. The local id in bind records which lookup is in progress, so the single throw
 * after the labeled block can name the missing view. Callers then read the public final fields,
 * which are set once during construction and never reassigned.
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
 * Binds fragment_device_86233_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice86233SettingsBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View rather than a widget class, so bind accepts any view type under this
     * id and callers get only View methods without a cast.
     */
    @NonNull
    public final View cv8623SettingsSpeedGear;

    @NonNull
    public final View cvDevice86233SettingsInfo;

    /**
     * The assignment in bind inserts a cast to CardView, so a view of another class under this id
     * fails with ClassCastException instead of binding.
     */
    @NonNull
    public final CardView cvDevice86233SettingsInterval;

    @NonNull
    public final CardView cvDevice86233SettingsReverse;

    @NonNull
    public final LinearLayout ll8623SettingsSpeedGear;

    @NonNull
    public final LinearLayout llDevice86233SettingsChangeWater;

    @NonNull
    public final LinearLayout llDevice86233SettingsLocation;

    @NonNull
    public final View llDevice86233SettingsShared;

    @NonNull
    public final LinearLayout llDevice86233SettingsTiming;

    @NonNull
    public final RadioButton rbDevice86233SettingsTimeMode1;

    @NonNull
    public final RadioButton rbDevice86233SettingsTimeMode2;

    @NonNull
    public final RadioGroup rgDevice86233SettingsTimeMode;

    /**
     * SwitchButton comes from com.pritarel.smarthome.core.view, not from the platform widgets; the
     * same type check on assignment applies to it.
     */
    @NonNull
    public final SwitchButton sbDevice86233SettingsInterval;

    @NonNull
    public final SwitchButton swbDevice86233SettingsShort;

    @NonNull
    public final SwitchButton swbDevice86233SettingsTiming;

    @NonNull
    public final TextView tv8623SettingsSpeedGear;

    @NonNull
    public final TextView tvDevice86233SettingsChangePeriod;

    @NonNull
    public final TextView tvDevice86233SettingsDelete;

    @NonNull
    public final TextView tvDevice86233SettingsIntervalDuration;

    @NonNull
    public final TextView tvDevice86233SettingsIntervalFre;

    @NonNull
    public final TextView tvDevice86233SettingsIntervalTime;

    @NonNull
    public final TextView tvDevice86233SettingsName;

    @NonNull
    public final TextView tvDevice86233SettingsTimingCount;

    /**
     * Private, so bind is the only caller, and the no-null guarantee depends on bind's checks. The
     * parameter order must match the argument list bind passes. Many neighbouring parameters share
     * a type, such as the run of TextViews, so swapping two of them would still compile and would
     * bind the wrong views.
     */
    private FragmentDevice86233SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8623SettingsSpeedGear,
            @NonNull View cvDevice86233SettingsInfo,
            @NonNull CardView cvDevice86233SettingsInterval,
            @NonNull CardView cvDevice86233SettingsReverse,
            @NonNull LinearLayout ll8623SettingsSpeedGear,
            @NonNull LinearLayout llDevice86233SettingsChangeWater,
            @NonNull LinearLayout llDevice86233SettingsLocation,
            @NonNull View llDevice86233SettingsShared,
            @NonNull LinearLayout llDevice86233SettingsTiming,
            @NonNull RadioButton rbDevice86233SettingsTimeMode1,
            @NonNull RadioButton rbDevice86233SettingsTimeMode2,
            @NonNull RadioGroup rgDevice86233SettingsTimeMode,
            @NonNull SwitchButton sbDevice86233SettingsInterval,
            @NonNull SwitchButton swbDevice86233SettingsShort,
            @NonNull SwitchButton swbDevice86233SettingsTiming,
            @NonNull TextView tv8623SettingsSpeedGear,
            @NonNull TextView tvDevice86233SettingsChangePeriod,
            @NonNull TextView tvDevice86233SettingsDelete,
            @NonNull TextView tvDevice86233SettingsIntervalDuration,
            @NonNull TextView tvDevice86233SettingsIntervalFre,
            @NonNull TextView tvDevice86233SettingsIntervalTime,
            @NonNull TextView tvDevice86233SettingsName,
            @NonNull TextView tvDevice86233SettingsTimingCount) {
        // Plain reference assignments with no checks; the fields point at the same view objects
        // that live in the inflated hierarchy.
        this.rootView = rootView;
        this.cv8623SettingsSpeedGear = cv8623SettingsSpeedGear;
        this.cvDevice86233SettingsInfo = cvDevice86233SettingsInfo;
        this.cvDevice86233SettingsInterval = cvDevice86233SettingsInterval;
        this.cvDevice86233SettingsReverse = cvDevice86233SettingsReverse;
        this.ll8623SettingsSpeedGear = ll8623SettingsSpeedGear;
        this.llDevice86233SettingsChangeWater = llDevice86233SettingsChangeWater;
        this.llDevice86233SettingsLocation = llDevice86233SettingsLocation;
        this.llDevice86233SettingsShared = llDevice86233SettingsShared;
        this.llDevice86233SettingsTiming = llDevice86233SettingsTiming;
        this.rbDevice86233SettingsTimeMode1 = rbDevice86233SettingsTimeMode1;
        this.rbDevice86233SettingsTimeMode2 = rbDevice86233SettingsTimeMode2;
        this.rgDevice86233SettingsTimeMode = rgDevice86233SettingsTimeMode;
        this.sbDevice86233SettingsInterval = sbDevice86233SettingsInterval;
        this.swbDevice86233SettingsShort = swbDevice86233SettingsShort;
        this.swbDevice86233SettingsTiming = swbDevice86233SettingsTiming;
        this.tv8623SettingsSpeedGear = tv8623SettingsSpeedGear;
        this.tvDevice86233SettingsChangePeriod = tvDevice86233SettingsChangePeriod;
        this.tvDevice86233SettingsDelete = tvDevice86233SettingsDelete;
        this.tvDevice86233SettingsIntervalDuration = tvDevice86233SettingsIntervalDuration;
        this.tvDevice86233SettingsIntervalFre = tvDevice86233SettingsIntervalFre;
        this.tvDevice86233SettingsIntervalTime = tvDevice86233SettingsIntervalTime;
        this.tvDevice86233SettingsName = tvDevice86233SettingsName;
        this.tvDevice86233SettingsTimingCount = tvDevice86233SettingsTimingCount;
    }

    /**
     * Implements ViewBinding; the narrower LinearLayout return type saves callers a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params derived from
     * a parent.
     */
    @NonNull
    public static FragmentDevice86233SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentDevice86233SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than parent; passing parent still lets the inflater build layout params suited to
        // that parent.
        View root = inflater.inflate(R.layout.fragment_device_86233_settings, parent, false);
        // The root is added to parent before bind runs, so if bind then throws for a missing id,
        // the view has already been attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation alone does not check for the expected ids; bind does every check.
        return bind(root);
    }

    /**
     * Also works on a hierarchy inflated elsewhere, provided rootView is a LinearLayout and every
     * listed id exists beneath it.
     */
    @NonNull
    public static FragmentDevice86233SettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and
        // identifies the view that was not found.
        int id;
        // The labeled block works as a forward jump. Any failed lookup breaks out, skips the
        // return and falls into the throw; reaching the end of the block means every view was
        // found.
        missingId: {
            // id is set before each lookup, so at any break it already holds the constant of the
            // view that failed.
            id = R.id.cv_8623_settings_speed_gear;
            // Lookups run in the fixed order written here and stop at the first failure. If both
            // cv_8623_settings_speed_gear and tv_device_86233_settings_delete were absent, only
            // the first would be reported.
            View cv8623SettingsSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (cv8623SettingsSpeedGear == null) {
                break missingId;
            }

            id = R.id.cv_device_86233_settings_info;
            View cvDevice86233SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvDevice86233SettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_device_86233_settings_interval;
            CardView cvDevice86233SettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (cvDevice86233SettingsInterval == null) {
                break missingId;
            }

            id = R.id.cv_device_86233_settings_reverse;
            CardView cvDevice86233SettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cvDevice86233SettingsReverse == null) {
                break missingId;
            }

            id = R.id.ll_8623_settings_speed_gear;
            LinearLayout ll8623SettingsSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (ll8623SettingsSpeedGear == null) {
                break missingId;
            }

            id = R.id.ll_device_86233_settings_change_water;
            LinearLayout llDevice86233SettingsChangeWater = ViewBindings.findChildViewById(rootView, id);
            if (llDevice86233SettingsChangeWater == null) {
                break missingId;
            }

            id = R.id.ll_device_86233_settings_location;
            LinearLayout llDevice86233SettingsLocation = ViewBindings.findChildViewById(rootView, id);
            if (llDevice86233SettingsLocation == null) {
                break missingId;
            }

            id = R.id.ll_device_86233_settings_shared;
            View llDevice86233SettingsShared = ViewBindings.findChildViewById(rootView, id);
            if (llDevice86233SettingsShared == null) {
                break missingId;
            }

            id = R.id.ll_device_86233_settings_timing;
            LinearLayout llDevice86233SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (llDevice86233SettingsTiming == null) {
                break missingId;
            }

            // The two radio buttons and rg_device_86233_settings_time_mode are looked up
            // independently; bind checks only that each id exists, not that the buttons sit inside
            // that group.
            id = R.id.rb_device_86233_settings_time_mode1;
            RadioButton rbDevice86233SettingsTimeMode1 = ViewBindings.findChildViewById(rootView, id);
            if (rbDevice86233SettingsTimeMode1 == null) {
                break missingId;
            }

            id = R.id.rb_device_86233_settings_time_mode2;
            RadioButton rbDevice86233SettingsTimeMode2 = ViewBindings.findChildViewById(rootView, id);
            if (rbDevice86233SettingsTimeMode2 == null) {
                break missingId;
            }

            id = R.id.rg_device_86233_settings_time_mode;
            RadioGroup rgDevice86233SettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (rgDevice86233SettingsTimeMode == null) {
                break missingId;
            }

            id = R.id.sb_device_86233_settings_interval;
            SwitchButton sbDevice86233SettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (sbDevice86233SettingsInterval == null) {
                break missingId;
            }

            id = R.id.swb_device_86233_settings_short;
            SwitchButton swbDevice86233SettingsShort = ViewBindings.findChildViewById(rootView, id);
            if (swbDevice86233SettingsShort == null) {
                break missingId;
            }

            id = R.id.swb_device_86233_settings_timing;
            SwitchButton swbDevice86233SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (swbDevice86233SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_8623_settings_speed_gear;
            TextView tv8623SettingsSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (tv8623SettingsSpeedGear == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_settings_change_period;
            TextView tvDevice86233SettingsChangePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233SettingsChangePeriod == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_settings_delete;
            TextView tvDevice86233SettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233SettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_settings_interval_duration;
            TextView tvDevice86233SettingsIntervalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233SettingsIntervalDuration == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_settings_interval_fre;
            TextView tvDevice86233SettingsIntervalFre = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233SettingsIntervalFre == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_settings_interval_time;
            TextView tvDevice86233SettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233SettingsIntervalTime == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_settings_name;
            TextView tvDevice86233SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233SettingsName == null) {
                break missingId;
            }

            // Last required lookup; getting past it means all twenty-three views exist.
            id = R.id.tv_device_86233_settings_timing_count;
            TextView tvDevice86233SettingsTimingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233SettingsTimingCount == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every lookup has succeeded, so a wrong root
            // type shows up as ClassCastException only when no id is missing.
            return new FragmentDevice86233SettingsBinding((LinearLayout) rootView, cv8623SettingsSpeedGear, cvDevice86233SettingsInfo, cvDevice86233SettingsInterval, cvDevice86233SettingsReverse, ll8623SettingsSpeedGear, llDevice86233SettingsChangeWater, llDevice86233SettingsLocation, llDevice86233SettingsShared, llDevice86233SettingsTiming, rbDevice86233SettingsTimeMode1, rbDevice86233SettingsTimeMode2, rgDevice86233SettingsTimeMode, sbDevice86233SettingsInterval, swbDevice86233SettingsShort, swbDevice86233SettingsTiming, tv8623SettingsSpeedGear, tvDevice86233SettingsChangePeriod, tvDevice86233SettingsDelete, tvDevice86233SettingsIntervalDuration, tvDevice86233SettingsIntervalFre, tvDevice86233SettingsIntervalTime, tvDevice86233SettingsName, tvDevice86233SettingsTimingCount);
        }
        // Turns the numeric id into its resource name, of the form package:id/entry; for a missing
        // tv_device_86233_settings_delete the name ends in id/tv_device_86233_settings_delete.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException, so nothing in the call chain has to
        // declare it. The message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

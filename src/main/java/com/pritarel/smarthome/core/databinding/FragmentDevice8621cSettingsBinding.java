/*
 * Inflates or wraps the fragment_device_8621c_settings layout and exposes twenty of its views,
 * among them three CardViews, a RadioGroup with two RadioButtons, three SwitchButtons and several
 * TextViews. inflate builds the view tree and passes its root to bind. bind finds each view in
 * alphabetical order of its id, and the first one absent stops it with a NullPointerException.
 * Only when all twenty are found does bind cast the root to LinearLayout and call the private
 * constructor, so every instance has all its fields set. The binding holds view references only
 * and keeps no other state.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8621c_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cSettingsBinding implements ViewBinding {
    /**
     * The layout's top-level view, cast to LinearLayout by bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and the next two fields are CardViews, so card-specific calls work on them directly.
     */
    @NonNull
    public final CardView cv8621WifiSettingsInterval;

    @NonNull
    public final CardView cv8621WifiSettingsTimeMode;

    @NonNull
    public final CardView cv8621cSettingsReverse;

    /**
     * ll8621cSettingTiming, ll8621cSettingsChangeWater and llSettingsDeviceShared are all typed as
     * plain View, so anything beyond View calls needs a cast.
     */
    @NonNull
    public final View ll8621cSettingTiming;

    @NonNull
    public final View ll8621cSettingsChangeWater;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * Despite the rb prefix this field is a RadioGroup; the two RadioButton fields below carry the
     * same prefix with a 1 or 2 suffix.
     */
    @NonNull
    public final RadioGroup rb8621WifiSettingsTimeMode;

    /**
     * Looked up by its own id, separately from the RadioGroup, so it is held directly rather than
     * reached through the group.
     */
    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode1;

    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode2;

    /**
     * The only RelativeLayout among the fields; the name TextView is found by its own id, not
     * through this layout.
     */
    @NonNull
    public final RelativeLayout rl8621cSettingsName;

    /**
     * Uses the sb prefix, while swb8621cSettingTiming and swb8621cShort use swb, yet all three are
     * the same SwitchButton type.
     */
    @NonNull
    public final SwitchButton sb8621WifiSettingsInterval;

    @NonNull
    public final SwitchButton swb8621cSettingTiming;

    @NonNull
    public final SwitchButton swb8621cShort;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalDuration;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalFre;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalTime;

    @NonNull
    public final TextView tv8621cChangePeriod;

    @NonNull
    public final TextView tv8621cSettingsDelete;

    @NonNull
    public final TextView tv8621cSettingsName;

    @NonNull
    public final TextView tv8621cSettingsTimingCount;

    /**
     * Twenty view arguments in the order bind looks them up; because several share a type,
     * swapping two of the same type would still compile.
     */
    private FragmentDevice8621cSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cv8621WifiSettingsInterval,
            @NonNull CardView cv8621WifiSettingsTimeMode,
            @NonNull CardView cv8621cSettingsReverse,
            @NonNull View ll8621cSettingTiming,
            @NonNull View ll8621cSettingsChangeWater,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioGroup rb8621WifiSettingsTimeMode,
            @NonNull RadioButton rb8621WifiSettingsTimeMode1,
            @NonNull RadioButton rb8621WifiSettingsTimeMode2,
            @NonNull RelativeLayout rl8621cSettingsName,
            @NonNull SwitchButton sb8621WifiSettingsInterval,
            @NonNull SwitchButton swb8621cSettingTiming,
            @NonNull SwitchButton swb8621cShort,
            @NonNull TextView tv8621WifiSettingsIntervalDuration,
            @NonNull TextView tv8621WifiSettingsIntervalFre,
            @NonNull TextView tv8621WifiSettingsIntervalTime,
            @NonNull TextView tv8621cChangePeriod,
            @NonNull TextView tv8621cSettingsDelete,
            @NonNull TextView tv8621cSettingsName,
            @NonNull TextView tv8621cSettingsTimingCount) {
        this.rootView = rootView;
        this.cv8621WifiSettingsInterval = cv8621WifiSettingsInterval;
        this.cv8621WifiSettingsTimeMode = cv8621WifiSettingsTimeMode;
        this.cv8621cSettingsReverse = cv8621cSettingsReverse;
        this.ll8621cSettingTiming = ll8621cSettingTiming;
        this.ll8621cSettingsChangeWater = ll8621cSettingsChangeWater;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb8621WifiSettingsTimeMode = rb8621WifiSettingsTimeMode;
        this.rb8621WifiSettingsTimeMode1 = rb8621WifiSettingsTimeMode1;
        this.rb8621WifiSettingsTimeMode2 = rb8621WifiSettingsTimeMode2;
        this.rl8621cSettingsName = rl8621cSettingsName;
        this.sb8621WifiSettingsInterval = sb8621WifiSettingsInterval;
        this.swb8621cSettingTiming = swb8621cSettingTiming;
        this.swb8621cShort = swb8621cShort;
        this.tv8621WifiSettingsIntervalDuration = tv8621WifiSettingsIntervalDuration;
        this.tv8621WifiSettingsIntervalFre = tv8621WifiSettingsIntervalFre;
        this.tv8621WifiSettingsIntervalTime = tv8621WifiSettingsIntervalTime;
        this.tv8621cChangePeriod = tv8621cChangePeriod;
        this.tv8621cSettingsDelete = tv8621cSettingsDelete;
        this.tv8621cSettingsName = tv8621cSettingsName;
        this.tv8621cSettingsTimingCount = tv8621cSettingsTimingCount;
    }

    /**
     * Hands back the LinearLayout that bind was given, which narrows ViewBinding's View return
     * type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static FragmentDevice8621cSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself; parent only shapes the layout params, and
        // attaching is done just below.
        View root = inflater.inflate(R.layout.fragment_device_8621c_settings, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621cSettingsBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so when a break leaves the block it still holds
        // the id that failed.
        int id;
        // Every break skips the return at the end of the block and runs the error lines after it.
        missingId: {
            id = R.id.cv_8621_wifi_settings_interval;
            // findChildViewById searches the views under rootView; a null result, whether for an
            // absent id or for a root that is not a ViewGroup, ends binding here.
            CardView cv8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.cv_8621_wifi_settings_time_mode;
            CardView cv8621WifiSettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsTimeMode == null) {
                break missingId;
            }

            id = R.id.cv_8621c_settings_reverse;
            CardView cv8621cSettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cv8621cSettingsReverse == null) {
                break missingId;
            }

            id = R.id.ll_8621c_setting_timing;
            View ll8621cSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cSettingTiming == null) {
                break missingId;
            }

            id = R.id.ll_8621c_settings_change_water;
            View ll8621cSettingsChangeWater = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cSettingsChangeWater == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            // The ids are checked alphabetically, so rb_8621_wifi_settings_time_mode comes before
            // time_mode1 and time_mode2; if the group and a button were both missing, the group
            // would be reported.
            id = R.id.rb_8621_wifi_settings_time_mode;
            RadioGroup rb8621WifiSettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (rb8621WifiSettingsTimeMode == null) {
                break missingId;
            }

            id = R.id.rb_8621_wifi_settings_time_mode1;
            RadioButton rb8621WifiSettingsTimeMode1 = ViewBindings.findChildViewById(rootView, id);
            if (rb8621WifiSettingsTimeMode1 == null) {
                break missingId;
            }

            id = R.id.rb_8621_wifi_settings_time_mode2;
            RadioButton rb8621WifiSettingsTimeMode2 = ViewBindings.findChildViewById(rootView, id);
            if (rb8621WifiSettingsTimeMode2 == null) {
                break missingId;
            }

            id = R.id.rl_8621c_settings_name;
            RelativeLayout rl8621cSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl8621cSettingsName == null) {
                break missingId;
            }

            // Sorted by id text, sb_ comes before swb_, so this switch is checked before the other
            // two.
            id = R.id.sb_8621_wifi_settings_interval;
            SwitchButton sb8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (sb8621WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.swb_8621c_setting_timing;
            SwitchButton swb8621cSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8621cSettingTiming == null) {
                break missingId;
            }

            id = R.id.swb_8621c_short;
            SwitchButton swb8621cShort = ViewBindings.findChildViewById(rootView, id);
            if (swb8621cShort == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_settings_interval_duration;
            TextView tv8621WifiSettingsIntervalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsIntervalDuration == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_settings_interval_fre;
            TextView tv8621WifiSettingsIntervalFre = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsIntervalFre == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_settings_interval_time;
            TextView tv8621WifiSettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsIntervalTime == null) {
                break missingId;
            }

            id = R.id.tv_8621c_change_period;
            TextView tv8621cChangePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cChangePeriod == null) {
                break missingId;
            }

            id = R.id.tv_8621c_settings_delete;
            TextView tv8621cSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8621c_settings_name;
            TextView tv8621cSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSettingsName == null) {
                break missingId;
            }

            id = R.id.tv_8621c_settings_timing_count;
            TextView tv8621cSettingsTimingCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSettingsTimingCount == null) {
                break missingId;
            }

            // Reached only with all twenty views found; the LinearLayout cast comes last, so a
            // root of the wrong type throws ClassCastException here and not earlier.
            return new FragmentDevice8621cSettingsBinding((LinearLayout) rootView, cv8621WifiSettingsInterval, cv8621WifiSettingsTimeMode, cv8621cSettingsReverse, ll8621cSettingTiming, ll8621cSettingsChangeWater, llSettingsDeviceShared, rb8621WifiSettingsTimeMode, rb8621WifiSettingsTimeMode1, rb8621WifiSettingsTimeMode2, rl8621cSettingsName, sb8621WifiSettingsInterval, swb8621cSettingTiming, swb8621cShort, tv8621WifiSettingsIntervalDuration, tv8621WifiSettingsIntervalFre, tv8621WifiSettingsIntervalTime, tv8621cChangePeriod, tv8621cSettingsDelete, tv8621cSettingsName, tv8621cSettingsTimingCount);
        }
        // Converts the failing int id to its package:type/entry name; a missing delete text, for
        // example, yields <package>:id/tv_8621c_settings_delete.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with that name, so the error tells which view was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

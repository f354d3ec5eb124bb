/*
 * Binds the fragment_device_8623_settings layout, the wifi-prefixed counterpart of the 86233
 * settings binding, to twenty-three typed view fields and a LinearLayout root. inflate creates the
 * hierarchy and hands it to bind. bind checks every required id in a fixed sequence while keeping
 * the current id in one local variable. If all views are found it calls the private constructor;
 * otherwise it throws an exception whose message is built from that variable. Fields are final and
 * public and are never reassigned after construction.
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
 * Binds fragment_device_8623_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8623SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Several fields here, including this one, are declared as plain View, so any view class under
     * the id is accepted and no widget-specific methods are available without a cast.
     */
    @NonNull
    public final View cv8623WifiSettingsInfo;

    @NonNull
    public final CardView cv8623WifiSettingsInterval;

    @NonNull
    public final CardView cv8623WifiSettingsReverse;

    @NonNull
    public final View cv8623WifiSettingsSpeedGear;

    @NonNull
    public final View ll8623WifiLocation;

    @NonNull
    public final View ll8623WifiSettingsChangeWater;

    @NonNull
    public final LinearLayout ll8623WifiSettingsSpeedGear;

    @NonNull
    public final View ll8623WifiSettingsTiming;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * The declared type is RadioGroup, and the lookup under rb_8623_wifi_settings_time_mode casts
     * to it; the two RadioButton fields that follow come from separate lookups by their own ids.
     */
    @NonNull
    public final RadioGroup rb8623WifiSettingsTimeMode;

    @NonNull
    public final RadioButton rb8623WifiSettingsTimeMode1;

    @NonNull
    public final RadioButton rb8623WifiSettingsTimeMode2;

    /**
     * SwitchButton is the class from com.pritarel.smarthome.core.view; a view of another type
     * under sb_8623_wifi_settings_interval fails the cast during bind.
     */
    @NonNull
    public final SwitchButton sb8623WifiSettingsInterval;

    @NonNull
    public final SwitchButton swb8623WifiSettingTiming;

    @NonNull
    public final SwitchButton swb8623WifiShort;

    @NonNull
    public final TextView tv8623WifiChangePeriod;

    @NonNull
    public final TextView tv8623WifiSettingsDelete;

    @NonNull
    public final TextView tv8623WifiSettingsIntervalDuration;

    @NonNull
    public final TextView tv8623WifiSettingsIntervalFre;

    @NonNull
    public final TextView tv8623WifiSettingsIntervalTime;

    @NonNull
    public final TextView tv8623WifiSettingsName;

    @NonNull
    public final TextView tv8623WifiSettingsSpeedGear;

    @NonNull
    public final TextView tv8623WifiSettingsTimingCount;

    /**
     * Reachable only from bind, which guarantees every argument is non-null. The argument order in
     * bind must mirror this list exactly; the long run of TextView parameters would let a swap
     * compile and bind views to the wrong fields.
     */
    private FragmentDevice8623SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8623WifiSettingsInfo,
            @NonNull CardView cv8623WifiSettingsInterval,
            @NonNull CardView cv8623WifiSettingsReverse,
            @NonNull View cv8623WifiSettingsSpeedGear,
            @NonNull View ll8623WifiLocation,
            @NonNull View ll8623WifiSettingsChangeWater,
            @NonNull LinearLayout ll8623WifiSettingsSpeedGear,
            @NonNull View ll8623WifiSettingsTiming,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioGroup rb8623WifiSettingsTimeMode,
            @NonNull RadioButton rb8623WifiSettingsTimeMode1,
            @NonNull RadioButton rb8623WifiSettingsTimeMode2,
            @NonNull SwitchButton sb8623WifiSettingsInterval,
            @NonNull SwitchButton swb8623WifiSettingTiming,
            @NonNull SwitchButton swb8623WifiShort,
            @NonNull TextView tv8623WifiChangePeriod,
            @NonNull TextView tv8623WifiSettingsDelete,
            @NonNull TextView tv8623WifiSettingsIntervalDuration,
            @NonNull TextView tv8623WifiSettingsIntervalFre,
            @NonNull TextView tv8623WifiSettingsIntervalTime,
            @NonNull TextView tv8623WifiSettingsName,
            @NonNull TextView tv8623WifiSettingsSpeedGear,
            @NonNull TextView tv8623WifiSettingsTimingCount) {
        // Stores references only; the views remain part of the hierarchy under rootView.
        this.rootView = rootView;
        this.cv8623WifiSettingsInfo = cv8623WifiSettingsInfo;
        this.cv8623WifiSettingsInterval = cv8623WifiSettingsInterval;
        this.cv8623WifiSettingsReverse = cv8623WifiSettingsReverse;
        this.cv8623WifiSettingsSpeedGear = cv8623WifiSettingsSpeedGear;
        this.ll8623WifiLocation = ll8623WifiLocation;
        this.ll8623WifiSettingsChangeWater = ll8623WifiSettingsChangeWater;
        this.ll8623WifiSettingsSpeedGear = ll8623WifiSettingsSpeedGear;
        this.ll8623WifiSettingsTiming = ll8623WifiSettingsTiming;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb8623WifiSettingsTimeMode = rb8623WifiSettingsTimeMode;
        this.rb8623WifiSettingsTimeMode1 = rb8623WifiSettingsTimeMode1;
        this.rb8623WifiSettingsTimeMode2 = rb8623WifiSettingsTimeMode2;
        this.sb8623WifiSettingsInterval = sb8623WifiSettingsInterval;
        this.swb8623WifiSettingTiming = swb8623WifiSettingTiming;
        this.swb8623WifiShort = swb8623WifiShort;
        this.tv8623WifiChangePeriod = tv8623WifiChangePeriod;
        this.tv8623WifiSettingsDelete = tv8623WifiSettingsDelete;
        this.tv8623WifiSettingsIntervalDuration = tv8623WifiSettingsIntervalDuration;
        this.tv8623WifiSettingsIntervalFre = tv8623WifiSettingsIntervalFre;
        this.tv8623WifiSettingsIntervalTime = tv8623WifiSettingsIntervalTime;
        this.tv8623WifiSettingsName = tv8623WifiSettingsName;
        this.tv8623WifiSettingsSpeedGear = tv8623WifiSettingsSpeedGear;
        this.tv8623WifiSettingsTimingCount = tv8623WifiSettingsTimingCount;
    }

    /**
     * Returns the LinearLayout that bind cast and stored.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static FragmentDevice8623SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, since the true branch calls
     * parent.addView.
     */
    @NonNull
    public static FragmentDevice8623SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the layout root itself; parent, when given,
        // only shapes the generated layout params.
        View root = inflater.inflate(R.layout.fragment_device_8623_settings, parent, false);
        // Adding root to parent before bind means an exception from bind leaves the view attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Missing views are detected here in bind, not during inflation.
        return bind(root);
    }

    /**
     * Accepts any already inflated hierarchy whose root is a LinearLayout and that contains all
     * twenty-three ids.
     */
    @NonNull
    public static FragmentDevice8623SettingsBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that the code after a break can still read which id
        // failed.
        int id;
        // Each null check breaks out of this block and jumps past the return to the throw; normal
        // completion ends at the return inside.
        missingId: {
            // Setting id before each lookup keeps it pointing at the view currently being searched
            // for, which is the one reported if it is absent.
            id = R.id.cv_8623_wifi_settings_info;
            View cv8623WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8623WifiSettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_8623_wifi_settings_interval;
            CardView cv8623WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (cv8623WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.cv_8623_wifi_settings_reverse;
            CardView cv8623WifiSettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cv8623WifiSettingsReverse == null) {
                break missingId;
            }

            id = R.id.cv_8623_wifi_settings_speed_gear;
            View cv8623WifiSettingsSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (cv8623WifiSettingsSpeedGear == null) {
                break missingId;
            }

            id = R.id.ll_8623_wifi_location;
            View ll8623WifiLocation = ViewBindings.findChildViewById(rootView, id);
            if (ll8623WifiLocation == null) {
                break missingId;
            }

            id = R.id.ll_8623_wifi_settings_change_water;
            View ll8623WifiSettingsChangeWater = ViewBindings.findChildViewById(rootView, id);
            if (ll8623WifiSettingsChangeWater == null) {
                break missingId;
            }

            id = R.id.ll_8623_wifi_settings_speed_gear;
            LinearLayout ll8623WifiSettingsSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (ll8623WifiSettingsSpeedGear == null) {
                break missingId;
            }

            id = R.id.ll_8623_wifi_settings_timing;
            View ll8623WifiSettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (ll8623WifiSettingsTiming == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            // Checks run in this written order and stop at the first absent id; if both
            // rb_8623_wifi_settings_time_mode and tv_8623_wifi_settings_name were missing, only
            // the RadioGroup's id would be reported.
            id = R.id.rb_8623_wifi_settings_time_mode;
            RadioGroup rb8623WifiSettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (rb8623WifiSettingsTimeMode == null) {
                break missingId;
            }

            id = R.id.rb_8623_wifi_settings_time_mode1;
            RadioButton rb8623WifiSettingsTimeMode1 = ViewBindings.findChildViewById(rootView, id);
            if (rb8623WifiSettingsTimeMode1 == null) {
                break missingId;
            }

            id = R.id.rb_8623_wifi_settings_time_mode2;
            RadioButton rb8623WifiSettingsTimeMode2 = ViewBindings.findChildViewById(rootView, id);
            if (rb8623WifiSettingsTimeMode2 == null) {
                break missingId;
            }

            id = R.id.sb_8623_wifi_settings_interval;
            SwitchButton sb8623WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (sb8623WifiSettingsInterval == null) {
                break missingId;
            }

            // This id and field use "setting" in the singular, unlike their neighbours, and the R
            // constant must match the layout exactly.
            id = R.id.swb_8623_wifi_setting_timing;
            SwitchButton swb8623WifiSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8623WifiSettingTiming == null) {
                break missingId;
            }

            id = R.id.swb_8623_wifi_short;
            SwitchButton swb8623WifiShort = ViewBindings.findChildViewById(rootView, id);
            if (swb8623WifiShort == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_change_period;
            TextView tv8623WifiChangePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiChangePeriod == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_settings_delete;
            TextView tv8623WifiSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_settings_interval_duration;
            TextView tv8623WifiSettingsIntervalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiSettingsIntervalDuration == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_settings_interval_fre;
            TextView tv8623WifiSettingsIntervalFre = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiSettingsIntervalFre == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_settings_interval_time;
            TextView tv8623WifiSettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiSettingsIntervalTime == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_settings_name;
            TextView tv8623WifiSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiSettingsName == null) {
                break missingId;
            }

            id = R.id.tv_8623_wifi_settings_speed_gear;
            TextView tv8623WifiSettingsSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiSettingsSpeedGear == null) {
                break missingId;
            }

            // Last lookup; passing it means every required view exists.
            id = R.id.tv_8623_wifi_settings_timing_count;
            TextView tv8623WifiSettingsTimingCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8623WifiSettingsTimingCount == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only at this point, so a wrong root type is
            // reported only when no id is missing.
            return new FragmentDevice8623SettingsBinding((LinearLayout) rootView, cv8623WifiSettingsInfo, cv8623WifiSettingsInterval, cv8623WifiSettingsReverse, cv8623WifiSettingsSpeedGear, ll8623WifiLocation, ll8623WifiSettingsChangeWater, ll8623WifiSettingsSpeedGear, ll8623WifiSettingsTiming, llSettingsDeviceShared, rb8623WifiSettingsTimeMode, rb8623WifiSettingsTimeMode1, rb8623WifiSettingsTimeMode2, sb8623WifiSettingsInterval, swb8623WifiSettingTiming, swb8623WifiShort, tv8623WifiChangePeriod, tv8623WifiSettingsDelete, tv8623WifiSettingsIntervalDuration, tv8623WifiSettingsIntervalFre, tv8623WifiSettingsIntervalTime, tv8623WifiSettingsName, tv8623WifiSettingsSpeedGear, tv8623WifiSettingsTimingCount);
        }
        // Looks up the package:id/entry resource name for the failing id, so the message names the
        // view, for example an entry ending in id/tv_8623_wifi_settings_delete.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked NullPointerException carrying the fixed prefix and the resource name; callers
        // are not required to declare or catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

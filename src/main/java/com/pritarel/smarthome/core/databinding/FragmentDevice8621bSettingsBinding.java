/*
 * Binds the fragment_device_8621b_settings layout, resolving twenty-seven views by ID in one pass
 * and keeping them in final fields. inflate builds the view tree and passes its root to bind. bind
 * checks each ID in order and, at the first absent one, leaves the labelled block and throws;
 * otherwise it calls the private constructor with all the views. Several entries are declared as
 * plain View, so only View methods can be used on them without a cast. The cards, radio controls,
 * SwitchButtons and text views keep their concrete classes.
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
 * Binds fragment_device_8621b_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621bSettingsBinding implements ViewBinding {
    /**
     * The view bind receives, cast to LinearLayout, and the same object getRoot hands back. A root
     * of another class makes bind throw ClassCastException before any binding is created.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as View, so the lookup accepts any view class under this ID. Callers that need
     * card-specific methods must cast it themselves.
     */
    @NonNull
    public final View cv8621PlusSettingsInfo;

    /**
     * The lookup's generic result is cast to CardView where bind assigns it, so a different view
     * class under this ID throws ClassCastException in bind.
     */
    @NonNull
    public final CardView cv8621PlusSettingsReverse;

    @NonNull
    public final CardView cv8621WifiSettingsInterval;

    @NonNull
    public final CardView cv8621WifiSettingsTimeMode;

    /**
     * This field and the next five are typed View. bind only checks that a view with each ID
     * exists, not what kind of view it is.
     */
    @NonNull
    public final View ll8621PlusChangeWater;

    @NonNull
    public final View ll8621PlusLocation;

    @NonNull
    public final View ll8621PlusPumpClosedPeriod;

    @NonNull
    public final View ll8621PlusPumpTiming;

    @NonNull
    public final View ll8621PlusSettingsTiming;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * A RadioGroup. Its two RadioButtons below are looked up separately from the root, so the
     * binding holds the group and each button as independent references.
     */
    @NonNull
    public final RadioGroup rb8621WifiSettingsTimeMode;

    /**
     * Both buttons are found by ID alone. bind does not check that they sit inside the group
     * above.
     */
    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode1;

    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode2;

    /**
     * SwitchButton is the view class from com.pritarel.smarthome.core.view. The binding only
     * stores it and sets no checked state.
     */
    @NonNull
    public final SwitchButton sb8621WifiSettingsInterval;

    @NonNull
    public final SwitchButton swb8621PlusPumpFeed;

    @NonNull
    public final SwitchButton swb8621PlusPumpTiming;

    @NonNull
    public final SwitchButton swb8621PlusSettingTiming;

    @NonNull
    public final SwitchButton swb8621PlusShort;

    /**
     * Nine text views follow. bind finds them the same way and stores them unchanged; this class
     * never sets their text.
     */
    @NonNull
    public final TextView tv8621PlusChangePeriod;

    @NonNull
    public final TextView tv8621PlusPumpClosedPeriod;

    @NonNull
    public final TextView tv8621PlusPumpTimingCount;

    @NonNull
    public final TextView tv8621PlusSettingsDelete;

    @NonNull
    public final TextView tv8621PlusSettingsName;

    @NonNull
    public final TextView tv8621PlusTimingCount;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalDuration;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalFre;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalTime;

    /**
     * Receives the views in exactly the order bind passes them. Adding a view means adding a
     * field, a parameter, an assignment, a lookup and an argument, each in the matching position.
     */
    private FragmentDevice8621bSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8621PlusSettingsInfo,
            @NonNull CardView cv8621PlusSettingsReverse,
            @NonNull CardView cv8621WifiSettingsInterval,
            @NonNull CardView cv8621WifiSettingsTimeMode,
            @NonNull View ll8621PlusChangeWater,
            @NonNull View ll8621PlusLocation,
            @NonNull View ll8621PlusPumpClosedPeriod,
            @NonNull View ll8621PlusPumpTiming,
            @NonNull View ll8621PlusSettingsTiming,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioGroup rb8621WifiSettingsTimeMode,
            @NonNull RadioButton rb8621WifiSettingsTimeMode1,
            @NonNull RadioButton rb8621WifiSettingsTimeMode2,
            @NonNull SwitchButton sb8621WifiSettingsInterval,
            @NonNull SwitchButton swb8621PlusPumpFeed,
            @NonNull SwitchButton swb8621PlusPumpTiming,
            @NonNull SwitchButton swb8621PlusSettingTiming,
            @NonNull SwitchButton swb8621PlusShort,
            @NonNull TextView tv8621PlusChangePeriod,
            @NonNull TextView tv8621PlusPumpClosedPeriod,
            @NonNull TextView tv8621PlusPumpTimingCount,
            @NonNull TextView tv8621PlusSettingsDelete,
            @NonNull TextView tv8621PlusSettingsName,
            @NonNull TextView tv8621PlusTimingCount,
            @NonNull TextView tv8621WifiSettingsIntervalDuration,
            @NonNull TextView tv8621WifiSettingsIntervalFre,
            @NonNull TextView tv8621WifiSettingsIntervalTime) {
        // These are only field stores. No listener, text or check state is touched, so setting up
        // the widgets is the caller's job.
        this.rootView = rootView;
        this.cv8621PlusSettingsInfo = cv8621PlusSettingsInfo;
        this.cv8621PlusSettingsReverse = cv8621PlusSettingsReverse;
        this.cv8621WifiSettingsInterval = cv8621WifiSettingsInterval;
        this.cv8621WifiSettingsTimeMode = cv8621WifiSettingsTimeMode;
        this.ll8621PlusChangeWater = ll8621PlusChangeWater;
        this.ll8621PlusLocation = ll8621PlusLocation;
        this.ll8621PlusPumpClosedPeriod = ll8621PlusPumpClosedPeriod;
        this.ll8621PlusPumpTiming = ll8621PlusPumpTiming;
        this.ll8621PlusSettingsTiming = ll8621PlusSettingsTiming;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb8621WifiSettingsTimeMode = rb8621WifiSettingsTimeMode;
        this.rb8621WifiSettingsTimeMode1 = rb8621WifiSettingsTimeMode1;
        this.rb8621WifiSettingsTimeMode2 = rb8621WifiSettingsTimeMode2;
        this.sb8621WifiSettingsInterval = sb8621WifiSettingsInterval;
        this.swb8621PlusPumpFeed = swb8621PlusPumpFeed;
        this.swb8621PlusPumpTiming = swb8621PlusPumpTiming;
        this.swb8621PlusSettingTiming = swb8621PlusSettingTiming;
        this.swb8621PlusShort = swb8621PlusShort;
        this.tv8621PlusChangePeriod = tv8621PlusChangePeriod;
        this.tv8621PlusPumpClosedPeriod = tv8621PlusPumpClosedPeriod;
        this.tv8621PlusPumpTimingCount = tv8621PlusPumpTimingCount;
        this.tv8621PlusSettingsDelete = tv8621PlusSettingsDelete;
        this.tv8621PlusSettingsName = tv8621PlusSettingsName;
        this.tv8621PlusTimingCount = tv8621PlusTimingCount;
        this.tv8621WifiSettingsIntervalDuration = tv8621WifiSettingsIntervalDuration;
        this.tv8621WifiSettingsIntervalFre = tv8621WifiSettingsIntervalFre;
        this.tv8621WifiSettingsIntervalTime = tv8621WifiSettingsIntervalTime;
    }

    /**
     * Narrows the View return type from ViewBinding to LinearLayout, so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621bSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621bSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given so the root gets layout parameters, while attaching is left to addView.
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_device_8621b_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621bSettingsBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup, so the code after the labelled block can name the
        // missing view.
        int id;
        missingId: {
            // Lookups follow the field order. With twenty-seven checks, a layout lacking several
            // IDs reports only the first. For example, if both ll_8621_plus_location and
            // tv_8621_plus_settings_name are missing, the message names the location ID.
            id = R.id.cv_8621_plus_settings_info;
            View cv8621PlusSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8621PlusSettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_8621_plus_settings_reverse;
            CardView cv8621PlusSettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cv8621PlusSettingsReverse == null) {
                break missingId;
            }

            id = R.id.cv_8621_wifi_settings_interval;
            CardView cv8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.cv_8621_wifi_settings_time_mode;
            CardView cv8621WifiSettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsTimeMode == null) {
                break missingId;
            }

            id = R.id.ll_8621_plus_change_water;
            View ll8621PlusChangeWater = ViewBindings.findChildViewById(rootView, id);
            if (ll8621PlusChangeWater == null) {
                break missingId;
            }

            id = R.id.ll_8621_plus_location;
            View ll8621PlusLocation = ViewBindings.findChildViewById(rootView, id);
            if (ll8621PlusLocation == null) {
                break missingId;
            }

            id = R.id.ll_8621_plus_pump_closed_period;
            View ll8621PlusPumpClosedPeriod = ViewBindings.findChildViewById(rootView, id);
            if (ll8621PlusPumpClosedPeriod == null) {
                break missingId;
            }

            id = R.id.ll_8621_plus_pump_timing;
            View ll8621PlusPumpTiming = ViewBindings.findChildViewById(rootView, id);
            if (ll8621PlusPumpTiming == null) {
                break missingId;
            }

            id = R.id.ll_8621_plus_settings_timing;
            View ll8621PlusSettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (ll8621PlusSettingsTiming == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            // The group is found before its buttons. Each lookup starts from the root, so bind
            // does not care where in the tree a button sits.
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

            id = R.id.sb_8621_wifi_settings_interval;
            SwitchButton sb8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (sb8621WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.swb_8621_plus_pump_feed;
            SwitchButton swb8621PlusPumpFeed = ViewBindings.findChildViewById(rootView, id);
            if (swb8621PlusPumpFeed == null) {
                break missingId;
            }

            id = R.id.swb_8621_plus_pump_timing;
            SwitchButton swb8621PlusPumpTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8621PlusPumpTiming == null) {
                break missingId;
            }

            id = R.id.swb_8621_plus_setting_timing;
            SwitchButton swb8621PlusSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8621PlusSettingTiming == null) {
                break missingId;
            }

            id = R.id.swb_8621_plus_short;
            SwitchButton swb8621PlusShort = ViewBindings.findChildViewById(rootView, id);
            if (swb8621PlusShort == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_change_period;
            TextView tv8621PlusChangePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusChangePeriod == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_pump_closed_period;
            TextView tv8621PlusPumpClosedPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusPumpClosedPeriod == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_pump_timing_count;
            TextView tv8621PlusPumpTimingCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusPumpTimingCount == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_settings_delete;
            TextView tv8621PlusSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_settings_name;
            TextView tv8621PlusSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusSettingsName == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_timing_count;
            TextView tv8621PlusTimingCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusTimingCount == null) {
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

            // The last lookup. If it fails, id still holds tv_8621_wifi_settings_interval_time
            // when control leaves the block.
            id = R.id.tv_8621_wifi_settings_interval_time;
            TextView tv8621WifiSettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsIntervalTime == null) {
                break missingId;
            }

            // Reached only after all twenty-seven lookups returned non-null. The rootView cast
            // happens here, so a wrong root class is detected only once every child has been
            // found.
            return new FragmentDevice8621bSettingsBinding((LinearLayout) rootView, cv8621PlusSettingsInfo, cv8621PlusSettingsReverse, cv8621WifiSettingsInterval, cv8621WifiSettingsTimeMode, ll8621PlusChangeWater, ll8621PlusLocation, ll8621PlusPumpClosedPeriod, ll8621PlusPumpTiming, ll8621PlusSettingsTiming, llSettingsDeviceShared, rb8621WifiSettingsTimeMode, rb8621WifiSettingsTimeMode1, rb8621WifiSettingsTimeMode2, sb8621WifiSettingsInterval, swb8621PlusPumpFeed, swb8621PlusPumpTiming, swb8621PlusSettingTiming, swb8621PlusShort, tv8621PlusChangePeriod, tv8621PlusPumpClosedPeriod, tv8621PlusPumpTimingCount, tv8621PlusSettingsDelete, tv8621PlusSettingsName, tv8621PlusTimingCount, tv8621WifiSettingsIntervalDuration, tv8621WifiSettingsIntervalFre, tv8621WifiSettingsIntervalTime);
        }
        // getResourceName turns the integer ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly filled binding is ever returned: the caller gets every
        // view or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

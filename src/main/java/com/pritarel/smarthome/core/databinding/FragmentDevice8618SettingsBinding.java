/*
 * Holds direct references to the root LinearLayout and twenty-three child views of one inflated
 * fragment_device_8618_settings tree, among them cards, a RadioGroup with two RadioButtons, two
 * SwitchButton widgets and eight TextViews. Both inflate overloads hand the new tree to bind. bind
 * resolves each id in declaration order and either returns a fully populated instance or throws on
 * the first absent id. The object never changes after construction, and its fields are references
 * into the live view tree, not copies.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds fragment_device_8618_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8618SettingsBinding implements ViewBinding {
    /**
     * The LinearLayout that bind was given, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed CardView, so the widget at this id must be a CardView or a subclass. Any other class
     * makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CardView cv8618WifiSettingsDeviceName;

    /**
     * Unlike the CardView fields beside it, this one is declared as plain View, so bind accepts
     * any widget class at this id and callers see only View methods.
     */
    @NonNull
    public final View cv8618WifiSettingsInfo;

    @NonNull
    public final CardView cv8618WifiSettingsReverse;

    @NonNull
    public final CardView cv8621WifiSettingsInterval;

    @NonNull
    public final CardView cv8621WifiSettingsTimeMode;

    @NonNull
    public final ImageView iv8618SettingBack;

    /**
     * This and the next three fields are plain View references. Only the presence of their ids is
     * checked, never the widget type.
     */
    @NonNull
    public final View ll8618LocationManager;

    @NonNull
    public final View ll8618WifiSettingReverse;

    @NonNull
    public final View ll8621pChangeWater;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * A RadioGroup, although its name starts like those of the two RadioButton fields that follow.
     * The three are separate lookups from the root.
     */
    @NonNull
    public final RadioGroup rb8621WifiSettingsTimeMode;

    /**
     * Found by searching from the root, not from the RadioGroup, so bind does not check that this
     * button sits inside that group.
     */
    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode1;

    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode2;

    /**
     * Both SwitchButton fields use the project's own com.pritarel.smarthome.core.view.SwitchButton
     * class. The widget declared at these ids must be that class or a subclass of it.
     */
    @NonNull
    public final SwitchButton sb8621WifiSettingsInterval;

    @NonNull
    public final SwitchButton swb8618WifiTotalSettingTiming;

    /**
     * This is the first of eight TextView fields. Each must be a TextView or a subclass, such as a
     * Button, at its id.
     */
    @NonNull
    public final TextView tv8618WifiSettings;

    @NonNull
    public final TextView tv8618WifiSettingsDelete;

    @NonNull
    public final TextView tv8618WifiSettingsDeviceName;

    @NonNull
    public final TextView tv8618WifiSettingsReverseCount;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalDuration;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalFre;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalTime;

    /**
     * The last lookup in bind. Its name carries an 8621p prefix, like ll8621pChangeWater.
     */
    @NonNull
    public final TextView tv8621pChangePeriod;

    /**
     * Callers cannot reach this constructor. Only bind calls it, after confirming that all
     * twenty-three views exist.
     */
    private FragmentDevice8618SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cv8618WifiSettingsDeviceName,
            @NonNull View cv8618WifiSettingsInfo,
            @NonNull CardView cv8618WifiSettingsReverse,
            @NonNull CardView cv8621WifiSettingsInterval,
            @NonNull CardView cv8621WifiSettingsTimeMode,
            @NonNull ImageView iv8618SettingBack,
            @NonNull View ll8618LocationManager,
            @NonNull View ll8618WifiSettingReverse,
            @NonNull View ll8621pChangeWater,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioGroup rb8621WifiSettingsTimeMode,
            @NonNull RadioButton rb8621WifiSettingsTimeMode1,
            @NonNull RadioButton rb8621WifiSettingsTimeMode2,
            @NonNull SwitchButton sb8621WifiSettingsInterval,
            @NonNull SwitchButton swb8618WifiTotalSettingTiming,
            @NonNull TextView tv8618WifiSettings,
            @NonNull TextView tv8618WifiSettingsDelete,
            @NonNull TextView tv8618WifiSettingsDeviceName,
            @NonNull TextView tv8618WifiSettingsReverseCount,
            @NonNull TextView tv8621WifiSettingsIntervalDuration,
            @NonNull TextView tv8621WifiSettingsIntervalFre,
            @NonNull TextView tv8621WifiSettingsIntervalTime,
            @NonNull TextView tv8621pChangePeriod) {
        this.rootView = rootView;
        this.cv8618WifiSettingsDeviceName = cv8618WifiSettingsDeviceName;
        this.cv8618WifiSettingsInfo = cv8618WifiSettingsInfo;
        this.cv8618WifiSettingsReverse = cv8618WifiSettingsReverse;
        this.cv8621WifiSettingsInterval = cv8621WifiSettingsInterval;
        this.cv8621WifiSettingsTimeMode = cv8621WifiSettingsTimeMode;
        this.iv8618SettingBack = iv8618SettingBack;
        this.ll8618LocationManager = ll8618LocationManager;
        this.ll8618WifiSettingReverse = ll8618WifiSettingReverse;
        this.ll8621pChangeWater = ll8621pChangeWater;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb8621WifiSettingsTimeMode = rb8621WifiSettingsTimeMode;
        this.rb8621WifiSettingsTimeMode1 = rb8621WifiSettingsTimeMode1;
        this.rb8621WifiSettingsTimeMode2 = rb8621WifiSettingsTimeMode2;
        this.sb8621WifiSettingsInterval = sb8621WifiSettingsInterval;
        this.swb8618WifiTotalSettingTiming = swb8618WifiTotalSettingTiming;
        this.tv8618WifiSettings = tv8618WifiSettings;
        this.tv8618WifiSettingsDelete = tv8618WifiSettingsDelete;
        this.tv8618WifiSettingsDeviceName = tv8618WifiSettingsDeviceName;
        this.tv8618WifiSettingsReverseCount = tv8618WifiSettingsReverseCount;
        this.tv8621WifiSettingsIntervalDuration = tv8621WifiSettingsIntervalDuration;
        this.tv8621WifiSettingsIntervalFre = tv8621WifiSettingsIntervalFre;
        this.tv8621WifiSettingsIntervalTime = tv8621WifiSettingsIntervalTime;
        this.tv8621pChangePeriod = tv8621pChangePeriod;
    }

    /**
     * Always the same LinearLayout instance captured at construction.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attachment, so the returned tree
     * is detached and its root layout_ attributes are ignored.
     */
    @NonNull
    public static FragmentDevice8618SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8618SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while parent still shapes the root's
        // LayoutParams. That way bind is always given the layout's own root.
        View root = inflater.inflate(R.layout.fragment_device_8618_settings, parent, false);
        // With this flag true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as any view passed straight to
        // bind.
        return bind(root);
    }

    /**
     * Requires a LinearLayout root whose descendants carry all twenty-three ids. Children are
     * searched below the root, and the root itself is never matched.
     */
    @NonNull
    public static FragmentDevice8618SettingsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so once control leaves the labeled block it holds the id that
        // was not found.
        int id;
        // A break from any of the twenty-three checks skips straight to building the error
        // message. Falling through the whole block never happens, because its last statement
        // returns.
        missingId: {
            // Ids are checked in the same order the fields are declared. Only the first missing
            // one is ever reported.
            id = R.id.cv_8618_wifi_settings_device_name;
            CardView cv8618WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv8618WifiSettingsDeviceName == null) {
                break missingId;
            }

            // Assigned to a View variable, so nothing is cast and any widget class passes here.
            id = R.id.cv_8618_wifi_settings_info;
            View cv8618WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8618WifiSettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_8618_wifi_settings_reverse;
            CardView cv8618WifiSettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cv8618WifiSettingsReverse == null) {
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

            id = R.id.iv_8618_setting_back;
            ImageView iv8618SettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8618SettingBack == null) {
                break missingId;
            }

            // A plain View lookup: a failure at this id can only mean the id is absent, never that
            // it has the wrong type.
            id = R.id.ll_8618_location_manager;
            View ll8618LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll8618LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_8618_wifi_setting_reverse;
            View ll8618WifiSettingReverse = ViewBindings.findChildViewById(rootView, id);
            if (ll8618WifiSettingReverse == null) {
                break missingId;
            }

            id = R.id.ll_8621p_change_water;
            View ll8621pChangeWater = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pChangeWater == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            // The RadioGroup is found independently of its buttons. If it is present but a button
            // id is missing, the search still fails at that button.
            id = R.id.rb_8621_wifi_settings_time_mode;
            RadioGroup rb8621WifiSettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (rb8621WifiSettingsTimeMode == null) {
                break missingId;
            }

            // Example: if rb_8621_wifi_settings_time_mode2 were missing while this one exists,
            // lookups would pass through here and break at the next check, with id set to
            // R.id.rb_8621_wifi_settings_time_mode2.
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

            // The SwitchButton variable type makes the assignment check the class, so a different
            // widget at this id throws ClassCastException before the null test.
            id = R.id.sb_8621_wifi_settings_interval;
            SwitchButton sb8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (sb8621WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.swb_8618_wifi_total_setting_timing;
            SwitchButton swb8618WifiTotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8618WifiTotalSettingTiming == null) {
                break missingId;
            }

            // Eight TextView lookups follow, each with the same break-on-null pattern.
            id = R.id.tv_8618_wifi_settings;
            TextView tv8618WifiSettings = ViewBindings.findChildViewById(rootView, id);
            if (tv8618WifiSettings == null) {
                break missingId;
            }

            id = R.id.tv_8618_wifi_settings_delete;
            TextView tv8618WifiSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8618WifiSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8618_wifi_settings_device_name;
            TextView tv8618WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv8618WifiSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_8618_wifi_settings_reverse_count;
            TextView tv8618WifiSettingsReverseCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8618WifiSettingsReverseCount == null) {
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

            id = R.id.tv_8621p_change_period;
            TextView tv8621pChangePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pChangePeriod == null) {
                break missingId;
            }

            // The root cast happens last, after every child lookup. A root that is not a
            // LinearLayout throws ClassCastException here even when all ids were found.
            return new FragmentDevice8618SettingsBinding((LinearLayout) rootView, cv8618WifiSettingsDeviceName, cv8618WifiSettingsInfo, cv8618WifiSettingsReverse, cv8621WifiSettingsInterval, cv8621WifiSettingsTimeMode, iv8618SettingBack, ll8618LocationManager, ll8618WifiSettingReverse, ll8621pChangeWater, llSettingsDeviceShared, rb8621WifiSettingsTimeMode, rb8621WifiSettingsTimeMode1, rb8621WifiSettingsTimeMode2, sb8621WifiSettingsInterval, swb8618WifiTotalSettingTiming, tv8618WifiSettings, tv8618WifiSettingsDelete, tv8618WifiSettingsDeviceName, tv8618WifiSettingsReverseCount, tv8621WifiSettingsIntervalDuration, tv8621WifiSettingsIntervalFre, tv8621WifiSettingsIntervalTime, tv8621pChangePeriod);
        }
        // Turns the numeric id into its full package:id/entry name, so the message names the exact
        // missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, carrying that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

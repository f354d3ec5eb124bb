/*
 * Collects the twenty-one child views of the fragment_device_8622_settings layout into typed final
 * fields: three CardView sections, a RadioGroup with two RadioButton fields, three SwitchButtons,
 * five containers typed only as View, and seven text views. inflate produces the view tree, either
 * detached or added to a parent, and always hands the layout root to bind. bind finds each id
 * beneath that root in a fixed order. It stops at the first missing one and throws with its
 * resource name; otherwise it builds one immutable binding over the whole tree. Callers then read
 * and wire the fields directly, since the binding adds no behaviour of its own.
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
 * Binds fragment_device_8622_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8622SettingsBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns this object and no other.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View although the other cv fields are CardView, so only View methods are reachable
     * here without a cast, and the lookup accepts any view class under this id.
     */
    @NonNull
    public final View cv8621WifiSettingsInfo;

    @NonNull
    public final CardView cv8621WifiSettingsInterval;

    @NonNull
    public final CardView cv8621WifiSettingsReverse;

    @NonNull
    public final CardView cv8621WifiSettingsTimeMode;

    /**
     * The ll fields are plain View as well, so a caller can attach click listeners or change
     * visibility but must cast to reach container methods.
     */
    @NonNull
    public final View ll8621WifiLocation;

    @NonNull
    public final View ll8621WifiSettingTiming;

    @NonNull
    public final View ll8621WifiSettingsChangeWater;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * The RadioGroup is held alongside two separate RadioButton fields. The binding does not link
     * them; any grouping comes from how the layout arranges the views.
     */
    @NonNull
    public final RadioGroup rb8621WifiSettingsTimeMode;

    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode1;

    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode2;

    /**
     * This and the two swb fields are SwitchButtons from the core view package. The binding sets
     * no listener or state on them and leaves that to the caller.
     */
    @NonNull
    public final SwitchButton sb8621WifiSettingsInterval;

    @NonNull
    public final SwitchButton swb8621WifiSettingTiming;

    @NonNull
    public final SwitchButton swb8621WifiShort;

    @NonNull
    public final TextView tv8621WifiChangePeriod;

    @NonNull
    public final TextView tv8621WifiSettingsDelete;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalDuration;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalFre;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalTime;

    @NonNull
    public final TextView tv8621WifiSettingsName;

    @NonNull
    public final TextView tv8621WifiSettingsTimingCount;

    /**
     * Private, so instances come only from bind, after every one of the twenty-one children has
     * passed its null check.
     */
    private FragmentDevice8622SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8621WifiSettingsInfo,
            @NonNull CardView cv8621WifiSettingsInterval,
            @NonNull CardView cv8621WifiSettingsReverse,
            @NonNull CardView cv8621WifiSettingsTimeMode,
            @NonNull View ll8621WifiLocation,
            @NonNull View ll8621WifiSettingTiming,
            @NonNull View ll8621WifiSettingsChangeWater,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioGroup rb8621WifiSettingsTimeMode,
            @NonNull RadioButton rb8621WifiSettingsTimeMode1,
            @NonNull RadioButton rb8621WifiSettingsTimeMode2,
            @NonNull SwitchButton sb8621WifiSettingsInterval,
            @NonNull SwitchButton swb8621WifiSettingTiming,
            @NonNull SwitchButton swb8621WifiShort,
            @NonNull TextView tv8621WifiChangePeriod,
            @NonNull TextView tv8621WifiSettingsDelete,
            @NonNull TextView tv8621WifiSettingsIntervalDuration,
            @NonNull TextView tv8621WifiSettingsIntervalFre,
            @NonNull TextView tv8621WifiSettingsIntervalTime,
            @NonNull TextView tv8621WifiSettingsName,
            @NonNull TextView tv8621WifiSettingsTimingCount) {
        this.rootView = rootView;
        this.cv8621WifiSettingsInfo = cv8621WifiSettingsInfo;
        this.cv8621WifiSettingsInterval = cv8621WifiSettingsInterval;
        this.cv8621WifiSettingsReverse = cv8621WifiSettingsReverse;
        this.cv8621WifiSettingsTimeMode = cv8621WifiSettingsTimeMode;
        this.ll8621WifiLocation = ll8621WifiLocation;
        this.ll8621WifiSettingTiming = ll8621WifiSettingTiming;
        this.ll8621WifiSettingsChangeWater = ll8621WifiSettingsChangeWater;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb8621WifiSettingsTimeMode = rb8621WifiSettingsTimeMode;
        this.rb8621WifiSettingsTimeMode1 = rb8621WifiSettingsTimeMode1;
        this.rb8621WifiSettingsTimeMode2 = rb8621WifiSettingsTimeMode2;
        this.sb8621WifiSettingsInterval = sb8621WifiSettingsInterval;
        this.swb8621WifiSettingTiming = swb8621WifiSettingTiming;
        this.swb8621WifiShort = swb8621WifiShort;
        this.tv8621WifiChangePeriod = tv8621WifiChangePeriod;
        this.tv8621WifiSettingsDelete = tv8621WifiSettingsDelete;
        this.tv8621WifiSettingsIntervalDuration = tv8621WifiSettingsIntervalDuration;
        this.tv8621WifiSettingsIntervalFre = tv8621WifiSettingsIntervalFre;
        this.tv8621WifiSettingsIntervalTime = tv8621WifiSettingsIntervalTime;
        this.tv8621WifiSettingsName = tv8621WifiSettingsName;
        this.tv8621WifiSettingsTimingCount = tv8621WifiSettingsTimingCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind; on the inflate path this is the inflated root,
        // even when it was also added to a parent.
        return rootView;
    }

    @NonNull
    public static FragmentDevice8622SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_ attributes get no
        // container to build params against and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8622SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, because LayoutInflater would otherwise return
        // parent rather than the layout root; parent still supplies layout params. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_device_8622_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8622SettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block with id still set to that view's id, which
        // skips the return and reaches the throw below. Lookups run in this order, so if both
        // ll_settings_device_shared and tv_8621_wifi_settings_name are missing, the shared row is
        // reported because it is checked first.
        missingId: {
            id = R.id.cv_8621_wifi_settings_info;
            // Assigned to a View variable, so this lookup cannot fail on type; the CardView
            // lookups that follow throw ClassCastException if their ids match a view of another
            // class.
            View cv8621WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_8621_wifi_settings_interval;
            CardView cv8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.cv_8621_wifi_settings_reverse;
            CardView cv8621WifiSettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsReverse == null) {
                break missingId;
            }

            id = R.id.cv_8621_wifi_settings_time_mode;
            CardView cv8621WifiSettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsTimeMode == null) {
                break missingId;
            }

            id = R.id.ll_8621_wifi_location;
            View ll8621WifiLocation = ViewBindings.findChildViewById(rootView, id);
            if (ll8621WifiLocation == null) {
                break missingId;
            }

            id = R.id.ll_8621_wifi_setting_timing;
            View ll8621WifiSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (ll8621WifiSettingTiming == null) {
                break missingId;
            }

            id = R.id.ll_8621_wifi_settings_change_water;
            View ll8621WifiSettingsChangeWater = ViewBindings.findChildViewById(rootView, id);
            if (ll8621WifiSettingsChangeWater == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rb_8621_wifi_settings_time_mode;
            // findChildViewById casts at this assignment, so a different class under this id
            // raises ClassCastException here instead of reaching the null check.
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

            id = R.id.swb_8621_wifi_setting_timing;
            SwitchButton swb8621WifiSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8621WifiSettingTiming == null) {
                break missingId;
            }

            id = R.id.swb_8621_wifi_short;
            SwitchButton swb8621WifiShort = ViewBindings.findChildViewById(rootView, id);
            if (swb8621WifiShort == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_change_period;
            TextView tv8621WifiChangePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiChangePeriod == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_settings_delete;
            TextView tv8621WifiSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsDelete == null) {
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

            id = R.id.tv_8621_wifi_settings_name;
            TextView tv8621WifiSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsName == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_settings_timing_count;
            TextView tv8621WifiSettingsTimingCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsTimingCount == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups are non-null. The root cast is the last
            // check and throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new FragmentDevice8622SettingsBinding((LinearLayout) rootView, cv8621WifiSettingsInfo, cv8621WifiSettingsInterval, cv8621WifiSettingsReverse, cv8621WifiSettingsTimeMode, ll8621WifiLocation, ll8621WifiSettingTiming, ll8621WifiSettingsChangeWater, llSettingsDeviceShared, rb8621WifiSettingsTimeMode, rb8621WifiSettingsTimeMode1, rb8621WifiSettingsTimeMode2, sb8621WifiSettingsInterval, swb8621WifiSettingTiming, swb8621WifiShort, tv8621WifiChangePeriod, tv8621WifiSettingsDelete, tv8621WifiSettingsIntervalDuration, tv8621WifiSettingsIntervalFre, tv8621WifiSettingsIntervalTime, tv8621WifiSettingsName, tv8621WifiSettingsTimingCount);
        }
        // getResourceName gives the package:id/entry form of the first missing id, so the message
        // names the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

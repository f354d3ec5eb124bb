/*
 * Collects twenty-four views of the fragment_device_8613_setting layout into final fields for one
 * settings screen. They include card views, switch buttons, a radio group with its two radio
 * buttons, and several text rows. A caller gets an instance from inflate, which builds the tree
 * from the layout resource and hands its root to bind, or from bind on a tree it already has. bind
 * checks every id in a fixed order and builds the object only when all of them resolve; the first
 * absent id ends the search with a NullPointerException that names it. The fields never change
 * afterwards, and getRoot returns the LinearLayout passed to bind.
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
 * Binds fragment_device_8613_setting. None of the fields is null once bind returns.
 */
public final class FragmentDevice8613SettingBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; it is what getRoot returns and what a
     * fragment shows.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cv8613SettingLeakWaterClosePump;

    @NonNull
    public final CardView cv8613SettingTiming;

    /**
     * Typed as plain View rather than a widget class, so code using it gets only View methods
     * unless it casts; the same holds for the other View fields here.
     */
    @NonNull
    public final View cv8613SettingsInfo;

    @NonNull
    public final View cv8613SettingsInterval;

    /**
     * A separate required card from cv8613SettingLeakWaterClosePump, with its own id containing
     * 8613s; both must be in the layout or bind throws.
     */
    @NonNull
    public final CardView cv8613sSettingLeakWaterClosePump;

    @NonNull
    public final View ll8613Interval;

    @NonNull
    public final View ll8613LocationManager;

    @NonNull
    public final View ll8613SettingConnectInternet;

    @NonNull
    public final LinearLayout ll8613SettingPresetFlowers;

    @NonNull
    public final LinearLayout ll8613SettingSingleTime;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * Both radio buttons and their group rg8613sPumpWorkMode are bound as separate fields, so a
     * caller can read the group's checked id or reach either button directly.
     */
    @NonNull
    public final RadioButton rb8613sPumpWorkModeMode1;

    @NonNull
    public final RadioButton rb8613sPumpWorkModeMode2;

    @NonNull
    public final RadioGroup rg8613sPumpWorkMode;

    @NonNull
    public final RelativeLayout rl8613SettingName;

    /**
     * SwitchButton is the project's own widget from its view package, so the lookup for this id is
     * typed to that class rather than to a platform switch.
     */
    @NonNull
    public final SwitchButton swb8613SettingLeakWaterClosePump;

    @NonNull
    public final SwitchButton swb8613SingleTimes;

    @NonNull
    public final SwitchButton swb8613TotalSettingTiming;

    @NonNull
    public final TextView tv8613SettingPresetFlowers;

    @NonNull
    public final TextView tv8613SettingsDeleteDevice;

    @NonNull
    public final TextView tv8613SettingsDeviceName;

    @NonNull
    public final TextView tv8613SettingsInterval;

    @NonNull
    public final TextView tv8613SettingsSingleTimes;

    @NonNull
    public final TextView tv8613SettingsTimingWorkNum;

    /**
     * Private, so every instance comes from bind after all twenty-four lookups succeeded; each
     * final field is assigned once here from the parameter of the same name.
     */
    private FragmentDevice8613SettingBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cv8613SettingLeakWaterClosePump,
            @NonNull CardView cv8613SettingTiming,
            @NonNull View cv8613SettingsInfo,
            @NonNull View cv8613SettingsInterval,
            @NonNull CardView cv8613sSettingLeakWaterClosePump,
            @NonNull View ll8613Interval,
            @NonNull View ll8613LocationManager,
            @NonNull View ll8613SettingConnectInternet,
            @NonNull LinearLayout ll8613SettingPresetFlowers,
            @NonNull LinearLayout ll8613SettingSingleTime,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioButton rb8613sPumpWorkModeMode1,
            @NonNull RadioButton rb8613sPumpWorkModeMode2,
            @NonNull RadioGroup rg8613sPumpWorkMode,
            @NonNull RelativeLayout rl8613SettingName,
            @NonNull SwitchButton swb8613SettingLeakWaterClosePump,
            @NonNull SwitchButton swb8613SingleTimes,
            @NonNull SwitchButton swb8613TotalSettingTiming,
            @NonNull TextView tv8613SettingPresetFlowers,
            @NonNull TextView tv8613SettingsDeleteDevice,
            @NonNull TextView tv8613SettingsDeviceName,
            @NonNull TextView tv8613SettingsInterval,
            @NonNull TextView tv8613SettingsSingleTimes,
            @NonNull TextView tv8613SettingsTimingWorkNum) {
        this.rootView = rootView;
        this.cv8613SettingLeakWaterClosePump = cv8613SettingLeakWaterClosePump;
        this.cv8613SettingTiming = cv8613SettingTiming;
        this.cv8613SettingsInfo = cv8613SettingsInfo;
        this.cv8613SettingsInterval = cv8613SettingsInterval;
        this.cv8613sSettingLeakWaterClosePump = cv8613sSettingLeakWaterClosePump;
        this.ll8613Interval = ll8613Interval;
        this.ll8613LocationManager = ll8613LocationManager;
        this.ll8613SettingConnectInternet = ll8613SettingConnectInternet;
        this.ll8613SettingPresetFlowers = ll8613SettingPresetFlowers;
        this.ll8613SettingSingleTime = ll8613SettingSingleTime;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb8613sPumpWorkModeMode1 = rb8613sPumpWorkModeMode1;
        this.rb8613sPumpWorkModeMode2 = rb8613sPumpWorkModeMode2;
        this.rg8613sPumpWorkMode = rg8613sPumpWorkMode;
        this.rl8613SettingName = rl8613SettingName;
        this.swb8613SettingLeakWaterClosePump = swb8613SettingLeakWaterClosePump;
        this.swb8613SingleTimes = swb8613SingleTimes;
        this.swb8613TotalSettingTiming = swb8613TotalSettingTiming;
        this.tv8613SettingPresetFlowers = tv8613SettingPresetFlowers;
        this.tv8613SettingsDeleteDevice = tv8613SettingsDeleteDevice;
        this.tv8613SettingsDeviceName = tv8613SettingsDeviceName;
        this.tv8613SettingsInterval = tv8613SettingsInterval;
        this.tv8613SettingsSingleTimes = tv8613SettingsSingleTimes;
        this.tv8613SettingsTimingWorkNum = tv8613SettingsTimingWorkNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8613SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root carries no layout parameters from a
        // parent; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8613SettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than parent, which bind
        // needs; attaching is done below instead, while parent still shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_device_8613_setting, parent, false);
        // parent must be non-null when attachToParent is true, as addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8613SettingBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed one it still holds the id that was not found.
        int id;
        // Any null lookup breaks out of this labelled block to the throw below; only a full set of
        // twenty-four views reaches the return inside it.
        missingId: {
            id = R.id.cv_8613_setting_leak_water_close_pump;
            // findChildViewById returns null when no view under rootView has the id. Lookups go in
            // field order, which is alphabetical by id name, not the order of the layout.
            CardView cv8613SettingLeakWaterClosePump = ViewBindings.findChildViewById(rootView, id);
            if (cv8613SettingLeakWaterClosePump == null) {
                break missingId;
            }

            id = R.id.cv_8613_setting_timing;
            CardView cv8613SettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (cv8613SettingTiming == null) {
                break missingId;
            }

            id = R.id.cv_8613_settings_info;
            // The declared type here is View, matching the field, so whatever class of view the
            // layout puts under this id is accepted.
            View cv8613SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8613SettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_8613_settings_interval;
            View cv8613SettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (cv8613SettingsInterval == null) {
                break missingId;
            }

            id = R.id.cv_8613s_setting_leak_water_close_pump;
            CardView cv8613sSettingLeakWaterClosePump = ViewBindings.findChildViewById(rootView, id);
            if (cv8613sSettingLeakWaterClosePump == null) {
                break missingId;
            }

            id = R.id.ll_8613_interval;
            View ll8613Interval = ViewBindings.findChildViewById(rootView, id);
            if (ll8613Interval == null) {
                break missingId;
            }

            id = R.id.ll_8613_location_manager;
            View ll8613LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll8613LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_8613_setting_connect_internet;
            View ll8613SettingConnectInternet = ViewBindings.findChildViewById(rootView, id);
            if (ll8613SettingConnectInternet == null) {
                break missingId;
            }

            id = R.id.ll_8613_setting_preset_flowers;
            LinearLayout ll8613SettingPresetFlowers = ViewBindings.findChildViewById(rootView, id);
            if (ll8613SettingPresetFlowers == null) {
                break missingId;
            }

            id = R.id.ll_8613_setting_single_time;
            LinearLayout ll8613SettingSingleTime = ViewBindings.findChildViewById(rootView, id);
            if (ll8613SettingSingleTime == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            // The two radio buttons are checked before their group because lookups follow the
            // alphabetical id order. Each is a separate required id, so a layout that has the
            // group but lacks mode2 still fails.
            id = R.id.rb_8613s_pump_work_mode_mode1;
            RadioButton rb8613sPumpWorkModeMode1 = ViewBindings.findChildViewById(rootView, id);
            if (rb8613sPumpWorkModeMode1 == null) {
                break missingId;
            }

            id = R.id.rb_8613s_pump_work_mode_mode2;
            RadioButton rb8613sPumpWorkModeMode2 = ViewBindings.findChildViewById(rootView, id);
            if (rb8613sPumpWorkModeMode2 == null) {
                break missingId;
            }

            id = R.id.rg_8613s_pump_work_mode;
            RadioGroup rg8613sPumpWorkMode = ViewBindings.findChildViewById(rootView, id);
            if (rg8613sPumpWorkMode == null) {
                break missingId;
            }

            id = R.id.rl_8613_setting_name;
            RelativeLayout rl8613SettingName = ViewBindings.findChildViewById(rootView, id);
            if (rl8613SettingName == null) {
                break missingId;
            }

            id = R.id.swb_8613_setting_leak_water_close_pump;
            // The generic findChildViewById takes SwitchButton from this declaration. A view of
            // another class under this id fails with ClassCastException at this assignment, not
            // with the missing-view exception.
            SwitchButton swb8613SettingLeakWaterClosePump = ViewBindings.findChildViewById(rootView, id);
            if (swb8613SettingLeakWaterClosePump == null) {
                break missingId;
            }

            id = R.id.swb_8613_single_times;
            SwitchButton swb8613SingleTimes = ViewBindings.findChildViewById(rootView, id);
            if (swb8613SingleTimes == null) {
                break missingId;
            }

            id = R.id.swb_8613_total_setting_timing;
            SwitchButton swb8613TotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8613TotalSettingTiming == null) {
                break missingId;
            }

            id = R.id.tv_8613_setting_preset_flowers;
            TextView tv8613SettingPresetFlowers = ViewBindings.findChildViewById(rootView, id);
            if (tv8613SettingPresetFlowers == null) {
                break missingId;
            }

            id = R.id.tv_8613_settings_delete_device;
            TextView tv8613SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv8613SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_8613_settings_device_name;
            TextView tv8613SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv8613SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_8613_settings_interval;
            TextView tv8613SettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (tv8613SettingsInterval == null) {
                break missingId;
            }

            id = R.id.tv_8613_settings_single_times;
            TextView tv8613SettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
            if (tv8613SettingsSingleTimes == null) {
                break missingId;
            }

            // The last check; if only this view is missing, the earlier twenty-three succeed and
            // the message names tv_8613_settings_timing_work_num.
            id = R.id.tv_8613_settings_timing_work_num;
            TextView tv8613SettingsTimingWorkNum = ViewBindings.findChildViewById(rootView, id);
            if (tv8613SettingsTimingWorkNum == null) {
                break missingId;
            }

            // Reached only after every check passed; the cast needs the layout's root to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new FragmentDevice8613SettingBinding((LinearLayout) rootView, cv8613SettingLeakWaterClosePump, cv8613SettingTiming, cv8613SettingsInfo, cv8613SettingsInterval, cv8613sSettingLeakWaterClosePump, ll8613Interval, ll8613LocationManager, ll8613SettingConnectInternet, ll8613SettingPresetFlowers, ll8613SettingSingleTime, llSettingsDeviceShared, rb8613sPumpWorkModeMode1, rb8613sPumpWorkModeMode2, rg8613sPumpWorkMode, rl8613SettingName, swb8613SettingLeakWaterClosePump, swb8613SingleTimes, swb8613TotalSettingTiming, tv8613SettingPresetFlowers, tv8613SettingsDeleteDevice, tv8613SettingsDeviceName, tv8613SettingsInterval, tv8613SettingsSingleTimes, tv8613SettingsTimingWorkNum);
        }
        // getResourceName turns the stored id into its full resource name, ending in id/ and the
        // entry name. The message therefore reads "Missing required view with ID: " followed by
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

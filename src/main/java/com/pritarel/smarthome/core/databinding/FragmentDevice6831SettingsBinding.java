/*
 * Binds the 6831 settings layout, resolving fifteen children beneath a LinearLayout root: eight
 * held as plain View, one RelativeLayout and six TextViews. inflate produces the tree, adds it to
 * parent only when attachToParent is true, and hands it to bind. bind walks the ids in a fixed
 * order with one shared id variable. It leaves either through the single constructor call or
 * through the exception after the labeled block. The result has no behaviour beyond getRoot, so
 * screens using it read and write the public view fields directly.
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

/**
 * Binds fragment_device_6831_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6831SettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The eight fields from here through llSettingsDeviceShared are typed View, so bind rejects
     * them only for being absent, never for their class.
     */
    @NonNull
    public final View cv6831Calibrate;

    @NonNull
    public final View cv6831WifiSettingsInfo;

    @NonNull
    public final View ll6831LocationManager;

    @NonNull
    public final View ll6831SettingsAlarm;

    @NonNull
    public final View ll6831SettingsClock;

    @NonNull
    public final View ll6831SettingsScreen;

    @NonNull
    public final View ll6831SettingsTempUnit;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * Unlike the View-typed rows, this one must really be a RelativeLayout, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout rl6831SettingsSaveInterval;

    @NonNull
    public final TextView tv6831Calibrate;

    @NonNull
    public final TextView tv6831SettingsDelete;

    @NonNull
    public final TextView tv6831SettingsDeviceName;

    @NonNull
    public final TextView tv6831SettingsSaveDays;

    @NonNull
    public final TextView tv6831SettingsSaveInterval;

    @NonNull
    public final TextView tv6831SettingsTempUnit;

    /**
     * Takes the fifteen child parameters in field order. Same-typed neighbours such as the six
     * TextViews can be swapped without a compile error, so the call in bind must stay aligned with
     * this list.
     */
    private FragmentDevice6831SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv6831Calibrate,
            @NonNull View cv6831WifiSettingsInfo,
            @NonNull View ll6831LocationManager,
            @NonNull View ll6831SettingsAlarm,
            @NonNull View ll6831SettingsClock,
            @NonNull View ll6831SettingsScreen,
            @NonNull View ll6831SettingsTempUnit,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl6831SettingsSaveInterval,
            @NonNull TextView tv6831Calibrate,
            @NonNull TextView tv6831SettingsDelete,
            @NonNull TextView tv6831SettingsDeviceName,
            @NonNull TextView tv6831SettingsSaveDays,
            @NonNull TextView tv6831SettingsSaveInterval,
            @NonNull TextView tv6831SettingsTempUnit) {
        this.rootView = rootView;
        this.cv6831Calibrate = cv6831Calibrate;
        this.cv6831WifiSettingsInfo = cv6831WifiSettingsInfo;
        this.ll6831LocationManager = ll6831LocationManager;
        this.ll6831SettingsAlarm = ll6831SettingsAlarm;
        this.ll6831SettingsClock = ll6831SettingsClock;
        this.ll6831SettingsScreen = ll6831SettingsScreen;
        this.ll6831SettingsTempUnit = ll6831SettingsTempUnit;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl6831SettingsSaveInterval = rl6831SettingsSaveInterval;
        this.tv6831Calibrate = tv6831Calibrate;
        this.tv6831SettingsDelete = tv6831SettingsDelete;
        this.tv6831SettingsDeviceName = tv6831SettingsDeviceName;
        this.tv6831SettingsSaveDays = tv6831SettingsSaveDays;
        this.tv6831SettingsSaveInterval = tv6831SettingsSaveInterval;
        this.tv6831SettingsTempUnit = tv6831SettingsTempUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6831SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6831SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // root must be the inflated layout rather than parent, because bind casts it to
        // LinearLayout and searches under it. That is why attachToRoot is false here.
        View root = inflater.inflate(R.layout.fragment_device_6831_settings, parent, false);
        if (attachToParent) {
            // addView appends root as parent's last child. parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6831SettingsBinding bind(@NonNull View rootView) {
        // Shared across all fifteen lookups and overwritten before each one, so only its value at
        // the moment of the break matters.
        int id;
        missingId: {
            // Example: if cv_6831_calibrate is present and cv_6831_wifi_settings_info is absent,
            // id is set to the second id and findChildViewById returns null. The break skips the
            // other thirteen lookups, and the message names cv_6831_wifi_settings_info.
            id = R.id.cv_6831_calibrate;
            View cv6831Calibrate = ViewBindings.findChildViewById(rootView, id);
            if (cv6831Calibrate == null) {
                break missingId;
            }

            id = R.id.cv_6831_wifi_settings_info;
            View cv6831WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv6831WifiSettingsInfo == null) {
                break missingId;
            }

            id = R.id.ll_6831_location_manager;
            View ll6831LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll6831LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_6831_settings_alarm;
            View ll6831SettingsAlarm = ViewBindings.findChildViewById(rootView, id);
            if (ll6831SettingsAlarm == null) {
                break missingId;
            }

            id = R.id.ll_6831_settings_clock;
            View ll6831SettingsClock = ViewBindings.findChildViewById(rootView, id);
            if (ll6831SettingsClock == null) {
                break missingId;
            }

            id = R.id.ll_6831_settings_screen;
            View ll6831SettingsScreen = ViewBindings.findChildViewById(rootView, id);
            if (ll6831SettingsScreen == null) {
                break missingId;
            }

            id = R.id.ll_6831_settings_temp_unit;
            View ll6831SettingsTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (ll6831SettingsTempUnit == null) {
                break missingId;
            }

            // The same id name is looked up by other settings bindings. This lookup sees only
            // views under this rootView.
            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_6831_settings_save_interval;
            RelativeLayout rl6831SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (rl6831SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.tv_6831_calibrate;
            TextView tv6831Calibrate = ViewBindings.findChildViewById(rootView, id);
            if (tv6831Calibrate == null) {
                break missingId;
            }

            id = R.id.tv_6831_settings_delete;
            TextView tv6831SettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv6831SettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_6831_settings_device_name;
            TextView tv6831SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv6831SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_6831_settings_save_days;
            TextView tv6831SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
            if (tv6831SettingsSaveDays == null) {
                break missingId;
            }

            id = R.id.tv_6831_settings_save_interval;
            TextView tv6831SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (tv6831SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.tv_6831_settings_temp_unit;
            TextView tv6831SettingsTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv6831SettingsTempUnit == null) {
                break missingId;
            }

            // Runs only after all fifteen checks succeed. rootView is cast here, so a root that is
            // not a LinearLayout fails at this point even though every child was found.
            return new FragmentDevice6831SettingsBinding((LinearLayout) rootView, cv6831Calibrate, cv6831WifiSettingsInfo, ll6831LocationManager, ll6831SettingsAlarm, ll6831SettingsClock, ll6831SettingsScreen, ll6831SettingsTempUnit, llSettingsDeviceShared, rl6831SettingsSaveInterval, tv6831Calibrate, tv6831SettingsDelete, tv6831SettingsDeviceName, tv6831SettingsSaveDays, tv6831SettingsSaveInterval, tv6831SettingsTempUnit);
        }
        // Converts the failing id to its package:type/entry name so the message is readable. An id
        // unknown to these resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Appends the name to the fixed prefix. missingId here is a local String, distinct from
        // the block label of the same name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

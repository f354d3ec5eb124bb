/*
 * Holds typed references to the twenty-one required child views of the
 * fragment_device_6932_settings layout, plus its LinearLayout root. inflate creates the tree and
 * passes the root to bind. bind resolves each ID in a fixed order, stops at the first missing one
 * and throws with that ID's resource name; otherwise it hands every view to the private
 * constructor. The resulting object never changes after construction, and getRoot returns the root
 * that bind was given. The field types decide how strict each lookup is: View accepts any class,
 * while RelativeLayout and TextView demand that class or a subclass.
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
 * Binds fragment_device_6932_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6932SettingsBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout. It is only exposed through getRoot, and the cast at the
     * end of bind is what enforces the type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so bind accepts any view class under this ID and callers get just the
     * View API. It is a different ID from the TextView tv6932SettingsDeviceName.
     */
    @NonNull
    public final View cv6932SettingsDeviceName;

    @NonNull
    public final View cv6932SettingsInfo;

    /**
     * Typed as View, like the other cv and ll fields. Code needing layout-specific methods on it
     * has to cast.
     */
    @NonNull
    public final View ll6932LocationManager;

    /**
     * Its ID, ll_settings_device_shared, has no 6932 in it, and the 6933 settings binding looks up
     * the same ID. Each binding only searches under its own root, so the two never share a view.
     */
    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * Declared as RelativeLayout, so bind requires the view under this ID to be a RelativeLayout
     * or a subclass.
     */
    @NonNull
    public final RelativeLayout rl6932SettingsMeasuringSpeed;

    /**
     * Unlike the other rl fields, declared as plain View. Any view class under this ID passes
     * bind, and RelativeLayout methods need a cast.
     */
    @NonNull
    public final View rl6932SettingsSaveInterval;

    @NonNull
    public final RelativeLayout rl6932SettingsScreenBrightness;

    @NonNull
    public final RelativeLayout rl6932SettingsScreenOffTime;

    @NonNull
    public final RelativeLayout rl6932SettingsShutdownTime;

    @NonNull
    public final TextView tv6932SettingsAlarm;

    @NonNull
    public final TextView tv6932SettingsDeleteDevice;

    @NonNull
    public final TextView tv6932SettingsDeviceName;

    @NonNull
    public final TextView tv6932SettingsFactorySettings;

    @NonNull
    public final TextView tv6932SettingsMeasuringSpeed;

    @NonNull
    public final TextView tv6932SettingsSaveDays;

    @NonNull
    public final TextView tv6932SettingsSaveInterval;

    @NonNull
    public final TextView tv6932SettingsScreenBrightness;

    @NonNull
    public final TextView tv6932SettingsScreenOffTime;

    @NonNull
    public final TextView tv6932SettingsSensor;

    @NonNull
    public final TextView tv6932SettingsShutdownTime;

    @NonNull
    public final TextView tv6932SettingsTvocCalibration;

    /**
     * Private, so every instance comes from bind after all twenty-one lookups have passed.
     * Arguments are stored unchanged and in the same order as the lookups.
     */
    private FragmentDevice6932SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv6932SettingsDeviceName,
            @NonNull View cv6932SettingsInfo,
            @NonNull View ll6932LocationManager,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl6932SettingsMeasuringSpeed,
            @NonNull View rl6932SettingsSaveInterval,
            @NonNull RelativeLayout rl6932SettingsScreenBrightness,
            @NonNull RelativeLayout rl6932SettingsScreenOffTime,
            @NonNull RelativeLayout rl6932SettingsShutdownTime,
            @NonNull TextView tv6932SettingsAlarm,
            @NonNull TextView tv6932SettingsDeleteDevice,
            @NonNull TextView tv6932SettingsDeviceName,
            @NonNull TextView tv6932SettingsFactorySettings,
            @NonNull TextView tv6932SettingsMeasuringSpeed,
            @NonNull TextView tv6932SettingsSaveDays,
            @NonNull TextView tv6932SettingsSaveInterval,
            @NonNull TextView tv6932SettingsScreenBrightness,
            @NonNull TextView tv6932SettingsScreenOffTime,
            @NonNull TextView tv6932SettingsSensor,
            @NonNull TextView tv6932SettingsShutdownTime,
            @NonNull TextView tv6932SettingsTvocCalibration) {
        this.rootView = rootView;
        this.cv6932SettingsDeviceName = cv6932SettingsDeviceName;
        this.cv6932SettingsInfo = cv6932SettingsInfo;
        this.ll6932LocationManager = ll6932LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl6932SettingsMeasuringSpeed = rl6932SettingsMeasuringSpeed;
        this.rl6932SettingsSaveInterval = rl6932SettingsSaveInterval;
        this.rl6932SettingsScreenBrightness = rl6932SettingsScreenBrightness;
        this.rl6932SettingsScreenOffTime = rl6932SettingsScreenOffTime;
        this.rl6932SettingsShutdownTime = rl6932SettingsShutdownTime;
        this.tv6932SettingsAlarm = tv6932SettingsAlarm;
        this.tv6932SettingsDeleteDevice = tv6932SettingsDeleteDevice;
        this.tv6932SettingsDeviceName = tv6932SettingsDeviceName;
        this.tv6932SettingsFactorySettings = tv6932SettingsFactorySettings;
        this.tv6932SettingsMeasuringSpeed = tv6932SettingsMeasuringSpeed;
        this.tv6932SettingsSaveDays = tv6932SettingsSaveDays;
        this.tv6932SettingsSaveInterval = tv6932SettingsSaveInterval;
        this.tv6932SettingsScreenBrightness = tv6932SettingsScreenBrightness;
        this.tv6932SettingsScreenOffTime = tv6932SettingsScreenOffTime;
        this.tv6932SettingsSensor = tv6932SettingsSensor;
        this.tv6932SettingsShutdownTime = tv6932SettingsShutdownTime;
        this.tv6932SettingsTvocCalibration = tv6932SettingsTvocCalibration;
    }

    /**
     * Returns the exact root object bind received. The method never searches again or creates
     * anything.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attaching. LayoutInflater then drops the root's
     * layout_ attributes, so whoever adds the view must give it LayoutParams.
     */
    @NonNull
    public static FragmentDevice6932SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6932SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is always told not to attach. A non-null parent only shapes the root's
        // LayoutParams, and the call returns the layout root itself.
        View root = inflater.inflate(R.layout.fragment_device_6932_settings, parent, false);
        // A true flag with a null parent fails on addView. The root is attached before bind runs,
        // so if bind throws, the root remains inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Turns an inflated tree into a binding. Every ID below must be present under rootView with a
     * view of the declared class, and rootView itself must be a LinearLayout.
     */
    @NonNull
    public static FragmentDevice6932SettingsBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so on a break it still names the ID whose lookup came back
        // null.
        int id;
        // Labelled block: a break skips straight past the return to the error path after the
        // block, and reaching the return means every view was found.
        missingId: {
            id = R.id.cv_6932_settings_device_name;
            // The generic lookup returns whatever view carries the ID. With a View target any
            // class is accepted here, and null only means the ID is absent.
            View cv6932SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv6932SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_6932_settings_info;
            View cv6932SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv6932SettingsInfo == null) {
                break missingId;
            }

            id = R.id.ll_6932_location_manager;
            View ll6932LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll6932LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_6932_settings_measuring_speed;
            // This assignment carries an implicit cast to RelativeLayout. A view of another class
            // under this ID throws ClassCastException here rather than taking the missing-ID path.
            RelativeLayout rl6932SettingsMeasuringSpeed = ViewBindings.findChildViewById(rootView, id);
            if (rl6932SettingsMeasuringSpeed == null) {
                break missingId;
            }

            id = R.id.rl_6932_settings_save_interval;
            // Declared as View, so unlike the neighbouring rl lookups no class check applies; only
            // absence of the ID stops bind.
            View rl6932SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (rl6932SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.rl_6932_settings_screen_brightness;
            RelativeLayout rl6932SettingsScreenBrightness = ViewBindings.findChildViewById(rootView, id);
            if (rl6932SettingsScreenBrightness == null) {
                break missingId;
            }

            id = R.id.rl_6932_settings_screen_off_time;
            RelativeLayout rl6932SettingsScreenOffTime = ViewBindings.findChildViewById(rootView, id);
            if (rl6932SettingsScreenOffTime == null) {
                break missingId;
            }

            id = R.id.rl_6932_settings_shutdown_time;
            RelativeLayout rl6932SettingsShutdownTime = ViewBindings.findChildViewById(rootView, id);
            if (rl6932SettingsShutdownTime == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_alarm;
            TextView tv6932SettingsAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsAlarm == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_delete_device;
            TextView tv6932SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_device_name;
            // The tv version of the device-name ID is checked separately from
            // cv_6932_settings_device_name earlier; each must exist on its own.
            TextView tv6932SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_factory_settings;
            TextView tv6932SettingsFactorySettings = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsFactorySettings == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_measuring_speed;
            TextView tv6932SettingsMeasuringSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsMeasuringSpeed == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_save_days;
            TextView tv6932SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsSaveDays == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_save_interval;
            TextView tv6932SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_screen_brightness;
            TextView tv6932SettingsScreenBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsScreenBrightness == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_screen_off_time;
            TextView tv6932SettingsScreenOffTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsScreenOffTime == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_sensor;
            TextView tv6932SettingsSensor = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsSensor == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_shutdown_time;
            TextView tv6932SettingsShutdownTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsShutdownTime == null) {
                break missingId;
            }

            id = R.id.tv_6932_settings_tvoc_calibration;
            TextView tv6932SettingsTvocCalibration = ViewBindings.findChildViewById(rootView, id);
            if (tv6932SettingsTvocCalibration == null) {
                break missingId;
            }

            // The root cast comes after all twenty-one child lookups, so a non-LinearLayout root
            // is reported only once every child has been found.
            return new FragmentDevice6932SettingsBinding((LinearLayout) rootView, cv6932SettingsDeviceName, cv6932SettingsInfo, ll6932LocationManager, llSettingsDeviceShared, rl6932SettingsMeasuringSpeed, rl6932SettingsSaveInterval, rl6932SettingsScreenBrightness, rl6932SettingsScreenOffTime, rl6932SettingsShutdownTime, tv6932SettingsAlarm, tv6932SettingsDeleteDevice, tv6932SettingsDeviceName, tv6932SettingsFactorySettings, tv6932SettingsMeasuringSpeed, tv6932SettingsSaveDays, tv6932SettingsSaveInterval, tv6932SettingsScreenBrightness, tv6932SettingsScreenOffTime, tv6932SettingsSensor, tv6932SettingsShutdownTime, tv6932SettingsTvocCalibration);
        }
        // Example: if every lookup through rl_6932_settings_shutdown_time succeeds but
        // tv_6932_settings_alarm is missing, id holds that ID. The message ends with its resource
        // name in package:id/entry form, and the eleven later IDs go unchecked. The local variable
        // may reuse the label's name because Java keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception, so it propagates out of inflate and bind with no throws clause
        // needed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

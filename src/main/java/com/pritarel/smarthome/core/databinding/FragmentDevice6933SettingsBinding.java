/*
 * Exposes the seventeen required views of the fragment_device_6933_settings layout, plus its
 * LinearLayout root, as final fields. inflate builds the tree and passes it to bind. bind resolves
 * each ID in a fixed order and throws, naming the first absent ID, before any binding object
 * exists. The field types set how strict each lookup is: View accepts any class, while
 * SwitchButton, SeekBar and TextView require that class or a subclass. getRoot returns the root
 * bind was given.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_6933_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6933SettingsBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout. It is reachable through getRoot, and the cast in bind
     * enforces the type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, as are fl6933BackLight, the two ll fields and the two rl fields. Any
     * class under these IDs passes bind, and callers must cast for anything beyond the View API.
     */
    @NonNull
    public final View cv6933SettingsInfo;

    @NonNull
    public final View fl6933BackLight;

    @NonNull
    public final View ll6933LocationManager;

    /**
     * Looked up by ll_settings_device_shared, an ID without 6933 that the 6932 settings binding
     * also uses. Each binding searches only under its own root.
     */
    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final View rl6933SettingsSaveInterval;

    @NonNull
    public final View rl6933ShutdownTime;

    /**
     * Declared as the project's own SwitchButton, not a SeekBar despite the sb prefix. bind
     * requires that class or a subclass under sb_6933_alarm.
     */
    @NonNull
    public final SwitchButton sb6933Alarm;

    /**
     * Its ID is spelled seekBar_6933_hcho_alarm, with mixed case. Any rename in the layout must
     * also change the R.id reference in bind.
     */
    @NonNull
    public final SeekBar seekBar6933HchoAlarm;

    @NonNull
    public final TextView tv6933BackLight;

    @NonNull
    public final TextView tv6933Calibrate;

    @NonNull
    public final TextView tv6933HchoAlarmTip;

    @NonNull
    public final TextView tv6933ResetFactory;

    @NonNull
    public final TextView tv6933SettingsDeleteDevice;

    @NonNull
    public final TextView tv6933SettingsDeviceName;

    @NonNull
    public final TextView tv6933SettingsSaveDays;

    @NonNull
    public final TextView tv6933SettingsSaveInterval;

    @NonNull
    public final TextView tv6933ShutdownTime;

    /**
     * Private, so every instance has passed all seventeen lookups. References are kept exactly as
     * bind passes them.
     */
    private FragmentDevice6933SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv6933SettingsInfo,
            @NonNull View fl6933BackLight,
            @NonNull View ll6933LocationManager,
            @NonNull View llSettingsDeviceShared,
            @NonNull View rl6933SettingsSaveInterval,
            @NonNull View rl6933ShutdownTime,
            @NonNull SwitchButton sb6933Alarm,
            @NonNull SeekBar seekBar6933HchoAlarm,
            @NonNull TextView tv6933BackLight,
            @NonNull TextView tv6933Calibrate,
            @NonNull TextView tv6933HchoAlarmTip,
            @NonNull TextView tv6933ResetFactory,
            @NonNull TextView tv6933SettingsDeleteDevice,
            @NonNull TextView tv6933SettingsDeviceName,
            @NonNull TextView tv6933SettingsSaveDays,
            @NonNull TextView tv6933SettingsSaveInterval,
            @NonNull TextView tv6933ShutdownTime) {
        this.rootView = rootView;
        this.cv6933SettingsInfo = cv6933SettingsInfo;
        this.fl6933BackLight = fl6933BackLight;
        this.ll6933LocationManager = ll6933LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl6933SettingsSaveInterval = rl6933SettingsSaveInterval;
        this.rl6933ShutdownTime = rl6933ShutdownTime;
        this.sb6933Alarm = sb6933Alarm;
        this.seekBar6933HchoAlarm = seekBar6933HchoAlarm;
        this.tv6933BackLight = tv6933BackLight;
        this.tv6933Calibrate = tv6933Calibrate;
        this.tv6933HchoAlarmTip = tv6933HchoAlarmTip;
        this.tv6933ResetFactory = tv6933ResetFactory;
        this.tv6933SettingsDeleteDevice = tv6933SettingsDeleteDevice;
        this.tv6933SettingsDeviceName = tv6933SettingsDeviceName;
        this.tv6933SettingsSaveDays = tv6933SettingsSaveDays;
        this.tv6933SettingsSaveInterval = tv6933SettingsSaveInterval;
        this.tv6933ShutdownTime = tv6933ShutdownTime;
    }

    /**
     * Returns the root bind received, the same object every time.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching. LayoutInflater then ignores the root's layout_ attributes, so
     * the caller adding the view must give it LayoutParams.
     */
    @NonNull
    public static FragmentDevice6933SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6933SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to LayoutInflater is always false. parent, when present, only
        // shapes the root's LayoutParams, and the layout root is what comes back.
        View root = inflater.inflate(R.layout.fragment_device_6933_settings, parent, false);
        // A true flag with a null parent throws in addView. The root is added before bind, so a
        // bind failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding all seventeen IDs below, each with a view of the
     * declared class. The first failure ends the call with an exception.
     */
    @NonNull
    public static FragmentDevice6933SettingsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a break leaves the block it still names the ID that came
        // back null.
        int id;
        // Labelled block: breaking out skips the return and reaches the error path, and only a run
        // with no break returns a binding.
        missingId: {
            id = R.id.cv_6933_settings_info;
            View cv6933SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv6933SettingsInfo == null) {
                break missingId;
            }

            id = R.id.fl_6933_back_light;
            View fl6933BackLight = ViewBindings.findChildViewById(rootView, id);
            if (fl6933BackLight == null) {
                break missingId;
            }

            id = R.id.ll_6933_location_manager;
            View ll6933LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll6933LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_6933_settings_save_interval;
            View rl6933SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (rl6933SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.rl_6933_shutdown_time;
            View rl6933ShutdownTime = ViewBindings.findChildViewById(rootView, id);
            if (rl6933ShutdownTime == null) {
                break missingId;
            }

            id = R.id.sb_6933_alarm;
            // An implicit cast to SwitchButton happens here. A different class under this ID
            // throws ClassCastException rather than the missing-ID error.
            SwitchButton sb6933Alarm = ViewBindings.findChildViewById(rootView, id);
            if (sb6933Alarm == null) {
                break missingId;
            }

            id = R.id.seekBar_6933_hcho_alarm;
            SeekBar seekBar6933HchoAlarm = ViewBindings.findChildViewById(rootView, id);
            if (seekBar6933HchoAlarm == null) {
                break missingId;
            }

            id = R.id.tv_6933_back_light;
            TextView tv6933BackLight = ViewBindings.findChildViewById(rootView, id);
            if (tv6933BackLight == null) {
                break missingId;
            }

            id = R.id.tv_6933_calibrate;
            TextView tv6933Calibrate = ViewBindings.findChildViewById(rootView, id);
            if (tv6933Calibrate == null) {
                break missingId;
            }

            id = R.id.tv_6933_hcho_alarm_tip;
            TextView tv6933HchoAlarmTip = ViewBindings.findChildViewById(rootView, id);
            if (tv6933HchoAlarmTip == null) {
                break missingId;
            }

            id = R.id.tv_6933_reset_factory;
            TextView tv6933ResetFactory = ViewBindings.findChildViewById(rootView, id);
            if (tv6933ResetFactory == null) {
                break missingId;
            }

            id = R.id.tv_6933_settings_delete_device;
            TextView tv6933SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv6933SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_6933_settings_device_name;
            TextView tv6933SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv6933SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_6933_settings_save_days;
            TextView tv6933SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
            if (tv6933SettingsSaveDays == null) {
                break missingId;
            }

            id = R.id.tv_6933_settings_save_interval;
            TextView tv6933SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (tv6933SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.tv_6933_shutdown_time;
            TextView tv6933ShutdownTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6933ShutdownTime == null) {
                break missingId;
            }

            // The root cast runs only after all seventeen lookups pass, so a wrong root class
            // surfaces last, as a ClassCastException.
            return new FragmentDevice6933SettingsBinding((LinearLayout) rootView, cv6933SettingsInfo, fl6933BackLight, ll6933LocationManager, llSettingsDeviceShared, rl6933SettingsSaveInterval, rl6933ShutdownTime, sb6933Alarm, seekBar6933HchoAlarm, tv6933BackLight, tv6933Calibrate, tv6933HchoAlarmTip, tv6933ResetFactory, tv6933SettingsDeleteDevice, tv6933SettingsDeviceName, tv6933SettingsSaveDays, tv6933SettingsSaveInterval, tv6933ShutdownTime);
        }
        // Example: if every lookup through tv_6933_reset_factory succeeds but
        // tv_6933_settings_delete_device is absent, id holds that ID. The message ends with its
        // resource name in package:id/entry form, and the four later IDs are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it passes out of bind and both inflate overloads without a throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

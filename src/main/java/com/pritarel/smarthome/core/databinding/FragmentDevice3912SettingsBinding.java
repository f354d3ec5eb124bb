/*
 * Gathers the views of the fragment_device_3912_settings layout into typed fields. The inflate
 * overloads build the tree and hand it to bind, which looks up nine children by id in a fixed
 * order and builds the binding only if every one is found. Four of the fields are held as plain
 * View, so for them bind checks only that a view with the id exists, not its class.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_3912_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice3912SettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View type, like the next three fields: callers must cast to use anything beyond View
     * methods.
     */
    @NonNull
    public final View cv3912SettingsInfo;

    @NonNull
    public final View cv3912SettingsSingleTimes;

    @NonNull
    public final View ll3912LocationManager;

    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final SwitchButton swb3912TotalSettingTiming;

    @NonNull
    public final TextView tv3912SettingsDeleteDevice;

    @NonNull
    public final TextView tv3912SettingsDeviceName;

    @NonNull
    public final TextView tv3912SettingsSingleTimes;

    @NonNull
    public final TextView tv3912SettingsTimingWorkNum;

    /**
     * Private, so instances come only from bind after all nine views have been found.
     */
    private FragmentDevice3912SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv3912SettingsInfo,
            @NonNull View cv3912SettingsSingleTimes,
            @NonNull View ll3912LocationManager,
            @NonNull View llSettingsDeviceShared,
            @NonNull SwitchButton swb3912TotalSettingTiming,
            @NonNull TextView tv3912SettingsDeleteDevice,
            @NonNull TextView tv3912SettingsDeviceName,
            @NonNull TextView tv3912SettingsSingleTimes,
            @NonNull TextView tv3912SettingsTimingWorkNum) {
        this.rootView = rootView;
        this.cv3912SettingsInfo = cv3912SettingsInfo;
        this.cv3912SettingsSingleTimes = cv3912SettingsSingleTimes;
        this.ll3912LocationManager = ll3912LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.swb3912TotalSettingTiming = swb3912TotalSettingTiming;
        this.tv3912SettingsDeleteDevice = tv3912SettingsDeleteDevice;
        this.tv3912SettingsDeviceName = tv3912SettingsDeviceName;
        this.tv3912SettingsSingleTimes = tv3912SettingsSingleTimes;
        this.tv3912SettingsTimingWorkNum = tv3912SettingsTimingWorkNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3912SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3912SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added to parent by hand
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_3912_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3912SettingsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path can name whichever view was missing.
        int id;
        // Every null check breaks out of this labelled block to the error code that follows it.
        missingId: {
            id = R.id.cv_3912_settings_info;
            View cv3912SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv3912SettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_3912_settings_single_times;
            View cv3912SettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
            if (cv3912SettingsSingleTimes == null) {
                break missingId;
            }

            id = R.id.ll_3912_location_manager;
            View ll3912LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll3912LocationManager == null) {
                break missingId;
            }

            // This id carries no 3912 part; the 3918 and 3925 settings bindings look up the same
            // R.id.ll_settings_device_shared.
            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.swb_3912_total_setting_timing;
            // The result is cast to SwitchButton on assignment, so a view of another class under
            // this id throws ClassCastException instead of the missing-view error.
            SwitchButton swb3912TotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb3912TotalSettingTiming == null) {
                break missingId;
            }

            id = R.id.tv_3912_settings_delete_device;
            TextView tv3912SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv3912SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_3912_settings_device_name;
            TextView tv3912SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv3912SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_3912_settings_single_times;
            TextView tv3912SettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
            if (tv3912SettingsSingleTimes == null) {
                break missingId;
            }

            id = R.id.tv_3912_settings_timing_work_num;
            TextView tv3912SettingsTimingWorkNum = ViewBindings.findChildViewById(rootView, id);
            if (tv3912SettingsTimingWorkNum == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the four TextViews sit side by
            // side, so swapping two would still compile but fill the wrong fields.
            return new FragmentDevice3912SettingsBinding((LinearLayout) rootView, cv3912SettingsInfo, cv3912SettingsSingleTimes, ll3912LocationManager, llSettingsDeviceShared, swb3912TotalSettingTiming, tv3912SettingsDeleteDevice, tv3912SettingsDeviceName, tv3912SettingsSingleTimes, tv3912SettingsTimingWorkNum);
        }
        // Only a break leads here; getResourceName gives the id in package:id/name form, so a
        // missing swb_3912_total_setting_timing ends the message with
        // id/swb_3912_total_setting_timing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

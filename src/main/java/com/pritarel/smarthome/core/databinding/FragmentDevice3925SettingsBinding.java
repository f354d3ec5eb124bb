/*
 * Gathers the views of the fragment_device_3925_settings layout into typed fields; the field set
 * matches the 3918 settings binding, differing only in layout and ids. inflate builds the tree and
 * hands it to bind. bind looks up ten children by id in a fixed order and passes them, with the
 * root cast to LinearLayout, to the private constructor only when none is missing. Nothing is
 * configured on the views here.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_3925_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice3925SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * One of five fields held as plain View; bind checks only that a view with the id exists, so
     * callers must cast to reach more than View methods.
     */
    @NonNull
    public final View cv3925SettingsDeviceName;

    @NonNull
    public final View cv3925SettingsInfo;

    @NonNull
    public final View cv3925SettingsSingleStartTime;

    @NonNull
    public final View ll3925LocationManager;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * bind only finds this RecyclerView; no adapter or layout manager is attached to it here.
     */
    @NonNull
    public final RecyclerView rv3925SettingsTiming;

    @NonNull
    public final TextView tv3925SettingsAddReservation;

    @NonNull
    public final TextView tv3925SettingsDeleteDevice;

    @NonNull
    public final TextView tv3925SettingsDeviceName;

    @NonNull
    public final TextView tv3925SettingsSingleStartTime;

    private FragmentDevice3925SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv3925SettingsDeviceName,
            @NonNull View cv3925SettingsInfo,
            @NonNull View cv3925SettingsSingleStartTime,
            @NonNull View ll3925LocationManager,
            @NonNull View llSettingsDeviceShared,
            @NonNull RecyclerView rv3925SettingsTiming,
            @NonNull TextView tv3925SettingsAddReservation,
            @NonNull TextView tv3925SettingsDeleteDevice,
            @NonNull TextView tv3925SettingsDeviceName,
            @NonNull TextView tv3925SettingsSingleStartTime) {
        this.rootView = rootView;
        this.cv3925SettingsDeviceName = cv3925SettingsDeviceName;
        this.cv3925SettingsInfo = cv3925SettingsInfo;
        this.cv3925SettingsSingleStartTime = cv3925SettingsSingleStartTime;
        this.ll3925LocationManager = ll3925LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rv3925SettingsTiming = rv3925SettingsTiming;
        this.tv3925SettingsAddReservation = tv3925SettingsAddReservation;
        this.tv3925SettingsDeleteDevice = tv3925SettingsDeleteDevice;
        this.tv3925SettingsDeviceName = tv3925SettingsDeviceName;
        this.tv3925SettingsSingleStartTime = tv3925SettingsSingleStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3925SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3925SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach; parent only lends layout params. The addView below
        // does the attaching and throws if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.fragment_device_3925_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built after any attaching, so a missing view surfaces only once the root
        // sits in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3925SettingsBinding bind(@NonNull View rootView) {
        // Written before every lookup, so after a break it still holds the id that was not found.
        int id;
        // A null from any lookup breaks out of this labelled block; otherwise the block ends in a
        // return, so the code after it runs only after a break.
        missingId: {
            id = R.id.cv_3925_settings_device_name;
            View cv3925SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv3925SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_3925_settings_info;
            View cv3925SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv3925SettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_3925_settings_single_start_time;
            View cv3925SettingsSingleStartTime = ViewBindings.findChildViewById(rootView, id);
            if (cv3925SettingsSingleStartTime == null) {
                break missingId;
            }

            id = R.id.ll_3925_location_manager;
            View ll3925LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll3925LocationManager == null) {
                break missingId;
            }

            // This id has no 3925 part and is the same one the 3912 and 3918 settings bindings
            // look up.
            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rv_3925_settings_timing;
            // The generic lookup is cast to RecyclerView on assignment, so a view of another class
            // under this id throws ClassCastException instead of the missing-view error.
            RecyclerView rv3925SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (rv3925SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_3925_settings_add_reservation;
            TextView tv3925SettingsAddReservation = ViewBindings.findChildViewById(rootView, id);
            if (tv3925SettingsAddReservation == null) {
                break missingId;
            }

            id = R.id.tv_3925_settings_delete_device;
            TextView tv3925SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv3925SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_3925_settings_device_name;
            TextView tv3925SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv3925SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_3925_settings_single_start_time;
            TextView tv3925SettingsSingleStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3925SettingsSingleStartTime == null) {
                break missingId;
            }

            // Arguments follow the constructor order; the five Views and four TextViews are each
            // adjacent and same-typed, so a swap would compile yet fill the wrong fields.
            return new FragmentDevice3925SettingsBinding((LinearLayout) rootView, cv3925SettingsDeviceName, cv3925SettingsInfo, cv3925SettingsSingleStartTime, ll3925LocationManager, llSettingsDeviceShared, rv3925SettingsTiming, tv3925SettingsAddReservation, tv3925SettingsDeleteDevice, tv3925SettingsDeviceName, tv3925SettingsSingleStartTime);
        }
        // getResourceName gives package:id/name, so a missing tv_3925_settings_add_reservation
        // yields a message ending in id/tv_3925_settings_add_reservation; only the first missing
        // view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

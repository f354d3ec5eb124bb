/*
 * Gathers the views of the fragment_device_3918_settings layout into typed fields. inflate builds
 * the tree and passes it to bind. bind looks up ten children by id in a fixed order and, once all
 * are found, passes them with the root cast to LinearLayout to the private constructor. A binding
 * only holds references; it sets no text, listeners or adapters on the views it finds.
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
 * Binds fragment_device_3918_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice3918SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as plain View, as are the four fields after it, so bind accepts any view class under
     * these ids.
     */
    @NonNull
    public final View cv3918SettingsDeviceName;

    @NonNull
    public final View cv3918SettingsInfo;

    @NonNull
    public final View cv3918SettingsSingleStartTime;

    @NonNull
    public final View ll3918LocationManager;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * Only found here; bind gives it no adapter or layout manager, so whatever uses the binding
     * has to set those before it shows rows.
     */
    @NonNull
    public final RecyclerView rv3918SettingsTiming;

    @NonNull
    public final TextView tv3918SettingsAddReservation;

    @NonNull
    public final TextView tv3918SettingsDeleteDevice;

    @NonNull
    public final TextView tv3918SettingsDeviceName;

    @NonNull
    public final TextView tv3918SettingsSingleStartTime;

    private FragmentDevice3918SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv3918SettingsDeviceName,
            @NonNull View cv3918SettingsInfo,
            @NonNull View cv3918SettingsSingleStartTime,
            @NonNull View ll3918LocationManager,
            @NonNull View llSettingsDeviceShared,
            @NonNull RecyclerView rv3918SettingsTiming,
            @NonNull TextView tv3918SettingsAddReservation,
            @NonNull TextView tv3918SettingsDeleteDevice,
            @NonNull TextView tv3918SettingsDeviceName,
            @NonNull TextView tv3918SettingsSingleStartTime) {
        this.rootView = rootView;
        this.cv3918SettingsDeviceName = cv3918SettingsDeviceName;
        this.cv3918SettingsInfo = cv3918SettingsInfo;
        this.cv3918SettingsSingleStartTime = cv3918SettingsSingleStartTime;
        this.ll3918LocationManager = ll3918LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rv3918SettingsTiming = rv3918SettingsTiming;
        this.tv3918SettingsAddReservation = tv3918SettingsAddReservation;
        this.tv3918SettingsDeleteDevice = tv3918SettingsDeleteDevice;
        this.tv3918SettingsDeviceName = tv3918SettingsDeviceName;
        this.tv3918SettingsSingleStartTime = tv3918SettingsSingleStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3918SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3918SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the root take layout params from
        // parent without being attached yet; addView below does the attaching and needs parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_3918_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3918SettingsBinding bind(@NonNull View rootView) {
        // Rewritten before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labelled block; the return at its end runs only when
        // all ten views were found.
        missingId: {
            id = R.id.cv_3918_settings_device_name;
            View cv3918SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv3918SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_3918_settings_info;
            View cv3918SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv3918SettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_3918_settings_single_start_time;
            View cv3918SettingsSingleStartTime = ViewBindings.findChildViewById(rootView, id);
            if (cv3918SettingsSingleStartTime == null) {
                break missingId;
            }

            id = R.id.ll_3918_location_manager;
            View ll3918LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll3918LocationManager == null) {
                break missingId;
            }

            // Unlike the other ids here, this one has no 3918 part and is shared with the 3912 and
            // 3925 settings bindings.
            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rv_3918_settings_timing;
            // Assigning the generic result to RecyclerView casts it, so a different view class
            // under this id throws ClassCastException, not the missing-view error.
            RecyclerView rv3918SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (rv3918SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_3918_settings_add_reservation;
            TextView tv3918SettingsAddReservation = ViewBindings.findChildViewById(rootView, id);
            if (tv3918SettingsAddReservation == null) {
                break missingId;
            }

            id = R.id.tv_3918_settings_delete_device;
            TextView tv3918SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv3918SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_3918_settings_device_name;
            TextView tv3918SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv3918SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_3918_settings_single_start_time;
            TextView tv3918SettingsSingleStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3918SettingsSingleStartTime == null) {
                break missingId;
            }

            // Arguments must match the constructor's order; the five Views and four TextViews are
            // each adjacent, so a swap would compile but fill the wrong fields.
            return new FragmentDevice3918SettingsBinding((LinearLayout) rootView, cv3918SettingsDeviceName, cv3918SettingsInfo, cv3918SettingsSingleStartTime, ll3918LocationManager, llSettingsDeviceShared, rv3918SettingsTiming, tv3918SettingsAddReservation, tv3918SettingsDeleteDevice, tv3918SettingsDeviceName, tv3918SettingsSingleStartTime);
        }
        // For example, if rv_3918_settings_timing is missing, getResourceName gives its
        // package:id/name form and the exception message ends in id/rv_3918_settings_timing; later
        // lookups never ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

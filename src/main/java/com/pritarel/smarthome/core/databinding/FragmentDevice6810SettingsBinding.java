/*
 * Binds the 6810 settings layout: a LinearLayout root, four children held only as plain View, and
 * two TextViews. Whichever inflate overload is used, the new root goes to bind. bind resolves the
 * six ids in field order, stops at the first absent one and throws a NullPointerException naming
 * it. Otherwise it returns an instance whose fields never change.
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

/**
 * Binds fragment_device_6810_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6810SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so bind accepts whatever view class the layout uses for this id and never
     * fails on its class. Callers that need a specific type must cast it themselves.
     */
    @NonNull
    public final View cv6810SettingsDeviceName;

    @NonNull
    public final View cv6810SettingsInfo;

    @NonNull
    public final View ll6810LocationManager;

    /**
     * R.id.ll_settings_device_shared is also looked up by the 6632 and 6831 settings bindings.
     * Each lookup searches only its own root, so the shared id name does not clash.
     */
    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final TextView tv6810SettingsDeleteDevice;

    @NonNull
    public final TextView tv6810SettingsDeviceName;

    /**
     * Private and called only from bind, so an instance cannot exist with a null field.
     */
    private FragmentDevice6810SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv6810SettingsDeviceName,
            @NonNull View cv6810SettingsInfo,
            @NonNull View ll6810LocationManager,
            @NonNull View llSettingsDeviceShared,
            @NonNull TextView tv6810SettingsDeleteDevice,
            @NonNull TextView tv6810SettingsDeviceName) {
        this.rootView = rootView;
        this.cv6810SettingsDeviceName = cv6810SettingsDeviceName;
        this.cv6810SettingsInfo = cv6810SettingsInfo;
        this.ll6810LocationManager = ll6810LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.tv6810SettingsDeleteDevice = tv6810SettingsDeleteDevice;
        this.tv6810SettingsDeviceName = tv6810SettingsDeviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6810SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6810SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, the parent supplies the root's layout parameters. Attaching is left to the
        // branch below so that root stays the inflated layout root that bind expects.
        View root = inflater.inflate(R.layout.fragment_device_6810_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6810SettingsBinding bind(@NonNull View rootView) {
        // Holds whichever id is being searched, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.cv_6810_settings_device_name;
            View cv6810SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv6810SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_6810_settings_info;
            View cv6810SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv6810SettingsInfo == null) {
                break missingId;
            }

            id = R.id.ll_6810_location_manager;
            View ll6810LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll6810LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            // The two TextView lookups come last, so a missing text view is reported only if all
            // four View children were found.
            id = R.id.tv_6810_settings_delete_device;
            TextView tv6810SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv6810SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_6810_settings_device_name;
            TextView tv6810SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv6810SettingsDeviceName == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. The root cast is the one remaining way this
            // path can fail.
            return new FragmentDevice6810SettingsBinding((LinearLayout) rootView, cv6810SettingsDeviceName, cv6810SettingsInfo, ll6810LocationManager, llSettingsDeviceShared, tv6810SettingsDeleteDevice, tv6810SettingsDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name, for example ending in
        // id/tv_6810_settings_device_name when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

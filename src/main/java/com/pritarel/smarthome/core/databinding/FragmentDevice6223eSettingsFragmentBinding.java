/*
 * Holds references to the views of the fragment_device_6223e_settings_fragment layout, created
 * through inflate or by calling bind on an existing tree. bind looks up nine required children in
 * a fixed order. It then returns an instance holding all of them or throws with the resource name
 * of the first one it cannot find.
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
 * Binds fragment_device_6223e_settings_fragment. None of the fields is null once bind returns.
 */
public final class FragmentDevice6223eSettingsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The cv and ll fields have the plain View type, so bind checks only that a view with each id
     * exists, not its class. Callers must cast before using anything beyond View methods.
     */
    @NonNull
    public final View cv6223eSettingsDeviceName;

    @NonNull
    public final View cv6223eSettingsInfo;

    @NonNull
    public final View ll6223eLocationManager;

    @NonNull
    public final View ll6223eSaveInterval;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * The view with id swb_6223e_prevent_dismantling_alarm must be the app's SwitchButton class or
     * a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwitchButton swb6223ePreventDismantlingAlarm;

    @NonNull
    public final TextView tv6223eSettingsDeleteDevice;

    @NonNull
    public final TextView tv6223eSettingsDeviceName;

    @NonNull
    public final TextView tv6223eSettingsSaveInterval;

    /**
     * The constructor is reachable only from bind, after every argument has been null-checked, and
     * it performs no checks of its own.
     */
    private FragmentDevice6223eSettingsFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull View cv6223eSettingsDeviceName,
            @NonNull View cv6223eSettingsInfo,
            @NonNull View ll6223eLocationManager,
            @NonNull View ll6223eSaveInterval,
            @NonNull View llSettingsDeviceShared,
            @NonNull SwitchButton swb6223ePreventDismantlingAlarm,
            @NonNull TextView tv6223eSettingsDeleteDevice,
            @NonNull TextView tv6223eSettingsDeviceName,
            @NonNull TextView tv6223eSettingsSaveInterval) {
        this.rootView = rootView;
        this.cv6223eSettingsDeviceName = cv6223eSettingsDeviceName;
        this.cv6223eSettingsInfo = cv6223eSettingsInfo;
        this.ll6223eLocationManager = ll6223eLocationManager;
        this.ll6223eSaveInterval = ll6223eSaveInterval;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.swb6223ePreventDismantlingAlarm = swb6223ePreventDismantlingAlarm;
        this.tv6223eSettingsDeleteDevice = tv6223eSettingsDeleteDevice;
        this.tv6223eSettingsDeviceName = tv6223eSettingsDeviceName;
        this.tv6223eSettingsSaveInterval = tv6223eSettingsSaveInterval;
    }

    /**
     * This returns the root typed as LinearLayout, the same object bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6223eSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6223eSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps root as the layout's own top view,
        // because LayoutInflater would return the parent if asked to attach. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_6223e_settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast in the return throws ClassCastException after
     * all lookups have succeeded.
     */
    @NonNull
    public static FragmentDevice6223eSettingsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup exits this block with id still set to the failing id, skipping the
        // return. For example, if ll_6223e_save_interval is absent, the block exits at that step
        // and the three TextView lookups never run.
        missingId: {
            // The search covers the descendants of rootView but not rootView itself.
            id = R.id.cv_6223e_settings_device_name;
            View cv6223eSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv6223eSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_6223e_settings_info;
            View cv6223eSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv6223eSettingsInfo == null) {
                break missingId;
            }

            id = R.id.ll_6223e_location_manager;
            View ll6223eLocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll6223eLocationManager == null) {
                break missingId;
            }

            id = R.id.ll_6223e_save_interval;
            View ll6223eSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (ll6223eSaveInterval == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.swb_6223e_prevent_dismantling_alarm;
            SwitchButton swb6223ePreventDismantlingAlarm = ViewBindings.findChildViewById(rootView, id);
            if (swb6223ePreventDismantlingAlarm == null) {
                break missingId;
            }

            id = R.id.tv_6223e_settings_delete_device;
            TextView tv6223eSettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eSettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_6223e_settings_device_name;
            TextView tv6223eSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_6223e_settings_save_interval;
            TextView tv6223eSettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eSettingsSaveInterval == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view. The five plain View arguments
            // can be swapped without a compile error, so their order must match the constructor.
            return new FragmentDevice6223eSettingsFragmentBinding((LinearLayout) rootView, cv6223eSettingsDeviceName, cv6223eSettingsInfo, ll6223eLocationManager, ll6223eSaveInterval, llSettingsDeviceShared, swb6223ePreventDismantlingAlarm, tv6223eSettingsDeleteDevice, tv6223eSettingsDeviceName, tv6223eSettingsSaveInterval);
        }
        // The message names the id as package:id/entry rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds one object that holds final, typed references to the root LinearLayout of the
 * fragment_device_8580_settings layout and to ten views under it. Callers then do no id lookups of
 * their own. Both inflate overloads end in bind, and bind can also be called directly on a tree
 * that was inflated elsewhere. bind resolves every id in a fixed order and throws at the first
 * view it cannot find, so a binding either holds all ten references or is never built. No field is
 * reassigned after construction.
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
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8580_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8580SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so bind accepts whatever view type carries this id and casts nothing
     * for it. Callers must cast before using subtype methods, and the same holds for the other
     * three View fields.
     */
    @NonNull
    public final View cv8580SettingsDeviceName;

    @NonNull
    public final View cv8580SettingsInfo;

    @NonNull
    public final View ll8580LocationManager;

    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final RelativeLayout rl8580SettingsTimingWork;

    @NonNull
    public final SwitchButton swb8580SettingsTimingWork;

    @NonNull
    public final TextView tv8580SettingsDeleteDevice;

    @NonNull
    public final TextView tv8580SettingsDeviceName;

    @NonNull
    public final TextView tv8580SettingsTimingWorkNum;

    @NonNull
    public final TextView tv8580SyncTime;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only lookups that
     * returned non-null.
     */
    private FragmentDevice8580SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8580SettingsDeviceName,
            @NonNull View cv8580SettingsInfo,
            @NonNull View ll8580LocationManager,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl8580SettingsTimingWork,
            @NonNull SwitchButton swb8580SettingsTimingWork,
            @NonNull TextView tv8580SettingsDeleteDevice,
            @NonNull TextView tv8580SettingsDeviceName,
            @NonNull TextView tv8580SettingsTimingWorkNum,
            @NonNull TextView tv8580SyncTime) {
        this.rootView = rootView;
        this.cv8580SettingsDeviceName = cv8580SettingsDeviceName;
        this.cv8580SettingsInfo = cv8580SettingsInfo;
        this.ll8580LocationManager = ll8580LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl8580SettingsTimingWork = rl8580SettingsTimingWork;
        this.swb8580SettingsTimingWork = swb8580SettingsTimingWork;
        this.tv8580SettingsDeleteDevice = tv8580SettingsDeleteDevice;
        this.tv8580SettingsDeviceName = tv8580SettingsDeviceName;
        this.tv8580SettingsTimingWorkNum = tv8580SettingsTimingWorkNum;
        this.tv8580SyncTime = tv8580SyncTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentDevice8580SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8580SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // parameters. When attaching is requested, the addView below does it, and that requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_8580_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8580SettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after the block can still read the id
        // of the lookup that failed.
        int id;
        // Each step stores its id before the lookup, and a null result breaks out of this block,
        // so the id left behind is the first missing one in this order. For example, if both cv_
        // views are found but ll_8580_location_manager is absent, id holds
        // R.id.ll_8580_location_manager when control reaches the throw, and the remaining seven
        // lookups never run.
        missingId: {
            id = R.id.cv_8580_settings_device_name;
            View cv8580SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv8580SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_8580_settings_info;
            View cv8580SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8580SettingsInfo == null) {
                break missingId;
            }

            id = R.id.ll_8580_location_manager;
            View ll8580LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll8580LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_8580_settings_timing_work;
            // findChildViewById is generic, so this assignment casts the found view to
            // RelativeLayout. A view of another type under this id throws ClassCastException here
            // instead of breaking out.
            RelativeLayout rl8580SettingsTimingWork = ViewBindings.findChildViewById(rootView, id);
            if (rl8580SettingsTimingWork == null) {
                break missingId;
            }

            id = R.id.swb_8580_settings_timing_work;
            SwitchButton swb8580SettingsTimingWork = ViewBindings.findChildViewById(rootView, id);
            if (swb8580SettingsTimingWork == null) {
                break missingId;
            }

            id = R.id.tv_8580_settings_delete_device;
            TextView tv8580SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv8580SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_8580_settings_device_name;
            TextView tv8580SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv8580SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_8580_settings_timing_work_num;
            TextView tv8580SettingsTimingWorkNum = ViewBindings.findChildViewById(rootView, id);
            if (tv8580SettingsTimingWorkNum == null) {
                break missingId;
            }

            id = R.id.tv_8580_sync_time;
            TextView tv8580SyncTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8580SyncTime == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast requires the root to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new FragmentDevice8580SettingsBinding((LinearLayout) rootView, cv8580SettingsDeviceName, cv8580SettingsInfo, ll8580LocationManager, llSettingsDeviceShared, rl8580SettingsTimingWork, swb8580SettingsTimingWork, tv8580SettingsDeleteDevice, tv8580SettingsDeviceName, tv8580SettingsTimingWorkNum, tv8580SyncTime);
        }
        // The local shares the label's name, which Java allows because labels have their own
        // namespace. getResourceName turns the numeric id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Collects the thirteen child views of fragment_device_6928_settings into final fields next to the
 * LinearLayout root, including two radio buttons, a RecyclerView and a SwitchButton. An inflate
 * overload creates the tree and passes it to bind. bind tries the ids in a fixed order and builds
 * the binding through the private constructor only when all of them resolve. The first id that
 * does not resolve ends the search and becomes the text of a NullPointerException.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_6928_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6928SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, like cv6928SettingsInfo and the two ll fields, so only View methods are
     * available without a cast; cv6928SettingsInterval alone is held as a CardView.
     */
    @NonNull
    public final View cv6928SettingsDeviceName;

    @NonNull
    public final View cv6928SettingsInfo;

    @NonNull
    public final CardView cv6928SettingsInterval;

    @NonNull
    public final View ll6928LocationManager;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * The two radio buttons are separate fields; this class does not link them, so any choice
     * between them is up to the layout and the caller.
     */
    @NonNull
    public final RadioButton rb6928SettingsModeInterval;

    @NonNull
    public final RadioButton rb6928SettingsModeTiming;

    /**
     * Bound without an adapter; this class sets nothing on it beyond holding the reference.
     */
    @NonNull
    public final RecyclerView rv6928SettingsTiming;

    @NonNull
    public final SwitchButton swb6928SettingsOfflineWork;

    @NonNull
    public final TextView tv6928SettingsAddTiming;

    @NonNull
    public final TextView tv6928SettingsDeleteDevice;

    @NonNull
    public final TextView tv6928SettingsDeviceName;

    @NonNull
    public final TextView tv6928SettingsIntervalTime;

    /**
     * Private, so an instance exists only after bind has found all thirteen views.
     */
    private FragmentDevice6928SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv6928SettingsDeviceName,
            @NonNull View cv6928SettingsInfo,
            @NonNull CardView cv6928SettingsInterval,
            @NonNull View ll6928LocationManager,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioButton rb6928SettingsModeInterval,
            @NonNull RadioButton rb6928SettingsModeTiming,
            @NonNull RecyclerView rv6928SettingsTiming,
            @NonNull SwitchButton swb6928SettingsOfflineWork,
            @NonNull TextView tv6928SettingsAddTiming,
            @NonNull TextView tv6928SettingsDeleteDevice,
            @NonNull TextView tv6928SettingsDeviceName,
            @NonNull TextView tv6928SettingsIntervalTime) {
        this.rootView = rootView;
        this.cv6928SettingsDeviceName = cv6928SettingsDeviceName;
        this.cv6928SettingsInfo = cv6928SettingsInfo;
        this.cv6928SettingsInterval = cv6928SettingsInterval;
        this.ll6928LocationManager = ll6928LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb6928SettingsModeInterval = rb6928SettingsModeInterval;
        this.rb6928SettingsModeTiming = rb6928SettingsModeTiming;
        this.rv6928SettingsTiming = rv6928SettingsTiming;
        this.swb6928SettingsOfflineWork = swb6928SettingsOfflineWork;
        this.tv6928SettingsAddTiming = tv6928SettingsAddTiming;
        this.tv6928SettingsDeleteDevice = tv6928SettingsDeleteDevice;
        this.tv6928SettingsDeviceName = tv6928SettingsDeviceName;
        this.tv6928SettingsIntervalTime = tv6928SettingsIntervalTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6928SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6928SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: the parent, if any, only decides the root's layout
        // params, and the call returns the inflated root itself. addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_6928_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6928SettingsBinding bind(@NonNull View rootView) {
        // Sits outside the labeled block so the failed id survives the break.
        int id;
        // Each step records its id before searching and breaks on null. Example: if only
        // rv_6928_settings_timing is absent, the first seven lookups pass, id is left at that
        // RecyclerView id, and the five switch and text lookups after it are skipped.
        missingId: {
            id = R.id.cv_6928_settings_device_name;
            // findChildViewById searches under rootView, never the root itself, and returns null
            // for every id if rootView is not a ViewGroup.
            View cv6928SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv6928SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_6928_settings_info;
            View cv6928SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv6928SettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_6928_settings_interval;
            CardView cv6928SettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (cv6928SettingsInterval == null) {
                break missingId;
            }

            id = R.id.ll_6928_location_manager;
            View ll6928LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll6928LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rb_6928_settings_mode_interval;
            RadioButton rb6928SettingsModeInterval = ViewBindings.findChildViewById(rootView, id);
            if (rb6928SettingsModeInterval == null) {
                break missingId;
            }

            id = R.id.rb_6928_settings_mode_timing;
            RadioButton rb6928SettingsModeTiming = ViewBindings.findChildViewById(rootView, id);
            if (rb6928SettingsModeTiming == null) {
                break missingId;
            }

            id = R.id.rv_6928_settings_timing;
            // The generic result takes the variable's type, so a view with this id that is of
            // another class throws ClassCastException at the assignment rather than breaking out.
            RecyclerView rv6928SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (rv6928SettingsTiming == null) {
                break missingId;
            }

            id = R.id.swb_6928_settings_offline_work;
            SwitchButton swb6928SettingsOfflineWork = ViewBindings.findChildViewById(rootView, id);
            if (swb6928SettingsOfflineWork == null) {
                break missingId;
            }

            id = R.id.tv_6928_settings_add_timing;
            TextView tv6928SettingsAddTiming = ViewBindings.findChildViewById(rootView, id);
            if (tv6928SettingsAddTiming == null) {
                break missingId;
            }

            id = R.id.tv_6928_settings_delete_device;
            TextView tv6928SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv6928SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_6928_settings_device_name;
            TextView tv6928SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv6928SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_6928_settings_interval_time;
            TextView tv6928SettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6928SettingsIntervalTime == null) {
                break missingId;
            }

            // All thirteen views are known to be non-null at this point; the LinearLayout cast is
            // the last thing that can fail.
            return new FragmentDevice6928SettingsBinding((LinearLayout) rootView, cv6928SettingsDeviceName, cv6928SettingsInfo, cv6928SettingsInterval, ll6928LocationManager, llSettingsDeviceShared, rb6928SettingsModeInterval, rb6928SettingsModeTiming, rv6928SettingsTiming, swb6928SettingsOfflineWork, tv6928SettingsAddTiming, tv6928SettingsDeleteDevice, tv6928SettingsDeviceName, tv6928SettingsIntervalTime);
        }
        // Converts the int id to its package:type/entry name, so in the example above the message
        // ends in id/rv_6928_settings_timing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

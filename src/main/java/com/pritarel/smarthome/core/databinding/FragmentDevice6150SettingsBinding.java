/*
 * Looks up every view in the fragment_device_6150_settings layout once and holds it in a final
 * field, so callers reach each widget without searching the tree again. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, so every instance has passed
 * its checks. bind checks the ids in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name instead of returning a partial binding. The root is kept
 * private and exposed through getRoot.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_6150_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6150SettingsBinding implements ViewBinding {
    /**
     * The cast in bind makes this a LinearLayout, and getRoot returns it with that narrower type,
     * so callers can use LinearLayout methods without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, like the other cv and ll fields, so only View members can be reached
     * through it. A caller that needs the concrete widget must cast it.
     */
    @NonNull
    public final View cv6150SettingsDeviceName;

    @NonNull
    public final View cv6150SettingsInfo;

    @NonNull
    public final ImageView iv6150SettingsBack;

    @NonNull
    public final View ll6150LocationManager;

    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final RelativeLayout rl6150SettingsSaveInterval;

    @NonNull
    public final SeekBar skb6150SettingsAnionPurify;

    @NonNull
    public final SeekBar skb6150SettingsHumidify;

    /**
     * bind assigns the view found under this id to a SwitchButton variable. A layout element of
     * another class under this id therefore fails with ClassCastException inside bind, not later.
     */
    @NonNull
    public final SwitchButton swb6150SettingsAnionPurify;

    @NonNull
    public final SwitchButton swb6150SettingsBatteryLow;

    @NonNull
    public final SwitchButton swb6150SettingsHumidify;

    @NonNull
    public final TextView tv6150Save;

    @NonNull
    public final TextView tv6150SettingsAnionPurify;

    @NonNull
    public final TextView tv6150SettingsBatteryLow;

    @NonNull
    public final TextView tv6150SettingsDeleteDevice;

    @NonNull
    public final TextView tv6150SettingsDeviceCorrect;

    @NonNull
    public final TextView tv6150SettingsDeviceName;

    @NonNull
    public final TextView tv6150SettingsHumidify;

    @NonNull
    public final TextView tv6150SettingsSaveDays;

    @NonNull
    public final TextView tv6150SettingsSaveInterval;

    /**
     * Private, so every instance comes from bind, which has already checked each argument. Several
     * parameters of the same type sit next to each other (two SeekBars, three SwitchButtons, nine
     * TextViews), so the argument order in bind must match this list exactly; a swap still
     * compiles.
     */
    private FragmentDevice6150SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv6150SettingsDeviceName,
            @NonNull View cv6150SettingsInfo,
            @NonNull ImageView iv6150SettingsBack,
            @NonNull View ll6150LocationManager,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl6150SettingsSaveInterval,
            @NonNull SeekBar skb6150SettingsAnionPurify,
            @NonNull SeekBar skb6150SettingsHumidify,
            @NonNull SwitchButton swb6150SettingsAnionPurify,
            @NonNull SwitchButton swb6150SettingsBatteryLow,
            @NonNull SwitchButton swb6150SettingsHumidify,
            @NonNull TextView tv6150Save,
            @NonNull TextView tv6150SettingsAnionPurify,
            @NonNull TextView tv6150SettingsBatteryLow,
            @NonNull TextView tv6150SettingsDeleteDevice,
            @NonNull TextView tv6150SettingsDeviceCorrect,
            @NonNull TextView tv6150SettingsDeviceName,
            @NonNull TextView tv6150SettingsHumidify,
            @NonNull TextView tv6150SettingsSaveDays,
            @NonNull TextView tv6150SettingsSaveInterval) {
        this.rootView = rootView;
        this.cv6150SettingsDeviceName = cv6150SettingsDeviceName;
        this.cv6150SettingsInfo = cv6150SettingsInfo;
        this.iv6150SettingsBack = iv6150SettingsBack;
        this.ll6150LocationManager = ll6150LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl6150SettingsSaveInterval = rl6150SettingsSaveInterval;
        this.skb6150SettingsAnionPurify = skb6150SettingsAnionPurify;
        this.skb6150SettingsHumidify = skb6150SettingsHumidify;
        this.swb6150SettingsAnionPurify = swb6150SettingsAnionPurify;
        this.swb6150SettingsBatteryLow = swb6150SettingsBatteryLow;
        this.swb6150SettingsHumidify = swb6150SettingsHumidify;
        this.tv6150Save = tv6150Save;
        this.tv6150SettingsAnionPurify = tv6150SettingsAnionPurify;
        this.tv6150SettingsBatteryLow = tv6150SettingsBatteryLow;
        this.tv6150SettingsDeleteDevice = tv6150SettingsDeleteDevice;
        this.tv6150SettingsDeviceCorrect = tv6150SettingsDeviceCorrect;
        this.tv6150SettingsDeviceName = tv6150SettingsDeviceName;
        this.tv6150SettingsHumidify = tv6150SettingsHumidify;
        this.tv6150SettingsSaveDays = tv6150SettingsSaveDays;
        this.tv6150SettingsSaveInterval = tv6150SettingsSaveInterval;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to build LayoutParams from, so it ignores the
     * layout_ attributes on the layout's root element.
     */
    @NonNull
    public static FragmentDevice6150SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lets LayoutInflater create matching LayoutParams for the root even though attaching
     * waits. When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentDevice6150SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return parent instead
        // of the new root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_device_6150_settings, parent, false);
        if (attachToParent) {
            // Adding the view after inflation places it the same way as inflating with
            // attachToRoot true, while keeping a reference to the new root.
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing the exception is thrown while root
        // is already a child of parent.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere. Each step stores its id in id before the lookup, so
     * on any break the variable holds exactly the id that was missing. Only the first absent id is
     * reported, even if several are absent.
     */
    @NonNull
    public static FragmentDevice6150SettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cv_6150_settings_device_name;
            // findChildViewById searches the children of rootView but not rootView itself. If
            // rootView is not a ViewGroup, it returns null here and the first check fails.
            View cv6150SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv6150SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_6150_settings_info;
            View cv6150SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv6150SettingsInfo == null) {
                break missingId;
            }

            id = R.id.iv_6150_settings_back;
            // The result type is inferred from the variable. A view of another class under this id
            // therefore throws ClassCastException here, before the null check runs.
            ImageView iv6150SettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6150SettingsBack == null) {
                break missingId;
            }

            id = R.id.ll_6150_location_manager;
            View ll6150LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll6150LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_6150_settings_save_interval;
            RelativeLayout rl6150SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (rl6150SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.skb_6150_settings_anion_purify;
            SeekBar skb6150SettingsAnionPurify = ViewBindings.findChildViewById(rootView, id);
            if (skb6150SettingsAnionPurify == null) {
                break missingId;
            }

            id = R.id.skb_6150_settings_humidify;
            SeekBar skb6150SettingsHumidify = ViewBindings.findChildViewById(rootView, id);
            if (skb6150SettingsHumidify == null) {
                break missingId;
            }

            id = R.id.swb_6150_settings_anion_purify;
            SwitchButton swb6150SettingsAnionPurify = ViewBindings.findChildViewById(rootView, id);
            if (swb6150SettingsAnionPurify == null) {
                break missingId;
            }

            id = R.id.swb_6150_settings_battery_low;
            SwitchButton swb6150SettingsBatteryLow = ViewBindings.findChildViewById(rootView, id);
            if (swb6150SettingsBatteryLow == null) {
                break missingId;
            }

            id = R.id.swb_6150_settings_humidify;
            SwitchButton swb6150SettingsHumidify = ViewBindings.findChildViewById(rootView, id);
            if (swb6150SettingsHumidify == null) {
                break missingId;
            }

            id = R.id.tv_6150_save;
            TextView tv6150Save = ViewBindings.findChildViewById(rootView, id);
            if (tv6150Save == null) {
                break missingId;
            }

            id = R.id.tv_6150_settings_anion_purify;
            TextView tv6150SettingsAnionPurify = ViewBindings.findChildViewById(rootView, id);
            if (tv6150SettingsAnionPurify == null) {
                break missingId;
            }

            id = R.id.tv_6150_settings_battery_low;
            TextView tv6150SettingsBatteryLow = ViewBindings.findChildViewById(rootView, id);
            if (tv6150SettingsBatteryLow == null) {
                break missingId;
            }

            id = R.id.tv_6150_settings_delete_device;
            TextView tv6150SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv6150SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_6150_settings_device_correct;
            TextView tv6150SettingsDeviceCorrect = ViewBindings.findChildViewById(rootView, id);
            if (tv6150SettingsDeviceCorrect == null) {
                break missingId;
            }

            id = R.id.tv_6150_settings_device_name;
            TextView tv6150SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv6150SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_6150_settings_humidify;
            TextView tv6150SettingsHumidify = ViewBindings.findChildViewById(rootView, id);
            if (tv6150SettingsHumidify == null) {
                break missingId;
            }

            id = R.id.tv_6150_settings_save_days;
            TextView tv6150SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
            if (tv6150SettingsSaveDays == null) {
                break missingId;
            }

            id = R.id.tv_6150_settings_save_interval;
            TextView tv6150SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (tv6150SettingsSaveInterval == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed. The LinearLayout cast runs last, so a
            // tree whose root has another class passes every lookup and then throws
            // ClassCastException.
            return new FragmentDevice6150SettingsBinding((LinearLayout) rootView, cv6150SettingsDeviceName, cv6150SettingsInfo, iv6150SettingsBack, ll6150LocationManager, llSettingsDeviceShared, rl6150SettingsSaveInterval, skb6150SettingsAnionPurify, skb6150SettingsHumidify, swb6150SettingsAnionPurify, swb6150SettingsBatteryLow, swb6150SettingsHumidify, tv6150Save, tv6150SettingsAnionPurify, tv6150SettingsBatteryLow, tv6150SettingsDeleteDevice, tv6150SettingsDeviceCorrect, tv6150SettingsDeviceName, tv6150SettingsHumidify, tv6150SettingsSaveDays, tv6150SettingsSaveInterval);
        }
        // Example: if the two cv views and iv_6150_settings_back are found but
        // ll_6150_location_manager is not, the fourth check breaks with id still set to that
        // value. getResourceName then gives the package:id/ll_6150_location_manager form used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view leads to this NullPointerException and no binding is returned, so a
        // caller that wants to recover must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

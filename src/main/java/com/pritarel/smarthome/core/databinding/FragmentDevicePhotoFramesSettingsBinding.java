/*
 * Wraps the inflated settings-screen layout and gives callers direct, typed references to its
 * views, so they need no lookups of their own. A caller starts from either inflate overload, which
 * inflates the layout and passes its root to bind, or calls bind directly on a view tree that is
 * already inflated. bind resolves every required id in a fixed order. It then either builds the
 * holder through the private constructor or throws, naming the first id it could not find. An
 * instance holds only final references and keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_photo_frames_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevicePhotoFramesSettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind's cast is what guarantees it really is a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field, cvPhotoSettingsDeviceName and ll8215LocationManager are typed as plain View, so
     * callers get only View methods on them unless they cast themselves.
     */
    @NonNull
    public final View cv8215SettingsInfo;

    @NonNull
    public final View cvPhotoSettingsDeviceName;

    /**
     * Bound as a CardView, so a view of another class under this id makes bind fail with a
     * ClassCastException at the lookup, not with the missing-view exception.
     */
    @NonNull
    public final CardView cvPhotoSettingsDeviceWifi;

    @NonNull
    public final ImageView iv8215SettingsBack;

    @NonNull
    public final View ll8215LocationManager;

    @NonNull
    public final LinearLayout llSettingsDeviceShared;

    @NonNull
    public final RelativeLayout rl8215SettingsSaveInterval;

    @NonNull
    public final RelativeLayout rlPhotoSettingTimes;

    /**
     * The three SeekBar fields share name suffixes with the SwitchButton and TextView fields below
     * (high temperature, humidification, lower temperature), but the binding only stores them and
     * wires nothing between them.
     */
    @NonNull
    public final SeekBar skbSettingsHighTemperature;

    @NonNull
    public final SeekBar skbSettingsHumidification;

    @NonNull
    public final SeekBar skbSettingsLowerTemperature;

    /**
     * SwitchButton is the project's own view class; the binding only keeps the reference, so its
     * behaviour comes entirely from that class.
     */
    @NonNull
    public final SwitchButton swbSettingsHighTemperature;

    @NonNull
    public final SwitchButton swbSettingsHumidification;

    @NonNull
    public final SwitchButton swbSettingsLowerTemperature;

    @NonNull
    public final SwitchButton swbSettingsMoveReport;

    @NonNull
    public final TextView tv8215Save;

    @NonNull
    public final TextView tv8215SettingsDeleteDevice;

    @NonNull
    public final TextView tv8215SettingsSaveDays;

    @NonNull
    public final TextView tv8215SettingsSaveInterval;

    @NonNull
    public final TextView tvPhotoSettingsDeviceName;

    @NonNull
    public final TextView tvPhotoSettingsDistance;

    @NonNull
    public final TextView tvSettingsHighTemperature;

    @NonNull
    public final TextView tvSettingsHumidification;

    @NonNull
    public final TextView tvSettingsLowerTemperature;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the constructor itself checks nothing and just copies each reference into its
     * final field.
     */
    private FragmentDevicePhotoFramesSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8215SettingsInfo,
            @NonNull View cvPhotoSettingsDeviceName,
            @NonNull CardView cvPhotoSettingsDeviceWifi,
            @NonNull ImageView iv8215SettingsBack,
            @NonNull View ll8215LocationManager,
            @NonNull LinearLayout llSettingsDeviceShared,
            @NonNull RelativeLayout rl8215SettingsSaveInterval,
            @NonNull RelativeLayout rlPhotoSettingTimes,
            @NonNull SeekBar skbSettingsHighTemperature,
            @NonNull SeekBar skbSettingsHumidification,
            @NonNull SeekBar skbSettingsLowerTemperature,
            @NonNull SwitchButton swbSettingsHighTemperature,
            @NonNull SwitchButton swbSettingsHumidification,
            @NonNull SwitchButton swbSettingsLowerTemperature,
            @NonNull SwitchButton swbSettingsMoveReport,
            @NonNull TextView tv8215Save,
            @NonNull TextView tv8215SettingsDeleteDevice,
            @NonNull TextView tv8215SettingsSaveDays,
            @NonNull TextView tv8215SettingsSaveInterval,
            @NonNull TextView tvPhotoSettingsDeviceName,
            @NonNull TextView tvPhotoSettingsDistance,
            @NonNull TextView tvSettingsHighTemperature,
            @NonNull TextView tvSettingsHumidification,
            @NonNull TextView tvSettingsLowerTemperature) {
        this.rootView = rootView;
        this.cv8215SettingsInfo = cv8215SettingsInfo;
        this.cvPhotoSettingsDeviceName = cvPhotoSettingsDeviceName;
        this.cvPhotoSettingsDeviceWifi = cvPhotoSettingsDeviceWifi;
        this.iv8215SettingsBack = iv8215SettingsBack;
        this.ll8215LocationManager = ll8215LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl8215SettingsSaveInterval = rl8215SettingsSaveInterval;
        this.rlPhotoSettingTimes = rlPhotoSettingTimes;
        this.skbSettingsHighTemperature = skbSettingsHighTemperature;
        this.skbSettingsHumidification = skbSettingsHumidification;
        this.skbSettingsLowerTemperature = skbSettingsLowerTemperature;
        this.swbSettingsHighTemperature = swbSettingsHighTemperature;
        this.swbSettingsHumidification = swbSettingsHumidification;
        this.swbSettingsLowerTemperature = swbSettingsLowerTemperature;
        this.swbSettingsMoveReport = swbSettingsMoveReport;
        this.tv8215Save = tv8215Save;
        this.tv8215SettingsDeleteDevice = tv8215SettingsDeleteDevice;
        this.tv8215SettingsSaveDays = tv8215SettingsSaveDays;
        this.tv8215SettingsSaveInterval = tv8215SettingsSaveInterval;
        this.tvPhotoSettingsDeviceName = tvPhotoSettingsDeviceName;
        this.tvPhotoSettingsDistance = tvPhotoSettingsDistance;
        this.tvSettingsHighTemperature = tvSettingsHighTemperature;
        this.tvSettingsHumidification = tvSettingsHumidification;
        this.tvSettingsLowerTemperature = tvSettingsLowerTemperature;
    }

    /**
     * Returns the exact view that bind received, not a copy, so every field is a descendant of the
     * view returned here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the inflated root's layout_ attributes are not resolved against any
     * container and the view is attached nowhere; the caller places it.
     */
    @NonNull
    public static FragmentDevicePhotoFramesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevicePhotoFramesSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to resolve the root's layout parameters, because
        // attachToRoot is always false. This keeps the return value the layout's own root rather
        // than the parent, which bind needs for its lookups and its LinearLayout cast.
        View root = inflater.inflate(R.layout.fragment_device_photo_frames_settings, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree inflated from this layout, including one inflated elsewhere; rootView
     * itself must be a LinearLayout for the final cast.
     */
    @NonNull
    public static FragmentDevicePhotoFramesSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break; after a break it
        // always holds the id of the lookup that failed.
        int id;
        // Every step follows one pattern: store the id, search rootView's descendants for it, and
        // break out on null. Reaching the end of the block means all 24 views were found.
        missingId: {
            id = R.id.cv_8215_settings_info;
            // findChildViewById is generic, so its result is cast to the declared local type on
            // assignment; here that type is plain View, so any view class is accepted.
            View cv8215SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8215SettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_photo_settings_device_name;
            View cvPhotoSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cvPhotoSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_photo_settings_device_wifi;
            // Unlike the two lookups above, this one narrows the result to CardView, so both the
            // id and the view class must match the layout.
            CardView cvPhotoSettingsDeviceWifi = ViewBindings.findChildViewById(rootView, id);
            if (cvPhotoSettingsDeviceWifi == null) {
                break missingId;
            }

            id = R.id.iv_8215_settings_back;
            ImageView iv8215SettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8215SettingsBack == null) {
                break missingId;
            }

            id = R.id.ll_8215_location_manager;
            View ll8215LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll8215LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_8215_settings_save_interval;
            RelativeLayout rl8215SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (rl8215SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.rl_photo_setting_times;
            RelativeLayout rlPhotoSettingTimes = ViewBindings.findChildViewById(rootView, id);
            if (rlPhotoSettingTimes == null) {
                break missingId;
            }

            id = R.id.skb_settings_high_temperature;
            SeekBar skbSettingsHighTemperature = ViewBindings.findChildViewById(rootView, id);
            if (skbSettingsHighTemperature == null) {
                break missingId;
            }

            id = R.id.skb_settings_humidification;
            SeekBar skbSettingsHumidification = ViewBindings.findChildViewById(rootView, id);
            if (skbSettingsHumidification == null) {
                break missingId;
            }

            id = R.id.skb_settings_lower_temperature;
            SeekBar skbSettingsLowerTemperature = ViewBindings.findChildViewById(rootView, id);
            if (skbSettingsLowerTemperature == null) {
                break missingId;
            }

            id = R.id.swb_settings_high_temperature;
            // Same cast-on-assignment applies to the project's SwitchButton: a platform switch
            // placed under this id would not be accepted.
            SwitchButton swbSettingsHighTemperature = ViewBindings.findChildViewById(rootView, id);
            if (swbSettingsHighTemperature == null) {
                break missingId;
            }

            id = R.id.swb_settings_humidification;
            SwitchButton swbSettingsHumidification = ViewBindings.findChildViewById(rootView, id);
            if (swbSettingsHumidification == null) {
                break missingId;
            }

            id = R.id.swb_settings_lower_temperature;
            SwitchButton swbSettingsLowerTemperature = ViewBindings.findChildViewById(rootView, id);
            if (swbSettingsLowerTemperature == null) {
                break missingId;
            }

            id = R.id.swb_settings_move_report;
            SwitchButton swbSettingsMoveReport = ViewBindings.findChildViewById(rootView, id);
            if (swbSettingsMoveReport == null) {
                break missingId;
            }

            id = R.id.tv_8215_save;
            TextView tv8215Save = ViewBindings.findChildViewById(rootView, id);
            if (tv8215Save == null) {
                break missingId;
            }

            id = R.id.tv_8215_settings_delete_device;
            TextView tv8215SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv8215SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_8215_settings_save_days;
            TextView tv8215SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
            if (tv8215SettingsSaveDays == null) {
                break missingId;
            }

            id = R.id.tv_8215_settings_save_interval;
            TextView tv8215SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (tv8215SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.tv_photo_settings_device_name;
            TextView tvPhotoSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_photo_settings_distance;
            TextView tvPhotoSettingsDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoSettingsDistance == null) {
                break missingId;
            }

            id = R.id.tv_settings_high_temperature;
            TextView tvSettingsHighTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsHighTemperature == null) {
                break missingId;
            }

            id = R.id.tv_settings_humidification;
            TextView tvSettingsHumidification = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsHumidification == null) {
                break missingId;
            }

            // The last lookup. For example, if only this id were absent, the 23 earlier views
            // would be found and then discarded, and the exception would name this id.
            id = R.id.tv_settings_lower_temperature;
            TextView tvSettingsLowerTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsLowerTemperature == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is another view class. The arguments
            // follow the constructor's parameter order, which must be kept in step with the fields
            // whenever a view is added or removed.
            return new FragmentDevicePhotoFramesSettingsBinding((LinearLayout) rootView, cv8215SettingsInfo, cvPhotoSettingsDeviceName, cvPhotoSettingsDeviceWifi, iv8215SettingsBack, ll8215LocationManager, llSettingsDeviceShared, rl8215SettingsSaveInterval, rlPhotoSettingTimes, skbSettingsHighTemperature, skbSettingsHumidification, skbSettingsLowerTemperature, swbSettingsHighTemperature, swbSettingsHumidification, swbSettingsLowerTemperature, swbSettingsMoveReport, tv8215Save, tv8215SettingsDeleteDevice, tv8215SettingsSaveDays, tv8215SettingsSaveInterval, tvPhotoSettingsDeviceName, tvPhotoSettingsDistance, tvSettingsHighTemperature, tvSettingsHumidification, tvSettingsLowerTemperature);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message says which view is absent. Only the first missing id in lookup order is
        // reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

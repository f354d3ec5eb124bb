/*
 * Wraps the device settings layout: a LinearLayout root plus four LinearLayout rows, one
 * RelativeLayout and four TextViews, all found by id. inflate creates the view tree from
 * R.layout.fragment_device_6632_settings, attaches it to a parent only on request, and passes it
 * to bind. bind checks the nine ids one after another and builds the instance only after every
 * lookup succeeds. An instance never changes afterwards, and holders read its public final fields
 * directly.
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

/**
 * Binds fragment_device_6632_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6632SettingsBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot. bind casts whatever root it receives to LinearLayout, so a
     * root of any other class fails with ClassCastException at the constructor call.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSettingsAlarm;

    @NonNull
    public final LinearLayout llSettingsDeviceShared;

    @NonNull
    public final LinearLayout llSettingsSysLanguage;

    @NonNull
    public final LinearLayout llSettingsUnit;

    @NonNull
    public final RelativeLayout rl6632SettingsName;

    @NonNull
    public final TextView tv6632SettingsName;

    @NonNull
    public final TextView tvDelete6632Settings;

    @NonNull
    public final TextView tvSettingsSysLanguage;

    @NonNull
    public final TextView tvSettingsUnit;

    /**
     * Private so that instances come only from bind, after all nine lookups have returned non-null
     * views.
     */
    private FragmentDevice6632SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSettingsAlarm,
            @NonNull LinearLayout llSettingsDeviceShared,
            @NonNull LinearLayout llSettingsSysLanguage,
            @NonNull LinearLayout llSettingsUnit,
            @NonNull RelativeLayout rl6632SettingsName,
            @NonNull TextView tv6632SettingsName,
            @NonNull TextView tvDelete6632Settings,
            @NonNull TextView tvSettingsSysLanguage,
            @NonNull TextView tvSettingsUnit) {
        this.rootView = rootView;
        this.llSettingsAlarm = llSettingsAlarm;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.llSettingsSysLanguage = llSettingsSysLanguage;
        this.llSettingsUnit = llSettingsUnit;
        this.rl6632SettingsName = rl6632SettingsName;
        this.tv6632SettingsName = tv6632SettingsName;
        this.tvDelete6632Settings = tvDelete6632Settings;
        this.tvSettingsSysLanguage = tvSettingsSysLanguage;
        this.tvSettingsUnit = tvSettingsUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6632SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout parameters
        // from, so the layout_ attributes on the layout's root are not applied by this call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6632SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value equal to the inflated root, which bind needs. With
        // true, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.fragment_device_6632_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6632SettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives the break and can be
        // reported.
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are absent only the first in this
            // sequence is reported. For example, if both ll_settings_unit and tv_settings_unit are
            // missing, the message names ll_settings_unit.
            id = R.id.ll_settings_alarm;
            // findChildViewById returns null when no view with this id exists under rootView. If a
            // view exists but is not a LinearLayout, the assignment to this typed local throws
            // ClassCastException before the null check is reached.
            LinearLayout llSettingsAlarm = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsAlarm == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.ll_settings_sys_language;
            LinearLayout llSettingsSysLanguage = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsSysLanguage == null) {
                break missingId;
            }

            id = R.id.ll_settings_unit;
            LinearLayout llSettingsUnit = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsUnit == null) {
                break missingId;
            }

            id = R.id.rl_6632_settings_name;
            RelativeLayout rl6632SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl6632SettingsName == null) {
                break missingId;
            }

            id = R.id.tv_6632_settings_name;
            TextView tv6632SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv6632SettingsName == null) {
                break missingId;
            }

            id = R.id.tv_delete_6632_settings;
            TextView tvDelete6632Settings = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete6632Settings == null) {
                break missingId;
            }

            id = R.id.tv_settings_sys_language;
            TextView tvSettingsSysLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsSysLanguage == null) {
                break missingId;
            }

            id = R.id.tv_settings_unit;
            TextView tvSettingsUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsUnit == null) {
                break missingId;
            }

            // Reached only when every check above passed. The cast requires rootView to be a
            // LinearLayout.
            return new FragmentDevice6632SettingsBinding((LinearLayout) rootView, llSettingsAlarm, llSettingsDeviceShared, llSettingsSysLanguage, llSettingsUnit, rl6632SettingsName, tv6632SettingsName, tvDelete6632Settings, tvSettingsSysLanguage, tvSettingsUnit);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. A missing
        // tv_settings_unit, for instance, yields a name ending in id/tv_settings_unit.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no try block. The layout file and this class
        // must simply agree on the ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gathers fourteen child views of an inflated layout, among them three RadioButtons, two
 * SwitchButtons and five TextViews, into final fields along with the root. Each inflate overload
 * builds the tree and forwards its root to bind. bind looks up the fourteen IDs in a fixed order
 * and throws at the first miss; only when all exist does it call the private constructor. Because
 * every field is final and non-null, code holding an instance can use any view without null
 * checks.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8136_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8136SettingsBinding implements ViewBinding {
    /**
     * The root given to bind, narrowed to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll8136SettingsInductionTime;

    @NonNull
    public final LinearLayout ll8136SettingsManualTime;

    @NonNull
    public final LinearLayout llSettingsDeviceShared;

    /**
     * The three RadioButton fields are bound independently; this class does not link their checked
     * states.
     */
    @NonNull
    public final RadioButton rb8136SettingsModeInduction;

    @NonNull
    public final RadioButton rb8136SettingsModeInfra;

    @NonNull
    public final RadioButton rb8136SettingsModeManual;

    @NonNull
    public final RelativeLayout rl8136NameSettings;

    /**
     * SwitchButton comes from the core view package; the assignment in bind casts to it, so a view
     * of another class at this ID throws ClassCastException there.
     */
    @NonNull
    public final SwitchButton swb8136BlueLight;

    @NonNull
    public final SwitchButton swb8136SettingsAppoint;

    @NonNull
    public final TextView tv8136SettingsAppointCount;

    @NonNull
    public final TextView tv8136SettingsDeleteDevice;

    @NonNull
    public final TextView tv8136SettingsDeviceName;

    @NonNull
    public final TextView tv8136SettingsInductionTime;

    @NonNull
    public final TextView tv8136SettingsManualTime;

    /**
     * Private; bind is the only caller and passes the views in the same order it looks them up.
     */
    private FragmentDevice8136SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ll8136SettingsInductionTime,
            @NonNull LinearLayout ll8136SettingsManualTime,
            @NonNull LinearLayout llSettingsDeviceShared,
            @NonNull RadioButton rb8136SettingsModeInduction,
            @NonNull RadioButton rb8136SettingsModeInfra,
            @NonNull RadioButton rb8136SettingsModeManual,
            @NonNull RelativeLayout rl8136NameSettings,
            @NonNull SwitchButton swb8136BlueLight,
            @NonNull SwitchButton swb8136SettingsAppoint,
            @NonNull TextView tv8136SettingsAppointCount,
            @NonNull TextView tv8136SettingsDeleteDevice,
            @NonNull TextView tv8136SettingsDeviceName,
            @NonNull TextView tv8136SettingsInductionTime,
            @NonNull TextView tv8136SettingsManualTime) {
        this.rootView = rootView;
        this.ll8136SettingsInductionTime = ll8136SettingsInductionTime;
        this.ll8136SettingsManualTime = ll8136SettingsManualTime;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb8136SettingsModeInduction = rb8136SettingsModeInduction;
        this.rb8136SettingsModeInfra = rb8136SettingsModeInfra;
        this.rb8136SettingsModeManual = rb8136SettingsModeManual;
        this.rl8136NameSettings = rl8136NameSettings;
        this.swb8136BlueLight = swb8136BlueLight;
        this.swb8136SettingsAppoint = swb8136SettingsAppoint;
        this.tv8136SettingsAppointCount = tv8136SettingsAppointCount;
        this.tv8136SettingsDeleteDevice = tv8136SettingsDeleteDevice;
        this.tv8136SettingsDeviceName = tv8136SettingsDeviceName;
        this.tv8136SettingsInductionTime = tv8136SettingsInductionTime;
        this.tv8136SettingsManualTime = tv8136SettingsManualTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8136SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no container layout params are applied and the root is left unattached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8136SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root rather than parent;
        // bind casts that root to LinearLayout, which would fail on an arbitrary parent. A true
        // attachToParent then requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_device_8136_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8136SettingsBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; after a break it is the first ID whose view was not
        // found.
        int id;
        missingId: {
            // Checks follow alphabetical order of ID names: ll_settings_device_shared comes after
            // both ll_8136 IDs because the digit 8 sorts before s, and the rb, rl, swb and tv
            // groups follow.
            id = R.id.ll_8136_settings_induction_time;
            LinearLayout ll8136SettingsInductionTime = ViewBindings.findChildViewById(rootView, id);
            if (ll8136SettingsInductionTime == null) {
                break missingId;
            }

            id = R.id.ll_8136_settings_manual_time;
            LinearLayout ll8136SettingsManualTime = ViewBindings.findChildViewById(rootView, id);
            if (ll8136SettingsManualTime == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rb_8136_settings_mode_induction;
            RadioButton rb8136SettingsModeInduction = ViewBindings.findChildViewById(rootView, id);
            if (rb8136SettingsModeInduction == null) {
                break missingId;
            }

            id = R.id.rb_8136_settings_mode_infra;
            RadioButton rb8136SettingsModeInfra = ViewBindings.findChildViewById(rootView, id);
            if (rb8136SettingsModeInfra == null) {
                break missingId;
            }

            id = R.id.rb_8136_settings_mode_manual;
            RadioButton rb8136SettingsModeManual = ViewBindings.findChildViewById(rootView, id);
            if (rb8136SettingsModeManual == null) {
                break missingId;
            }

            id = R.id.rl_8136_name_settings;
            RelativeLayout rl8136NameSettings = ViewBindings.findChildViewById(rootView, id);
            if (rl8136NameSettings == null) {
                break missingId;
            }

            id = R.id.swb_8136_blue_light;
            SwitchButton swb8136BlueLight = ViewBindings.findChildViewById(rootView, id);
            if (swb8136BlueLight == null) {
                break missingId;
            }

            // With swb_8136_blue_light present and this switch absent, id is
            // R.id.swb_8136_settings_appoint when control reaches the throw, even if later
            // TextViews are also missing.
            id = R.id.swb_8136_settings_appoint;
            SwitchButton swb8136SettingsAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8136SettingsAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8136_settings_appoint_count;
            TextView tv8136SettingsAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SettingsAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8136_settings_delete_device;
            TextView tv8136SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_8136_settings_device_name;
            TextView tv8136SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_8136_settings_induction_time;
            TextView tv8136SettingsInductionTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SettingsInductionTime == null) {
                break missingId;
            }

            id = R.id.tv_8136_settings_manual_time;
            TextView tv8136SettingsManualTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SettingsManualTime == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new FragmentDevice8136SettingsBinding((LinearLayout) rootView, ll8136SettingsInductionTime, ll8136SettingsManualTime, llSettingsDeviceShared, rb8136SettingsModeInduction, rb8136SettingsModeInfra, rb8136SettingsModeManual, rl8136NameSettings, swb8136BlueLight, swb8136SettingsAppoint, tv8136SettingsAppointCount, tv8136SettingsDeleteDevice, tv8136SettingsDeviceName, tv8136SettingsInductionTime, tv8136SettingsManualTime);
        }
        // getResourceName turns the numeric id into package:id/entry text, using the resources of
        // the root's context.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException rather than as a null field, so a layout
        // edit that drops an ID fails on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Resolves the ten child views of fragment_device_6932_set_alarm and holds them in final fields
 * with the LinearLayout root, among them a BubbleSeekBar and a SwitchButton. inflate creates the
 * tree and hands it to bind. bind searches the ids in a fixed order and constructs the binding
 * only after the last one is found. A failed search raises a NullPointerException carrying the
 * name of the first absent id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_6932_set_alarm. None of the fields is null once bind returns.
 */
public final class FragmentDevice6932SetAlarmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * BubbleSeekBar comes from the com.xw.repo library; keeping it under its own type lets callers
     * use its methods directly.
     */
    @NonNull
    public final BubbleSeekBar bsk6932AlarmSettingsThreshold;

    @NonNull
    public final ImageView ivBack6932SetSensor;

    /**
     * The three RelativeLayout rows are held apart from their TextViews, and bind requires each of
     * them on its own.
     */
    @NonNull
    public final RelativeLayout rl6932AlarmSettingsDuration;

    @NonNull
    public final RelativeLayout rl6932AlarmSettingsOpen;

    @NonNull
    public final RelativeLayout rl6932AlarmSettingsTone;

    /**
     * Typed with its class from com.pritarel.smarthome.core.view, so its own methods need no cast.
     */
    @NonNull
    public final SwitchButton swb6932AlarmSettingsOpen;

    @NonNull
    public final TextView tv6932AlarmSettingsDuration;

    @NonNull
    public final TextView tv6932AlarmSettingsThresholdValue;

    @NonNull
    public final TextView tv6932AlarmSettingsTone;

    @NonNull
    public final TextView tvSave6932SetSensor;

    /**
     * Private so that bind, after checking every view, is the only source of instances.
     */
    private FragmentDevice6932SetAlarmBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsk6932AlarmSettingsThreshold,
            @NonNull ImageView ivBack6932SetSensor,
            @NonNull RelativeLayout rl6932AlarmSettingsDuration,
            @NonNull RelativeLayout rl6932AlarmSettingsOpen,
            @NonNull RelativeLayout rl6932AlarmSettingsTone,
            @NonNull SwitchButton swb6932AlarmSettingsOpen,
            @NonNull TextView tv6932AlarmSettingsDuration,
            @NonNull TextView tv6932AlarmSettingsThresholdValue,
            @NonNull TextView tv6932AlarmSettingsTone,
            @NonNull TextView tvSave6932SetSensor) {
        this.rootView = rootView;
        this.bsk6932AlarmSettingsThreshold = bsk6932AlarmSettingsThreshold;
        this.ivBack6932SetSensor = ivBack6932SetSensor;
        this.rl6932AlarmSettingsDuration = rl6932AlarmSettingsDuration;
        this.rl6932AlarmSettingsOpen = rl6932AlarmSettingsOpen;
        this.rl6932AlarmSettingsTone = rl6932AlarmSettingsTone;
        this.swb6932AlarmSettingsOpen = swb6932AlarmSettingsOpen;
        this.tv6932AlarmSettingsDuration = tv6932AlarmSettingsDuration;
        this.tv6932AlarmSettingsThresholdValue = tv6932AlarmSettingsThresholdValue;
        this.tv6932AlarmSettingsTone = tv6932AlarmSettingsTone;
        this.tvSave6932SetSensor = tvSave6932SetSensor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6932SetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without container layout params and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6932SetAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but never attaching during inflation gives the root layout params of the
        // parent's type, while the returned view stays the root. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_device_6932_set_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6932SetAlarmBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its value outlives the break and names the failed
        // lookup.
        int id;
        // Each step sets id and breaks on a null lookup, skipping the return. If
        // tv_6932_alarm_settings_tone is the only absent view, eight lookups pass, id keeps that
        // value, and the tv_save_6932_set_sensor lookup never runs.
        missingId: {
            id = R.id.bsk_6932_alarm_settings_threshold;
            // The generic lookup takes its type from the variable, so a view with this id that is
            // not a BubbleSeekBar throws ClassCastException here; the search covers only views
            // below rootView.
            BubbleSeekBar bsk6932AlarmSettingsThreshold = ViewBindings.findChildViewById(rootView, id);
            if (bsk6932AlarmSettingsThreshold == null) {
                break missingId;
            }

            id = R.id.iv_back_6932_set_sensor;
            ImageView ivBack6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (ivBack6932SetSensor == null) {
                break missingId;
            }

            id = R.id.rl_6932_alarm_settings_duration;
            RelativeLayout rl6932AlarmSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (rl6932AlarmSettingsDuration == null) {
                break missingId;
            }

            id = R.id.rl_6932_alarm_settings_open;
            RelativeLayout rl6932AlarmSettingsOpen = ViewBindings.findChildViewById(rootView, id);
            if (rl6932AlarmSettingsOpen == null) {
                break missingId;
            }

            id = R.id.rl_6932_alarm_settings_tone;
            RelativeLayout rl6932AlarmSettingsTone = ViewBindings.findChildViewById(rootView, id);
            if (rl6932AlarmSettingsTone == null) {
                break missingId;
            }

            id = R.id.swb_6932_alarm_settings_open;
            SwitchButton swb6932AlarmSettingsOpen = ViewBindings.findChildViewById(rootView, id);
            if (swb6932AlarmSettingsOpen == null) {
                break missingId;
            }

            id = R.id.tv_6932_alarm_settings_duration;
            TextView tv6932AlarmSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv6932AlarmSettingsDuration == null) {
                break missingId;
            }

            id = R.id.tv_6932_alarm_settings_threshold_value;
            TextView tv6932AlarmSettingsThresholdValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6932AlarmSettingsThresholdValue == null) {
                break missingId;
            }

            id = R.id.tv_6932_alarm_settings_tone;
            TextView tv6932AlarmSettingsTone = ViewBindings.findChildViewById(rootView, id);
            if (tv6932AlarmSettingsTone == null) {
                break missingId;
            }

            id = R.id.tv_save_6932_set_sensor;
            TextView tvSave6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (tvSave6932SetSensor == null) {
                break missingId;
            }

            // Reached only when all ten views exist; the root must also be a LinearLayout, or this
            // cast throws ClassCastException.
            return new FragmentDevice6932SetAlarmBinding((LinearLayout) rootView, bsk6932AlarmSettingsThreshold, ivBack6932SetSensor, rl6932AlarmSettingsDuration, rl6932AlarmSettingsOpen, rl6932AlarmSettingsTone, swb6932AlarmSettingsOpen, tv6932AlarmSettingsDuration, tv6932AlarmSettingsThresholdValue, tv6932AlarmSettingsTone, tvSave6932SetSensor);
        }
        // getResourceName expands the id to package:type/entry form, so in the example above the
        // message ends in id/tv_6932_alarm_settings_tone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

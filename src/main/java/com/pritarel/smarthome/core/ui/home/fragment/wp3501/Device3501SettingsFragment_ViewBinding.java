/*
 * Binds 28 views of an inflated layout into fields of a Device3501SettingsFragment, and unbind
 * nulls the same 28 fields. Most of the views come in three sets. Each set has a low and a high
 * SwitchButton, a low and a high SeekBar, and a low and a high TextView. The rest are single rows
 * and labels. The constructor must run once on an inflated root, before any fragment code reads
 * these fields; unbind must run once after. The private fragment reference tells the two calls
 * apart.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3501;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3501SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Target of the binding. It is set in the constructor and nulled first thing in unbind, and
     * that null is what makes a repeated unbind fail.
     */
    private Device3501SettingsFragment fragment;

    /**
     * Runs on the main thread. Every id below must be inside source. A missing id, or a view whose
     * class does not match the requested type, throws IllegalStateException naming the quoted
     * field, so layout edits show up here at bind time. Assignments go straight into the
     * fragment's fields, which therefore must be visible from this package.
     */
    @UiThread
    public Device3501SettingsFragment_ViewBinding(Device3501SettingsFragment target, View source) {
        this.fragment = target;

        // findRequiredView does no cast, so this field and the other plain lookups are typed View;
        // only the presence of the id is checked.
        target.product3501Info = Utils.findRequiredView(source, R.id.cv_3501_settings_info, "field 'product3501Info'");
        target.cv3501SettingsDeviceName = Utils.findRequiredView(source, R.id.cv_3501_settings_device_name, "field 'cv3501SettingsDeviceName'");
        target.mTv3501SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3501_settings_delete_device, "field 'mTv3501SettingDelete'", TextView.class);
        target.tv3501SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3501_settings_device_name, "field 'tv3501SettingsDeviceName'", TextView.class);
        // The cast checks against the app's own SwitchButton class; if the layout uses another
        // widget for this id, the lookup throws.
        target.sb3501OxygentLow = Utils.findRequiredViewAsType(source, R.id.sb_3501_oxygent_low, "field 'sb3501OxygentLow'", SwitchButton.class);
        // The id spelling differs from the low switch's id; the layout must use exactly this name
        // or binding fails.
        target.sb3501OxygentHigh = Utils.findRequiredViewAsType(source, R.id.sb_3501_oxy_high, "field 'sb3501OxygentHigh'", SwitchButton.class);
        // The low and high SeekBars of each set are bound separately, each with its own id.
        target.seekBarOxyLow = Utils.findRequiredViewAsType(source, R.id.seekBar_3501_oxy_low, "field 'seekBarOxyLow'", SeekBar.class);
        target.seekBarOxyHigh = Utils.findRequiredViewAsType(source, R.id.seekBar_3501_oxy_high, "field 'seekBarOxyHigh'", SeekBar.class);
        target.sb3501AirPressureLow = Utils.findRequiredViewAsType(source, R.id.sb_3501_air_pressure_low, "field 'sb3501AirPressureLow'", SwitchButton.class);
        target.sb3501AirPressureHigh = Utils.findRequiredViewAsType(source, R.id.sb_3501_air_pressure_high, "field 'sb3501AirPressureHigh'", SwitchButton.class);
        target.seekBarAirPressureLow = Utils.findRequiredViewAsType(source, R.id.seekBar_3501_air_pressure_low, "field 'seekBarAirPressureLow'", SeekBar.class);
        target.seekBarAirPressureHigh = Utils.findRequiredViewAsType(source, R.id.seekBar_3501_air_pressure_high, "field 'seekBarAirPressureHigh'", SeekBar.class);
        target.sb3501AltitudeLow = Utils.findRequiredViewAsType(source, R.id.sb_3501_altitude_low, "field 'sb3501AltitudeLow'", SwitchButton.class);
        target.sb3501AltitudeHigh = Utils.findRequiredViewAsType(source, R.id.sb_3501_altitude_high, "field 'sb3501AltitudeHigh'", SwitchButton.class);
        target.seekBarAltitudeLow = Utils.findRequiredViewAsType(source, R.id.seekBar_3501_altitude_low, "field 'seekBarAltitudeLow'", SeekBar.class);
        target.seekBarAltitudeHigh = Utils.findRequiredViewAsType(source, R.id.seekBar_3501_altitude_high, "field 'seekBarAltitudeHigh'", SeekBar.class);
        target.rl3501SettingsSaveInterval = Utils.findRequiredView(source, R.id.rl_3501_settings_save_interval, "field 'rl3501SettingsSaveInterval'");
        // Bound with no cast even though its id has a tv prefix, so only View methods are
        // reachable through this field.
        target.tv3501Calibrate = Utils.findRequiredView(source, R.id.tv_3501_calibrate, "field 'tv3501Calibrate'");
        // These six TextViews pair with the six SeekBars above, one for each low or high value in
        // each set.
        target.tv3501OxyLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_oxy_low_tip_value, "field 'tv3501OxyLowTipValue'", TextView.class);
        target.tv3501OxyHighTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_oxy_high_tip_value, "field 'tv3501OxyHighTipValue'", TextView.class);
        target.tv3501AirPressureLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_air_pressure_low_tip_value, "field 'tv3501AirPressureLowTipValue'", TextView.class);
        target.tv3501AirPressureHighTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_air_pressure_high_tip_value, "field 'tv3501AirPressureHighTipValue'", TextView.class);
        target.tv3501AltitudeLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_altitude_low_tip_value, "field 'tv3501AltitudeLowTipValue'", TextView.class);
        target.tv3501AltitudeHighTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_altitude_high_tip_value, "field 'tv3501AltitudeHighTipValue'", TextView.class);
        target.tv3501SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_3501_settings_save_interval, "field 'tv3501SettingsSaveInterval'", TextView.class);
        target.tv3501SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_3501_settings_save_days, "field 'tv3501SettingsSaveDays'", TextView.class);
        target.mLl3501LocationManager = Utils.findRequiredView(source, R.id.ll_3501_location_manager, "field 'mLl3501LocationManager'");
        // Unlike the others, this id has no 3501 prefix, but it must still be inside source or
        // construction throws.
        target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    }

    /**
     * An overriding subclass must call this method, or these fields stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device3501SettingsFragment target = fragment;
        // A second call finds fragment already null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        // The order mirrors the constructor. A binding added there without a matching null here
        // keeps that view referenced after unbind.
        target.product3501Info = null;
        target.cv3501SettingsDeviceName = null;
        target.mTv3501SettingDelete = null;
        target.tv3501SettingsDeviceName = null;
        target.sb3501OxygentLow = null;
        target.sb3501OxygentHigh = null;
        target.seekBarOxyLow = null;
        target.seekBarOxyHigh = null;
        target.sb3501AirPressureLow = null;
        target.sb3501AirPressureHigh = null;
        target.seekBarAirPressureLow = null;
        target.seekBarAirPressureHigh = null;
        target.sb3501AltitudeLow = null;
        target.sb3501AltitudeHigh = null;
        target.seekBarAltitudeLow = null;
        target.seekBarAltitudeHigh = null;
        target.rl3501SettingsSaveInterval = null;
        target.tv3501Calibrate = null;
        target.tv3501OxyLowTipValue = null;
        target.tv3501OxyHighTipValue = null;
        target.tv3501AirPressureLowTipValue = null;
        target.tv3501AirPressureHighTipValue = null;
        target.tv3501AltitudeLowTipValue = null;
        target.tv3501AltitudeHighTipValue = null;
        target.tv3501SettingsSaveInterval = null;
        target.tv3501SettingsSaveDays = null;
        target.mLl3501LocationManager = null;
        target.mLlSettingsDeviceShared = null;
    }
}

/*
 * Binds the settings screen's views into a Device3501SettingsFragment and later clears them. The
 * constructor finds each view under the given root by id and stores it in the fragment's field;
 * unbind nulls the same fields and forgets the fragment. The views come in matching groups: for
 * oxygen, air pressure and altitude there is a low and a high switch, a seek bar and a tip text.
 * Unbind may run only once, and only after construction has completed.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3501;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device3501SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards, which is what makes a repeated unbind
     * fail.
     */
    private Device3501SettingsFragment target;

    /**
     * Runs on the main thread against the inflated settings layout; every lookup is required, so a
     * missing id throws an exception naming the field, and typed lookups also throw on a class
     * mismatch.
     */
    @UiThread
    public Device3501SettingsFragment_ViewBinding(Device3501SettingsFragment target, View source) {
        this.target = target;

        // The two cards and the delete entry are kept as plain View, so their declared type in the
        // layout does not matter here.
        target.product3501Info = Utils.findRequiredView(source, R.id.cv_3501_settings_info, "field 'product3501Info'");
        target.cv3501SettingsDeviceName = Utils.findRequiredView(source, R.id.cv_3501_settings_device_name, "field 'cv3501SettingsDeviceName'");
        target.tvDeleteDevice = Utils.findRequiredView(source, R.id.tv_3501_settings_delete_device, "field 'tvDeleteDevice'");
        target.tv3501SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3501_settings_device_name, "field 'tv3501SettingsDeviceName'", TextView.class);
        // Each quantity gets the same six bindings in the order low switch, high switch, low seek
        // bar, high seek bar; the matching tip texts follow further down.
        target.sb3501OxygentLow = Utils.findRequiredViewAsType(source, R.id.sb_3501_oxygent_low, "field 'sb3501OxygentLow'", SwitchButton.class);
        // The field name and the id name differ in wording here; the binding links them only
        // through this line.
        target.sb3501OxygentHigh = Utils.findRequiredViewAsType(source, R.id.sb_3501_oxy_high, "field 'sb3501OxygentHigh'", SwitchButton.class);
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
        // Kept as plain View like the other rows, while the matching text for this row is bound
        // separately below.
        target.rl3501SettingsSaveInterval = Utils.findRequiredView(source, R.id.rl_3501_settings_save_interval, "field 'rl3501SettingsSaveInterval'");
        target.tv3501Calibrate = Utils.findRequiredView(source, R.id.tv_3501_calibrate, "field 'tv3501Calibrate'");
        // One tip text per seek bar, in the same low then high order for oxygen, air pressure and
        // altitude.
        target.tv3501OxyLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_oxy_low_tip_value, "field 'tv3501OxyLowTipValue'", TextView.class);
        target.tv3501OxyHighTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_oxy_high_tip_value, "field 'tv3501OxyHighTipValue'", TextView.class);
        target.tv3501AirPressureLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_air_pressure_low_tip_value, "field 'tv3501AirPressureLowTipValue'", TextView.class);
        target.tv3501AirPressureHighTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_air_pressure_high_tip_value, "field 'tv3501AirPressureHighTipValue'", TextView.class);
        target.tv3501AltitudeLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_altitude_low_tip_value, "field 'tv3501AltitudeLowTipValue'", TextView.class);
        target.tv3501AltitudeHighTipValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_altitude_high_tip_value, "field 'tv3501AltitudeHighTipValue'", TextView.class);
        target.tv3501SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_3501_settings_save_interval, "field 'tv3501SettingsSaveInterval'", TextView.class);
        target.tv3501SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_3501_settings_save_days, "field 'tv3501SettingsSaveDays'", TextView.class);
        // Last lookup; an exception in any earlier one leaves this and the remaining fields
        // unassigned.
        target.mLl3501LocationManager = Utils.findRequiredView(source, R.id.ll_3501_location_manager, "field 'mLl3501LocationManager'");
    }

    /**
     * Overrides must call this implementation so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device3501SettingsFragment target = this.target;
        // Fails fast when the bindings were already released instead of clearing an unrelated
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder lets go of the fragment first; the local variable is used to null its fields.
        this.target = null;

        // Resets exactly the fields set in the constructor, so the views can be released along
        // with the layout.
        target.product3501Info = null;
        target.cv3501SettingsDeviceName = null;
        target.tvDeleteDevice = null;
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
    }
}

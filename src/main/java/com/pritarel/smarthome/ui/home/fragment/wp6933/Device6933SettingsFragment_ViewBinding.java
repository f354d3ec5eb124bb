/*
 * Binds the settings screen's views into a Device6933SettingsFragment and later releases them. The
 * constructor looks up each view by resource id in the inflated source view and writes it straight
 * into the fragment's fields. unbind() reverses this by nulling the same fields, so the fragment
 * holds no views after its layout is gone. Because unbind() also clears its own target, the
 * binding can be released only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6933;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * Each lookup uses Utils.findRequiredView or findRequiredViewAsType, so any id that is absent from
 * the layout fails during construction instead of leaving a null field. The quoted "field '…'"
 * text names the fragment field that the failure message refers to.
 */
public class Device6933SettingsFragment_ViewBinding implements Unbinder {

    /**
     * This holds the fragment being bound. It is non-null from construction until the first
     * unbind(), and that null state is how a second unbind() is detected.
     */
    private Device6933SettingsFragment target;

    /**
     * This must run on the UI thread with the inflated layout root as source. Each call overwrites
     * the fragment's view fields, so calling it again with a new layout replaces every reference.
     */
    @UiThread
    public Device6933SettingsFragment_ViewBinding(Device6933SettingsFragment target, View source) {
        this.target = target;
        target.tv6933SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6933_settings_device_name, "field 'tv6933SettingsDeviceName'", TextView.class);
        target.tv6933Calibrate = Utils.findRequiredViewAsType(source, R.id.tv_6933_calibrate, "field 'tv6933Calibrate'", TextView.class);
        target.sb6933Alarm = Utils.findRequiredViewAsType(source, R.id.sb_6933_alarm, "field 'sb6933Alarm'", SwitchButton.class);
        target.sb6933HchoAlarm = Utils.findRequiredViewAsType(source, R.id.seekBar_6933_hcho_alarm, "field 'sb6933HchoAlarm'", SeekBar.class);
        target.tv6933HchoAlarmTip = Utils.findRequiredViewAsType(source, R.id.tv_6933_hcho_alarm_tip, "field 'tv6933HchoAlarmTip'", TextView.class);
        target.tv6933BackLight = Utils.findRequiredViewAsType(source, R.id.tv_6933_back_light, "field 'tv6933BackLight'", TextView.class);
        target.tv6933ShutdownTime = Utils.findRequiredViewAsType(source, R.id.tv_6933_shutdown_time, "field 'tv6933ShutdownTime'", TextView.class);
        target.tv6933MeasureSpeed = Utils.findRequiredViewAsType(source, R.id.tv_6933_measure_speed, "field 'tv6933MeasureSpeed'", TextView.class);
        target.tv6933ScreenLight = Utils.findRequiredViewAsType(source, R.id.tv_6933_screen_light, "field 'tv6933ScreenLight'", TextView.class);
        target.tv6933ResetFactory = Utils.findRequiredViewAsType(source, R.id.tv_6933_reset_factory, "field 'tv6933ResetFactory'", TextView.class);
        target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tvProductInfo'", TextView.class);
        target.tv6933DeleteDevice = Utils.findRequiredViewAsType(source, R.id.tv_6933_settings_delete_device, "field 'tv6933DeleteDevice'", TextView.class);
        // Plain View lookups like this one need no cast. The field is used only as a container or
        // click target, so no typed lookup is done.
        target.edit6933DeviceNameParentView = Utils.findRequiredView(source, R.id.cv_6928_settings_device_name, "field 'edit6933DeviceNameParentView'");
        target.product6933Info = Utils.findRequiredView(source, R.id.cv_6933_settings_info, "field 'product6933Info'");
        target.fl6933BackLightView = Utils.findRequiredView(source, R.id.fl_6933_back_light, "field 'fl6933BackLightView'");
        target.fl6933MeasureSpeedView = Utils.findRequiredView(source, R.id.fl_6933_measure_speed, "field 'fl6933MeasureSpeedView'");
        target.fl6933FactorySettingView = Utils.findRequiredView(source, R.id.fl_6933_factory_setting, "field 'fl6933FactorySettingView'");
        target.rl6933ShutdownTimeView = Utils.findRequiredView(source, R.id.rl_6933_shutdown_time, "field 'rl6933ShutdownTimeView'");
        target.rl6933SettingsSaveInterval = Utils.findRequiredView(source, R.id.rl_6933_settings_save_interval, "field 'rl6933SettingsSaveInterval'");
        target.tv6933SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6933_settings_save_interval, "field 'tv6933SettingsSaveInterval'", TextView.class);
        target.tv6933SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_6933_settings_save_days, "field 'tv6933SettingsSaveDays'", TextView.class);
        target.mLl6933LocationManager = Utils.findRequiredView(source, R.id.ll_6933_location_manager, "field 'mLl6933LocationManager'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6933SettingsFragment target = this.target;
        // A second call throws IllegalStateException, because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a reentrant call during the clearing
        // also sees null and throws.
        this.target = null;

        // Every field set in the constructor is nulled here so the fragment keeps no references to
        // a destroyed view tree. A field added to the constructor must also be added to this list.
        target.tv6933SettingsDeviceName = null;
        target.tv6933Calibrate = null;
        target.sb6933Alarm = null;
        target.sb6933HchoAlarm = null;
        target.tv6933HchoAlarmTip = null;
        target.tv6933BackLight = null;
        target.tv6933ShutdownTime = null;
        target.tv6933MeasureSpeed = null;
        target.tv6933ScreenLight = null;
        target.tv6933ResetFactory = null;
        target.tvProductInfo = null;
        target.tv6933DeleteDevice = null;
        target.edit6933DeviceNameParentView = null;
        target.product6933Info = null;
        target.fl6933BackLightView = null;
        target.fl6933MeasureSpeedView = null;
        target.fl6933FactorySettingView = null;
        target.rl6933ShutdownTimeView = null;
        target.rl6933SettingsSaveInterval = null;
        target.tv6933SettingsSaveInterval = null;
        target.tv6933SettingsSaveDays = null;
        target.mLl6933LocationManager = null;
    }
}

/*
 * Binds twenty-three views of the fragment's settings layout into fields of the fragment in a
 * single constructor pass, and unbind sets the same fields back to null. Some views are bound with
 * their concrete widget type, so the fragment can use them as text, switch or seek-bar widgets.
 * Others are plain View, used as containers that are only found, not cast. The binder's own
 * reference to the fragment decides whether unbind may run: it is set once on construction and
 * cleared on the first unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6933;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6933SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value means the fragment's fields have
     * already been cleared.
     */
    private Device6933SettingsFragment target;

    /**
     * Must be called on the main thread with source as the root view holding every id used below.
     * Each required lookup throws IllegalStateException if its id is missing, or if the view
     * cannot be cast to the requested class. Since the statements run top to bottom, one failure
     * leaves the remaining fields unset.
     */
    @UiThread
    public Device6933SettingsFragment_ViewBinding(Device6933SettingsFragment target, View source) {
        this.target = target;

        target.tv6933SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6933_settings_device_name, "field 'tv6933SettingsDeviceName'", TextView.class);
        target.tv6933Calibrate = Utils.findRequiredViewAsType(source, R.id.tv_6933_calibrate, "field 'tv6933Calibrate'", TextView.class);
        // Two similarly prefixed fields hold different widgets: this one must be the app's
        // SwitchButton, the next an Android SeekBar. A layout swap between them fails the typed
        // lookup.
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
        // From here on, most entries are bound as plain View. Any widget type with the id is
        // accepted and only its existence is enforced. The text views for the save interval and
        // save days are the exceptions and are typed.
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
        target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    }

    /**
     * Subclasses overriding this must call it, per CallSuper. Calling it twice throws, because the
     * first call leaves the target null.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device6933SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binder's reference before clearing the fields means the check above fails on
        // any later call.
        this.target = null;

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
        target.mLlSettingsDeviceShared = null;
    }
}

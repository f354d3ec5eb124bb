/*
 * Connects the settings fragment to its inflated layout. The constructor copies the device-name,
 * distance and threshold texts, three SwitchButtons with their SeekBars, a move-report switch,
 * save controls and two container views into the fragment's fields. It also loads the temperature
 * and humidity unit strings from resources. unbind nulls every view field but keeps the strings.
 * The target is dropped on the first unbind, so a second call throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device8215SettingsFragment_ViewBinding implements Unbinder {
    private Device8215SettingsFragment target;

    @UiThread
    public Device8215SettingsFragment_ViewBinding(Device8215SettingsFragment target, View source) {
        this.target = target;

        // Each typed lookup fails with the quoted field text if the id is absent or the view is
        // not the stated class, so any layout change must keep these ids and types.
        target.tvPhotoSettingDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_photo_settings_device_name, "field 'tvPhotoSettingDeviceName'", TextView.class);
        target.cvPhotoSettingDeviceWifi = Utils.findRequiredViewAsType(source, R.id.cv_photo_settings_device_wifi, "field 'cvPhotoSettingDeviceWifi'", CardView.class);
        target.tvPhotoSettingDistance = Utils.findRequiredViewAsType(source, R.id.tv_photo_settings_distance, "field 'tvPhotoSettingDistance'", TextView.class);
        target.tvSettingHumidification = Utils.findRequiredViewAsType(source, R.id.tv_settings_humidification, "field 'tvSettingHumidification'", TextView.class);
        target.tvSettingHighTemperature = Utils.findRequiredViewAsType(source, R.id.tv_settings_high_temperature, "field 'tvSettingHighTemperature'", TextView.class);
        target.tvSettingLowerTemperature = Utils.findRequiredViewAsType(source, R.id.tv_settings_lower_temperature, "field 'tvSettingLowerTemperature'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_8215_save, "field 'tvSave'", TextView.class);
        // SwitchButton is the app's own view class, so the view under each swb id must be that
        // class or a subclass.
        target.swbHumidification = Utils.findRequiredViewAsType(source, R.id.swb_settings_humidification, "field 'swbHumidification'", SwitchButton.class);
        target.swbHighTemperature = Utils.findRequiredViewAsType(source, R.id.swb_settings_high_temperature, "field 'swbHighTemperature'", SwitchButton.class);
        target.swbLowerTemperature = Utils.findRequiredViewAsType(source, R.id.swb_settings_lower_temperature, "field 'swbLowerTemperature'", SwitchButton.class);
        target.swbSetMoveReport = Utils.findRequiredViewAsType(source, R.id.swb_settings_move_report, "field 'swbSetMoveReport'", SwitchButton.class);
        target.skbHumidification = Utils.findRequiredViewAsType(source, R.id.skb_settings_humidification, "field 'skbHumidification'", SeekBar.class);
        target.skbHighTemperature = Utils.findRequiredViewAsType(source, R.id.skb_settings_high_temperature, "field 'skbHighTemperature'", SeekBar.class);
        target.skbLowerTemperature = Utils.findRequiredViewAsType(source, R.id.skb_settings_lower_temperature, "field 'skbLowerTemperature'", SeekBar.class);
        target.tv8215SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_8215_settings_save_interval, "field 'tv8215SettingsSaveInterval'", TextView.class);
        target.tv8215SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_8215_settings_save_days, "field 'tv8215SettingsSaveDays'", TextView.class);
        // These two use findRequiredView without a type, so the fields take a plain View and any
        // view class under these ids passes.
        target.mCv8215SettingsInfo = Utils.findRequiredView(source, R.id.cv_8215_settings_info, "field 'mCv8215SettingsInfo'");
        target.mLl8215LocationManager = Utils.findRequiredView(source, R.id.ll_8215_location_manager, "field 'mLl8215LocationManager'");

        // Resolved through the view's context, so the strings follow that context's configuration
        // at bind time.
        Resources res = source.getContext().getResources();
        target.unitTemp = res.getString(R.string.unit_temperature);
        target.unitHum = res.getString(R.string.unit_humidity);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target into a local before nulling the member lets the clears below run while the
        // guard already blocks a repeat unbind.
        Device8215SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set in the constructor is nulled here, and unitTemp and unitHum are
        // left alone.
        target.tvPhotoSettingDeviceName = null;
        target.cvPhotoSettingDeviceWifi = null;
        target.tvPhotoSettingDistance = null;
        target.tvSettingHumidification = null;
        target.tvSettingHighTemperature = null;
        target.tvSettingLowerTemperature = null;
        target.tvSave = null;
        target.swbHumidification = null;
        target.swbHighTemperature = null;
        target.swbLowerTemperature = null;
        target.swbSetMoveReport = null;
        target.skbHumidification = null;
        target.skbHighTemperature = null;
        target.skbLowerTemperature = null;
        target.tv8215SettingsSaveInterval = null;
        target.tv8215SettingsSaveDays = null;
        target.mCv8215SettingsInfo = null;
        target.mLl8215LocationManager = null;
    }
}

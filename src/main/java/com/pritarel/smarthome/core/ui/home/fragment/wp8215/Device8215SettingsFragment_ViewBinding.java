/*
 * Connects the views of the 8215 settings screen to Device8215SettingsFragment and loads the
 * temperature and humidity unit strings for it. The constructor finds twenty views by id in the
 * content view and assigns each to a fragment field. Three of these lookups return a plain View
 * with no class check. The constructor then reads the two strings from that view's context
 * resources. unbind may run only once; it nulls the twenty view fields and keeps the strings.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8215SettingsFragment_ViewBinding implements Unbinder
{
    private Device8215SettingsFragment boundFragment;
    
    @UiThread
    public Device8215SettingsFragment_ViewBinding(final Device8215SettingsFragment boundFragment, final View contentView) {
        this.boundFragment = boundFragment;
        boundFragment.tvPhotoSettingDeviceName = Utils.findRequiredViewAsType(contentView, R.id.tv_photo_settings_device_name, "field 'tvPhotoSettingDeviceName'", TextView.class);
        boundFragment.cvPhotoSettingDeviceWifi = Utils.findRequiredViewAsType(contentView, R.id.cv_photo_settings_device_wifi, "field 'cvPhotoSettingDeviceWifi'", CardView.class);
        boundFragment.tvPhotoSettingDistance = Utils.findRequiredViewAsType(contentView, R.id.tv_photo_settings_distance, "field 'tvPhotoSettingDistance'", TextView.class);
        // The humidification, high-temperature and low-temperature thresholds each have a label
        // here, a switch below and a seek bar further down, all matched by id. All nine views are
        // required, so removing any one from the layout makes binding throw.
        boundFragment.tvSettingHumidification = Utils.findRequiredViewAsType(contentView, R.id.tv_settings_humidification, "field 'tvSettingHumidification'", TextView.class);
        boundFragment.tvSettingHighTemperature = Utils.findRequiredViewAsType(contentView, R.id.tv_settings_high_temperature, "field 'tvSettingHighTemperature'", TextView.class);
        boundFragment.tvSettingLowerTemperature = Utils.findRequiredViewAsType(contentView, R.id.tv_settings_lower_temperature, "field 'tvSettingLowerTemperature'", TextView.class);
        boundFragment.tvSave = Utils.findRequiredViewAsType(contentView, R.id.tv_8215_save, "field 'tvSave'", TextView.class);
        boundFragment.swbHumidification = Utils.findRequiredViewAsType(contentView, R.id.swb_settings_humidification, "field 'swbHumidification'", SwitchButton.class);
        boundFragment.swbHighTemperature = Utils.findRequiredViewAsType(contentView, R.id.swb_settings_high_temperature, "field 'swbHighTemperature'", SwitchButton.class);
        boundFragment.swbLowerTemperature = Utils.findRequiredViewAsType(contentView, R.id.swb_settings_lower_temperature, "field 'swbLowerTemperature'", SwitchButton.class);
        // The movement-report switch has no matching label or seek bar among these bindings.
        boundFragment.swbSetMoveReport = Utils.findRequiredViewAsType(contentView, R.id.swb_settings_move_report, "field 'swbSetMoveReport'", SwitchButton.class);
        boundFragment.skbHumidification = Utils.findRequiredViewAsType(contentView, R.id.skb_settings_humidification, "field 'skbHumidification'", SeekBar.class);
        boundFragment.skbHighTemperature = Utils.findRequiredViewAsType(contentView, R.id.skb_settings_high_temperature, "field 'skbHighTemperature'", SeekBar.class);
        boundFragment.skbLowerTemperature = Utils.findRequiredViewAsType(contentView, R.id.skb_settings_lower_temperature, "field 'skbLowerTemperature'", SeekBar.class);
        boundFragment.tv8215SettingsSaveInterval = Utils.findRequiredViewAsType(contentView, R.id.tv_8215_settings_save_interval, "field 'tv8215SettingsSaveInterval'", TextView.class);
        boundFragment.tv8215SettingsSaveDays = Utils.findRequiredViewAsType(contentView, R.id.tv_8215_settings_save_days, "field 'tv8215SettingsSaveDays'", TextView.class);
        // This row, the next one and the sharing row below are bound as plain View. The layout may
        // use any view class for them; only a missing id throws.
        boundFragment.mCv8215SettingsInfo = Utils.findRequiredView(contentView, R.id.cv_8215_settings_info, "field 'mCv8215SettingsInfo'");
        boundFragment.mLl8215LocationManager = Utils.findRequiredView(contentView, R.id.ll_8215_location_manager, "field 'mLl8215LocationManager'");
        boundFragment.mTv8215SettingDelete = Utils.findRequiredViewAsType(contentView, R.id.tv_8215_settings_delete_device, "field 'mTv8215SettingDelete'", TextView.class);
        // The same ll_settings_device_shared id is also required by the 8136 settings binding, so
        // both settings layouts must define it.
        boundFragment.mLlSettingsDeviceShared = Utils.findRequiredView(contentView, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        // The strings are read only after every view lookup has succeeded, so a missing view
        // throws before any string is loaded.
        final Resources resources = contentView.getContext().getResources();
        boundFragment.unitTemp = resources.getString(R.string.unit_temperature);
        boundFragment.unitHum = resources.getString(R.string.unit_humidity);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final Device8215SettingsFragment boundFragment = this.boundFragment;
        // A second call to unbind stops here.
        if (boundFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundFragment = null;
        // The nulling order matches the constructor. The unit strings are left as loaded, because
        // only view fields are reset.
        boundFragment.tvPhotoSettingDeviceName = null;
        boundFragment.cvPhotoSettingDeviceWifi = null;
        boundFragment.tvPhotoSettingDistance = null;
        boundFragment.tvSettingHumidification = null;
        boundFragment.tvSettingHighTemperature = null;
        boundFragment.tvSettingLowerTemperature = null;
        boundFragment.tvSave = null;
        boundFragment.swbHumidification = null;
        boundFragment.swbHighTemperature = null;
        boundFragment.swbLowerTemperature = null;
        boundFragment.swbSetMoveReport = null;
        boundFragment.skbHumidification = null;
        boundFragment.skbHighTemperature = null;
        boundFragment.skbLowerTemperature = null;
        boundFragment.tv8215SettingsSaveInterval = null;
        boundFragment.tv8215SettingsSaveDays = null;
        boundFragment.mCv8215SettingsInfo = null;
        boundFragment.mLl8215LocationManager = null;
        boundFragment.mTv8215SettingDelete = null;
        boundFragment.mLlSettingsDeviceShared = null;
    }
}

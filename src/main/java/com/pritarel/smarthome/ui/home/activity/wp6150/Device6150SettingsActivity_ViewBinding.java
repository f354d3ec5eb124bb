/*
 * Binds the device settings screen's views to the activity's fields and clears them again, acting
 * as a ButterKnife Unbinder. The one-argument constructor searches from the window's decor view,
 * so the activity's layout must already be set. The two-argument form searches under any root it
 * is given. unbind works only once: it drops the activity reference first, so a second call
 * throws, and then nulls every bound field so the activity no longer holds the views after
 * teardown.
 */
package com.pritarel.smarthome.ui.home.activity.wp6150;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device6150SettingsActivity_ViewBinding implements Unbinder {
    private Device6150SettingsActivity target;

    @UiThread
    public Device6150SettingsActivity_ViewBinding(Device6150SettingsActivity target) {
        // Passes the decor view as the root so lookups cover the whole window; if the layout has
        // not been inflated yet, the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device6150SettingsActivity_ViewBinding(Device6150SettingsActivity target, View source) {
        this.target = target;

        // Each lookup is required. If the id is missing under source, or the view is not of the
        // given class, the library throws an error that names the quoted field, and none of the
        // fields after it get bound.
        target.tv6150SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_device_name, "field 'tv6150SettingsDeviceName'", TextView.class);
        target.swbHumidify = Utils.findRequiredViewAsType(source, R.id.swb_6150_settings_humidify, "field 'swbHumidify'", SwitchButton.class);
        target.skbHumidify = Utils.findRequiredViewAsType(source, R.id.skb_6150_settings_humidify, "field 'skbHumidify'", SeekBar.class);
        target.tvHumidify = Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_humidify, "field 'tvHumidify'", TextView.class);
        target.swbAnionPurify = Utils.findRequiredViewAsType(source, R.id.swb_6150_settings_anion_purify, "field 'swbAnionPurify'", SwitchButton.class);
        target.skbAnionPurify = Utils.findRequiredViewAsType(source, R.id.skb_6150_settings_anion_purify, "field 'skbAnionPurify'", SeekBar.class);
        target.tvAnionPurify = Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_anion_purify, "field 'tvAnionPurify'", TextView.class);
        target.swbBatteryLow = Utils.findRequiredViewAsType(source, R.id.swb_6150_settings_battery_low, "field 'swbBatteryLow'", SwitchButton.class);
        target.tvBatteryLow = Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_battery_low, "field 'tvBatteryLow'", TextView.class);
        target.tv6150SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_save_interval, "field 'tv6150SettingsSaveInterval'", TextView.class);
        target.tv6150SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_save_days, "field 'tv6150SettingsSaveDays'", TextView.class);
        target.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_6150_save, "field 'saveTv'", TextView.class);
        // This container is bound as a plain View with no class check, so any view type in the
        // layout is accepted.
        target.mLl6150LocationManager = Utils.findRequiredView(source, R.id.ll_6150_location_manager, "field 'mLl6150LocationManager'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6150SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes unbind single-use; the null check above
        // turns a repeat call into an IllegalStateException.
        this.target = null;

        target.tv6150SettingsDeviceName = null;
        target.swbHumidify = null;
        target.skbHumidify = null;
        target.tvHumidify = null;
        target.swbAnionPurify = null;
        target.skbAnionPurify = null;
        target.tvAnionPurify = null;
        target.swbBatteryLow = null;
        target.tvBatteryLow = null;
        target.tv6150SettingsSaveInterval = null;
        target.tv6150SettingsSaveDays = null;
        target.saveTv = null;
        target.mLl6150LocationManager = null;
    }
}

/*
 * Binds fifteen views of the 6150 settings screen onto Device6150SettingsActivity, and nulls all
 * fifteen on unbind. The humidify and anion purify settings each get a switch, a seek bar and a
 * label, and the battery-low setting gets a switch and a label. Text labels and three container
 * rows make up the rest. Lookups run top to bottom, and a missing or mistyped view throws at that
 * point.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6150;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6150SettingsActivity_ViewBinding implements Unbinder {
  private Device6150SettingsActivity target;

  @UiThread
  public Device6150SettingsActivity_ViewBinding(Device6150SettingsActivity target) {
    // Uses the window's decor view as the search root, so the settings layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6150SettingsActivity_ViewBinding(Device6150SettingsActivity target, View source) {
    this.target = target;

    target.tv6150SettingsDeviceName =
        Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_device_name, "field 'tv6150SettingsDeviceName'", TextView.class);
    // SwitchButton is the project's own control, so the view at this id must be that class. The
    // SeekBar and TextView lookups that follow use standard Android widgets.
    target.swbHumidify =
        Utils.findRequiredViewAsType(source, R.id.swb_6150_settings_humidify, "field 'swbHumidify'", SwitchButton.class);
    target.skbHumidify = Utils.findRequiredViewAsType(source, R.id.skb_6150_settings_humidify, "field 'skbHumidify'", SeekBar.class);
    target.tvHumidify = Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_humidify, "field 'tvHumidify'", TextView.class);
    target.swbAnionPurify =
        Utils.findRequiredViewAsType(source, R.id.swb_6150_settings_anion_purify, "field 'swbAnionPurify'", SwitchButton.class);
    target.skbAnionPurify =
        Utils.findRequiredViewAsType(source, R.id.skb_6150_settings_anion_purify, "field 'skbAnionPurify'", SeekBar.class);
    target.tvAnionPurify =
        Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_anion_purify, "field 'tvAnionPurify'", TextView.class);
    target.swbBatteryLow =
        Utils.findRequiredViewAsType(source, R.id.swb_6150_settings_battery_low, "field 'swbBatteryLow'", SwitchButton.class);
    target.tvBatteryLow =
        Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_battery_low, "field 'tvBatteryLow'", TextView.class);
    target.tv6150SettingsSaveInterval =
        Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_save_interval, "field 'tv6150SettingsSaveInterval'", TextView.class);
    target.tv6150SettingsSaveDays =
        Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_save_days, "field 'tv6150SettingsSaveDays'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_6150_save, "field 'saveTv'", TextView.class);
    // mLl6150LocationManager and mLlSettingsDeviceShared use findRequiredView with no cast, so
    // these two fields accept any View type, unlike the thirteen typed lookups.
    target.mLl6150LocationManager = Utils.findRequiredView(source, R.id.ll_6150_location_manager, "field 'mLl6150LocationManager'");
    target.mTv6150SettingDelete =
        Utils.findRequiredViewAsType(source, R.id.tv_6150_settings_delete_device, "field 'mTv6150SettingDelete'", TextView.class);
    target.mLlSettingsDeviceShared =
        Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6150SettingsActivity target = this.target;
    if (target == null) {
      // This is thrown on a second unbind, because the first call already set target to null just
      // below.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is dropped before the activity's fields are reset, so the binding no
    // longer points at the activity even while it clears them.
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
    target.mTv6150SettingDelete = null;
    target.mLlSettingsDeviceShared = null;
  }
}

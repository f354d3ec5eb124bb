/*
 * Connects the views of Device3931SettingsFragment's layout to its @BindView fields and clears
 * them again, as a ButterKnife Unbinder. The constructor looks each view up by id under the root
 * and writes it into the fragment. unbind nulls those fields and its own target, so a second
 * unbind throws.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * 3931设置
 */
public class Device3931SettingsFragment_ViewBinding implements Unbinder {
  private Device3931SettingsFragment target;

  @UiThread
  public Device3931SettingsFragment_ViewBinding(Device3931SettingsFragment target, View source) {
    this.target = target;

    target.tv3931SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_device_name, "field 'tv3931SettingsDeviceName'", TextView.class);
    target.tv3931SettingsUvDisinfectionDuration = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_uv_disinfection_duration, "field 'tv3931SettingsUvDisinfectionDuration'", TextView.class);
    target.swb3931SettingsAnionPurificationOpen = Utils.findRequiredViewAsType(source, R.id.swb_3931_settings_anion_purification_open, "field 'swb3931SettingsAnionPurificationOpen'", SwitchButton.class);
    target.tv3931SettingsAnionPurificationDuration = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_anion_purification_duration, "field 'tv3931SettingsAnionPurificationDuration'", TextView.class);
    target.tv3931SettingsTvocWorkingInterval = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_tvoc_working_interval, "field 'tv3931SettingsTvocWorkingInterval'", TextView.class);
    // These two fields are declared as plain View, so only the presence of the id is required, not
    // a particular view class.
    target.mCv3931SettingsInfo = Utils.findRequiredView(source, R.id.cv_3931_settings_info, "field 'mCv3931SettingsInfo'");
    target.mLl3931LocationManager = Utils.findRequiredView(source, R.id.ll_3931_location_manager, "field 'mLl3931LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, leaving the fragment without references to the old
    // layout's views.
    target.tv3931SettingsDeviceName = null;
    target.tv3931SettingsUvDisinfectionDuration = null;
    target.swb3931SettingsAnionPurificationOpen = null;
    target.tv3931SettingsAnionPurificationDuration = null;
    target.tv3931SettingsTvocWorkingInterval = null;
    target.mCv3931SettingsInfo = null;
    target.mLl3931LocationManager = null;
  }
}

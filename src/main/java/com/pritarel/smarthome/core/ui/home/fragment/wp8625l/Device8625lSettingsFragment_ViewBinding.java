/*
 * Looks up nine views of a Device8625lSettingsFragment in an inflated layout, stores them in the
 * fragment's fields, and releases them in unbind. Fields bound by findRequiredView get a plain
 * View with no type check, while findRequiredViewAsType also checks the class. Both fail with
 * IllegalStateException when the id is absent, so a layout missing any of these ids cannot be
 * bound at all.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625l;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8625lSettingsFragment_ViewBinding implements Unbinder {
  private Device8625lSettingsFragment device8625lSettingsFragment;

  @UiThread
  public Device8625lSettingsFragment_ViewBinding(
      Device8625lSettingsFragment device8625lSettingsFragment, View source) {
    this.device8625lSettingsFragment = device8625lSettingsFragment;
    device8625lSettingsFragment.mTv8625lSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8625l_settings_name, "field 'mTv8625lSettingsName'", TextView.class);
    device8625lSettingsFragment.mTv8625lSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8625l_settings_delete, "field 'mTv8625lSettingDelete'", TextView.class);
    // Only existence is checked here, so the target field receives the view as a plain View.
    device8625lSettingsFragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    device8625lSettingsFragment.mSwb8625lSetLightAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8625l_set_light_appoint, "field 'mSwb8625lSetLightAppoint'", SwitchButton.class);
    device8625lSettingsFragment.mLl8625lSetLightAppoint = Utils.findRequiredView(source, R.id.ll_8625l_set_light_appoint, "field 'mLl8625lSetLightAppoint'");
    device8625lSettingsFragment.mTv8625lSetLightAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8625l_set_light_appoint_count, "field 'mTv8625lSetLightAppointCount'", TextView.class);
    device8625lSettingsFragment.mLlSceneSettingChannelMode = Utils.findRequiredView(source, R.id.ll_scene_setting_channel_mode, "field 'mLlSceneSettingChannelMode'");
    device8625lSettingsFragment.mTvSceneSettingResetColor = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_reset_color, "field 'mTvSceneSettingResetColor'", TextView.class);
    device8625lSettingsFragment.mTvSceneSettingChannelMode = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_channel_mode, "field 'mTvSceneSettingChannelMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before the views are cleared, so a second unbind
    // call fails fast instead of silently repeating. After this the fragment must not use any of
    // the nine fields until it is bound again.
    Device8625lSettingsFragment target = device8625lSettingsFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    device8625lSettingsFragment = null;

    // Dropping each reference lets the views be collected while the fragment instance lives on.
    target.mTv8625lSettingsName = null;
    target.mTv8625lSettingDelete = null;
    target.mLlSettingsDeviceShared = null;
    target.mSwb8625lSetLightAppoint = null;
    target.mLl8625lSetLightAppoint = null;
    target.mTv8625lSetLightAppointCount = null;
    target.mLlSceneSettingChannelMode = null;
    target.mTvSceneSettingResetColor = null;
    target.mTvSceneSettingChannelMode = null;
  }
}

/*
 * Binds a LightSettingsFragment to its layout: the light's name and icon, an appointment
 * SwitchButton with its row and count label, and the scene channel-mode row with its reset-colour
 * and mode labels. The constructor stores each view from source in the fragment, and unbind clears
 * them, so the fields are usable only between the two calls.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class LightSettingsFragment_ViewBinding implements Unbinder {

  private LightSettingsFragment lightSettingsFragment;

  @UiThread
  public LightSettingsFragment_ViewBinding(LightSettingsFragment target, View source) {
    // Lookups that give a class throw if the view found is of another type, and every lookup
    // throws if the id is missing.
    this.lightSettingsFragment = target;
    target.tvDevice8626LightName = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_light_name, "field 'tvDevice8626LightName'", TextView.class);
    target.ivDevice8626LightIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_8626_light_icon, "field 'ivDevice8626LightIcon'", ImageView.class);
    target.mSwb8621cSetLightAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8626_set_light_appoint, "field 'mSwb8621cSetLightAppoint'", SwitchButton.class);
    // The row is bound as a plain View, so no type is enforced for this id.
    target.mLl8621cSetLightAppoint = Utils.findRequiredView(source, R.id.ll_8626_set_light_appoint, "field 'mLl8621cSetLightAppoint'");
    target.mTv8621cSetLightAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_light_appoint_count, "field 'mTv8621cSetLightAppointCount'", TextView.class);
    // Like the appointment row, this is bound without a type check.
    target.mLlSceneSettingChannelMode = Utils.findRequiredView(source, R.id.ll_scene_setting_channel_mode, "field 'mLlSceneSettingChannelMode'");
    target.mTvSceneSettingResetColor = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_reset_color, "field 'mTvSceneSettingResetColor'", TextView.class);
    target.mTvSceneSettingChannelMode = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_channel_mode, "field 'mTvSceneSettingChannelMode'", TextView.class);
  }

  /**
   * Clearing the stored fragment first makes a second call throw. All eight fields set in the
   * constructor are then nulled, so a new field needs a line in both methods.
   */
  @Override
  @CallSuper
  public void unbind() {
    LightSettingsFragment target = this.lightSettingsFragment;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.lightSettingsFragment = null;

    target.tvDevice8626LightName = null;
    target.ivDevice8626LightIcon = null;
    target.mSwb8621cSetLightAppoint = null;
    target.mLl8621cSetLightAppoint = null;
    target.mTv8621cSetLightAppointCount = null;
    target.mLlSceneSettingChannelMode = null;
    target.mTvSceneSettingResetColor = null;
    target.mTvSceneSettingChannelMode = null;
  }
}

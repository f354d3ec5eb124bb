/*
 * Binds the light settings screen into a LightSettingsFragment. It covers a name label and an
 * icon, an appoint switch with its row and count label, and a channel-mode row with its label plus
 * a reset-color label. The constructor assigns eight fields, two of them through the untyped
 * lookup, and unbind nulls all eight and may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
  private LightSettingsFragment target;

  @UiThread
  public LightSettingsFragment_ViewBinding(LightSettingsFragment target, View source) {
    this.target = target;

    target.tvDevice8626LightName = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_light_name, "field 'tvDevice8626LightName'", TextView.class);
    target.ivDevice8626LightIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_8626_light_icon, "field 'ivDevice8626LightIcon'", ImageView.class);
    target.mSwb8626SetLightAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8626_set_light_appoint, "field 'mSwb8626SetLightAppoint'", SwitchButton.class);
    // findRequiredView returns a plain View, so this row and mLlSceneSettingChannelMode are
    // accepted whatever view class sits at the id; only an absent id fails.
    target.mLl8626SetLightAppoint = Utils.findRequiredView(source, R.id.ll_8626_set_light_appoint, "field 'mLl8626SetLightAppoint'");
    target.mTv8626SetLightAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_light_appoint_count, "field 'mTv8626SetLightAppointCount'", TextView.class);
    target.mLlSceneSettingChannelMode = Utils.findRequiredView(source, R.id.ll_scene_setting_channel_mode, "field 'mLlSceneSettingChannelMode'");
    target.mTvSceneSettingResetColor = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_reset_color, "field 'mTvSceneSettingResetColor'", TextView.class);
    target.mTvSceneSettingChannelMode = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_channel_mode, "field 'mTvSceneSettingChannelMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below, after this.target is
    // cleared to mark the binding as spent.
    LightSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevice8626LightName = null;
    target.ivDevice8626LightIcon = null;
    target.mSwb8626SetLightAppoint = null;
    target.mLl8626SetLightAppoint = null;
    target.mTv8626SetLightAppointCount = null;
    target.mLlSceneSettingChannelMode = null;
    target.mTvSceneSettingResetColor = null;
    target.mTvSceneSettingChannelMode = null;
  }
}

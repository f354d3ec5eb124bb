/*
 * Binds a LightSettingsFragment to nine views of its layout, among them a name card, an icon, a
 * switch, a count label and the reset-color and channel-mode texts, and drops them in unbind.
 * Seven lookups cast to a concrete widget class. The two containers are fetched as plain View, so
 * the fragment can call only View methods on them unless it casts them itself.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class LightSettingsFragment_ViewBinding implements Unbinder {
  private LightSettingsFragment target;

  @UiThread
  public LightSettingsFragment_ViewBinding(LightSettingsFragment target, View source) {
    this.target = target;

    target.cvDevice8626LightName = Utils.findRequiredViewAsType(source, R.id.cv_device_8626_light_name, "field 'cvDevice8626LightName'", CardView.class);
    target.tvDevice8626LightName = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_light_name, "field 'tvDevice8626LightName'", TextView.class);
    target.ivDevice8626LightIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_8626_light_icon, "field 'ivDevice8626LightIcon'", ImageView.class);
    // SwitchButton is the project's own widget class, so the layout must use that class, not a
    // platform switch, under this id.
    target.mSwb8626SetLightAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8626_set_light_appoint, "field 'mSwb8626SetLightAppoint'", SwitchButton.class);
    // findRequiredView skips the type check, so any view class under this id is accepted, but a
    // missing id still throws.
    target.mLl8626SetLightAppoint = Utils.findRequiredView(source, R.id.ll_8626_set_light_appoint, "field 'mLl8626SetLightAppoint'");
    target.mTv8626SetLightAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_light_appoint_count, "field 'mTv8626SetLightAppointCount'", TextView.class);
    // This is the same untyped lookup, so the matching field only has to accept a View.
    target.mLlSceneSettingChannelMode = Utils.findRequiredView(source, R.id.ll_scene_setting_channel_mode, "field 'mLlSceneSettingChannelMode'");
    target.mTvSceneSettingResetColor = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_reset_color, "field 'mTvSceneSettingResetColor'", TextView.class);
    target.mTvSceneSettingChannelMode = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_channel_mode, "field 'mTvSceneSettingChannelMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightSettingsFragment target = this.target;
    // Throws on the second call, because target is cleared right after the first check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nine fields that the constructor set, one for one.
    target.cvDevice8626LightName = null;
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

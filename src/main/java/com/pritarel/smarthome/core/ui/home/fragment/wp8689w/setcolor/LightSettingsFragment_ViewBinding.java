/*
 * Binds nine LightSettingsFragment fields to views under a root View and nulls them on unbind.
 * They are a name CardView and TextView, an icon ImageView, an appoint SwitchButton, row and count
 * TextView, a channel mode row and TextView, and a reset color TextView. Binding needs every id
 * present, and unbind may run once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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

    // Each lookup throws IllegalStateException with the quoted field name when its id is missing
    // or the view is not the named class.
    target.cvDevice8626LightName = Utils.findRequiredViewAsType(source, R.id.cv_device_8626_light_name, "field 'cvDevice8626LightName'", CardView.class);
    target.tvDevice8626LightName = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_light_name, "field 'tvDevice8626LightName'", TextView.class);
    target.ivDevice8626LightIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_8626_light_icon, "field 'ivDevice8626LightIcon'", ImageView.class);
    target.mSwb8626SetLightAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8626_set_light_appoint, "field 'mSwb8626SetLightAppoint'", SwitchButton.class);
    // findRequiredView checks only that the id exists and returns a plain View, so the two row
    // fields bound this way get no class check.
    target.mLl8626SetLightAppoint = Utils.findRequiredView(source, R.id.ll_8626_set_light_appoint, "field 'mLl8626SetLightAppoint'");
    target.mTv8626SetLightAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_light_appoint_count, "field 'mTv8626SetLightAppointCount'", TextView.class);
    target.mLlSceneSettingChannelMode = Utils.findRequiredView(source, R.id.ll_scene_setting_channel_mode, "field 'mLlSceneSettingChannelMode'");
    target.mTvSceneSettingResetColor = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_reset_color, "field 'mTvSceneSettingResetColor'", TextView.class);
    target.mTvSceneSettingChannelMode = Utils.findRequiredViewAsType(source, R.id.tv_scene_setting_channel_mode, "field 'mTvSceneSettingChannelMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightSettingsFragment target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the nine fields drops the fragment's hold on these views; any of them read after
    // unbind is null.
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

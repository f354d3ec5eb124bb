/*
 * Binds the fragment's five view fields to views found by id under the given root, and clears them
 * again on unbind. The constructor must run before the fields are used; unbind nulls both the
 * fields and the stored target.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1320;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device1320SettingsFragment_ViewBinding implements Unbinder {
  private Device1320SettingsFragment target;

  @UiThread
  public Device1320SettingsFragment_ViewBinding(Device1320SettingsFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.tv1320SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_1320_settings_device_name, "field 'tv1320SettingsDeviceName'", TextView.class);
    // The switch field is bound to the id swb_3918_settings_push_timing.
    target.swb1320SettingsPush = Utils.findRequiredViewAsType(source, R.id.swb_3918_settings_push_timing, "field 'swb1320SettingsPush'", SwitchButton.class);
    target.rv1320SettingsPushTiming = Utils.findRequiredViewAsType(source, R.id.rv_1320_settings_push_timing, "field 'rv1320SettingsPushTiming'", RecyclerView.class);
    target.mCv1320SettingsInfo = Utils.findRequiredView(source, R.id.cv_1320_settings_info, "field 'mCv1320SettingsInfo'");
    target.mLl1320LocationManager = Utils.findRequiredView(source, R.id.ll_1320_location_manager, "field 'mLl1320LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1320SettingsFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1320SettingsDeviceName = null;
    target.swb1320SettingsPush = null;
    target.rv1320SettingsPushTiming = null;
    target.mCv1320SettingsInfo = null;
    target.mLl1320LocationManager = null;
  }
}

/*
 * Binds the four interval-setting views, one SwitchButton and three TextViews, from source into
 * the fragment's fields and clears them in unbind. The constructor must run first. unbind may run
 * only once, because a second call finds the target null and throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8621hSetIntervalFragment_ViewBinding implements Unbinder {
  private Device8621hSetIntervalFragment target;

  @UiThread
  public Device8621hSetIntervalFragment_ViewBinding(Device8621hSetIntervalFragment target, View source) {
    this.target = target;

    // Device8621cSettingsFragment_ViewBinding also looks up all four of these ids, each with the
    // same view class. A layout change to any of them touches both fragments.
    target.sb8621WifiSettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621WifiSettingsInterval'", SwitchButton.class);
    target.tv8621WifiSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'tv8621WifiSettingsIntervalTime'", TextView.class);
    target.tv8621WifiSettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'tv8621WifiSettingsIntervalFre'", TextView.class);
    target.tv8621WifiSettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'tv8621WifiSettingsIntervalDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621hSetIntervalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb8621WifiSettingsInterval = null;
    target.tv8621WifiSettingsIntervalTime = null;
    target.tv8621WifiSettingsIntervalFre = null;
    target.tv8621WifiSettingsIntervalDuration = null;
  }
}

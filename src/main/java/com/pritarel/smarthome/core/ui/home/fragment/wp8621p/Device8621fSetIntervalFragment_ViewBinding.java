/*
 * Connects a fragment's switch and three text views to its fields by id, then clears them again on
 * unbind. The constructor runs on the UI thread with the inflated root view. unbind must follow it
 * exactly once, because a second call finds no target and throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8621fSetIntervalFragment_ViewBinding implements Unbinder {
  private Device8621fSetIntervalFragment target;

  @UiThread
  public Device8621fSetIntervalFragment_ViewBinding(Device8621fSetIntervalFragment target,
      View source) {
    this.target = target;

    // SwitchButton is a project view class, so the layout must declare that type (or a subclass)
    // at this id, or the cast check fails with IllegalStateException.
    target.sb8621WifiSettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621WifiSettingsInterval'", SwitchButton.class);
    target.tv8621WifiSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'tv8621WifiSettingsIntervalTime'", TextView.class);
    target.tv8621WifiSettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'tv8621WifiSettingsIntervalFre'", TextView.class);
    target.tv8621WifiSettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'tv8621WifiSettingsIntervalDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621fSetIntervalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on these views once its layout is gone, so
    // reading them after unbind yields null rather than a detached view.
    target.sb8621WifiSettingsInterval = null;
    target.tv8621WifiSettingsIntervalTime = null;
    target.tv8621WifiSettingsIntervalFre = null;
    target.tv8621WifiSettingsIntervalDuration = null;
  }
}

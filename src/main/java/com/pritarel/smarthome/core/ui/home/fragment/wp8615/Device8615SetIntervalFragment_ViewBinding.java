/*
 * Binds an interval switch and three labels for interval time, frequency and duration into the
 * fragment, and clears them on unbind. The constructor runs on the UI thread once the layout
 * holding these ids is inflated.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8615SetIntervalFragment_ViewBinding implements Unbinder {
  private Device8615SetIntervalFragment target;

  @UiThread
  public Device8615SetIntervalFragment_ViewBinding(Device8615SetIntervalFragment target,
      View source) {
    this.target = target;

    // SwitchButton is the app's own widget class; the type check requires the layout to use that
    // class at this id.
    target.sb8621WifiSettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621WifiSettingsInterval'", SwitchButton.class);
    target.tv8621WifiSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'tv8621WifiSettingsIntervalTime'", TextView.class);
    target.tv8621WifiSettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'tv8621WifiSettingsIntervalFre'", TextView.class);
    target.tv8621WifiSettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'tv8621WifiSettingsIntervalDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8615SetIntervalFragment target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled so the fragment holds no view after unbind.
    target.sb8621WifiSettingsInterval = null;
    target.tv8621WifiSettingsIntervalTime = null;
    target.tv8621WifiSettingsIntervalFre = null;
    target.tv8621WifiSettingsIntervalDuration = null;
  }
}

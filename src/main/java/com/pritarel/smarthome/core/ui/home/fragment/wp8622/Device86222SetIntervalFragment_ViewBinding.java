/*
 * Binds the interval-settings controls, one SwitchButton toggle and three texts for time,
 * frequency and duration, to a fragment. unbind clears all four.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device86222SetIntervalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private Device86222SetIntervalFragment target;

  @UiThread
  public Device86222SetIntervalFragment_ViewBinding(Device86222SetIntervalFragment target,
      View source) {
    this.target = target;

    // SwitchButton comes from the app's own view package. The view at this id must be that class
    // or a subclass, or the lookup throws IllegalStateException.
    target.sb86222SettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_86222_settings_interval, "field 'sb86222SettingsInterval'", SwitchButton.class);
    target.tv86222SettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_86222_settings_interval_time, "field 'tv86222SettingsIntervalTime'", TextView.class);
    target.tv86222SettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_86222_settings_interval_fre, "field 'tv86222SettingsIntervalFre'", TextView.class);
    target.tv86222SettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_86222_settings_interval_duration, "field 'tv86222SettingsIntervalDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device86222SetIntervalFragment target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled, so the fragment holds no view references after unbind.
    target.sb86222SettingsInterval = null;
    target.tv86222SettingsIntervalTime = null;
    target.tv86222SettingsIntervalFre = null;
    target.tv86222SettingsIntervalDuration = null;
  }
}

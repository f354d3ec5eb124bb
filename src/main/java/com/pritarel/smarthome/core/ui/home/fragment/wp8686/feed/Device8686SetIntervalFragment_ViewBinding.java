/*
 * Binds one SwitchButton and three TextViews from a layout root into fields of a
 * Device8686SetIntervalFragment. unbind() sets those four fields back to null. Both steps go
 * through ButterKnife's Utils and Unbinder, and the unbind step is allowed only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8686SetIntervalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); it is the only state this class owns.
   */
  private Device8686SetIntervalFragment target;

  @UiThread
  public Device8686SetIntervalFragment_ViewBinding(Device8686SetIntervalFragment target,
      View source) {
    this.target = target;

    // The field must be a SwitchButton or a supertype of it. The view found under this id must be
    // that class, or the lookup throws.
    target.sb8621WifiSettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621WifiSettingsInterval'", SwitchButton.class);
    target.tv8621WifiSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'tv8621WifiSettingsIntervalTime'", TextView.class);
    target.tv8621WifiSettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'tv8621WifiSettingsIntervalFre'", TextView.class);
    target.tv8621WifiSettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'tv8621WifiSettingsIntervalDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686SetIntervalFragment target = this.target;
    // A null target means unbind() already ran, so the call fails instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb8621WifiSettingsInterval = null;
    target.tv8621WifiSettingsIntervalTime = null;
    target.tv8621WifiSettingsIntervalFre = null;
    // Only the four fields set in the constructor are cleared; nothing else in the fragment is
    // touched.
    target.tv8621WifiSettingsIntervalDuration = null;
  }
}

/*
 * Binds the interval settings views of Device8689wSetIntervalFragment, a SwitchButton and three
 * TextViews for time, frequency and duration, into its fields and clears them again in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8689wSetIntervalFragment_ViewBinding implements Unbinder {
  private Device8689wSetIntervalFragment target;

  @UiThread
  public Device8689wSetIntervalFragment_ViewBinding(Device8689wSetIntervalFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the ID is absent under source or the view is not
    // of the requested class; the quoted string only labels the field in that message.
    target.sb8621WifiSettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621WifiSettingsInterval'", SwitchButton.class);
    target.tv8621WifiSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'tv8621WifiSettingsIntervalTime'", TextView.class);
    target.tv8621WifiSettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'tv8621WifiSettingsIntervalFre'", TextView.class);
    target.tv8621WifiSettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'tv8621WifiSettingsIntervalDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wSetIntervalFragment target = this.target;
    // Only one unbind is allowed; target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment release the view tree it was bound to.
    target.sb8621WifiSettingsInterval = null;
    target.tv8621WifiSettingsIntervalTime = null;
    target.tv8621WifiSettingsIntervalFre = null;
    target.tv8621WifiSettingsIntervalDuration = null;
  }
}

/*
 * Fills the four interval-setting view fields of Device8618SetIntervalFragment from an inflated
 * layout, and empties them in unbind. The switch is cast to the project's SwitchButton and the
 * three values to TextView. A missing id or a view of the wrong class throws IllegalStateException
 * during construction. unbind checks the stored target, clears it, and then nulls the fields, so
 * it works only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8618SetIntervalFragment_ViewBinding implements Unbinder {
    private Device8618SetIntervalFragment target;

    @UiThread
    public Device8618SetIntervalFragment_ViewBinding(Device8618SetIntervalFragment target, View source) {
        this.target = target;

        // The Device8618SettingsFragment and Device8618TimingSettingsFragment bindings look up the
        // same four ids. Renaming one of these ids in the layout resources therefore affects all
        // three bindings.
        target.sb8621WifiSettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621WifiSettingsInterval'", SwitchButton.class);
        target.tv8621WifiSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'tv8621WifiSettingsIntervalTime'", TextView.class);
        target.tv8621WifiSettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'tv8621WifiSettingsIntervalFre'", TextView.class);
        target.tv8621WifiSettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'tv8621WifiSettingsIntervalDuration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8618SetIntervalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this instance stops referencing the fragment and any
        // repeated unbind throws above.
        this.target = null;
        target.sb8621WifiSettingsInterval = null;
        target.tv8621WifiSettingsIntervalTime = null;
        target.tv8621WifiSettingsIntervalFre = null;
        target.tv8621WifiSettingsIntervalDuration = null;
    }
}

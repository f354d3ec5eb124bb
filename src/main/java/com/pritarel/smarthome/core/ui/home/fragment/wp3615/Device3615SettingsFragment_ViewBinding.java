/*
 * Binds the name, sharing, delete, alarm count and alarm switch views of a
 * Device3615SettingsFragment to its five fields, and clears them again. The constructor looks each
 * view up by ID in the inflated root view and assigns it to the fragment. unbind nulls those five
 * fields and the fragment reference, so it can succeed only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3615;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3615SettingsFragment_ViewBinding implements Unbinder {
    private Device3615SettingsFragment settingsFragment;

    /**
     * Must run on the UI thread with source inflated. All five lookups are typed, so each ID must
     * exist and hold a view of the stated class, or binding throws.
     */
    @UiThread
    public Device3615SettingsFragment_ViewBinding(Device3615SettingsFragment settingsFragment, View source) {
        this.settingsFragment = settingsFragment;

        settingsFragment.tv3615SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_3615_settings_name, "field 'tv3615SettingsName'", TextView.class);
        // This lookup checks ll_settings_device_shared as a LinearLayout, unlike the plain View
        // lookups of the same ID in the 3516 bindings. Here the layout must supply a LinearLayout
        // under that ID.
        settingsFragment.llSettingsDeviceShared = Utils.findRequiredViewAsType(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'", LinearLayout.class);
        settingsFragment.tvDelete3615Settings = Utils.findRequiredViewAsType(source, R.id.tv_3615_settings_delete, "field 'tvDelete3615Settings'", TextView.class);
        settingsFragment.mTv3615AlarmCount = Utils.findRequiredViewAsType(source, R.id.tv_3615_settings_alarm_count, "field 'mTv3615AlarmCount'", TextView.class);
        // The view must be the app's SwitchButton class for this cast check to pass.
        settingsFragment.mSwb3615AlarmSwitch = Utils.findRequiredViewAsType(source, R.id.swb_3615_settings_alarm_switch, "field 'mSwb3615AlarmSwitch'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the stored fragment first makes a repeated unbind throw rather than clear fields
        // twice.
        Device3615SettingsFragment settingsFragment = this.settingsFragment;
        if (settingsFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.settingsFragment = null;

        // Clears the same five fields set in the constructor, so the fragment drops its references
        // to these views.
        settingsFragment.tv3615SettingsName = null;
        settingsFragment.llSettingsDeviceShared = null;
        settingsFragment.tvDelete3615Settings = null;
        settingsFragment.mTv3615AlarmCount = null;
        settingsFragment.mSwb3615AlarmSwitch = null;
    }
}

/*
 * Binds seven views of the device settings screen: a name label, the shared-device container, the
 * appointment switch, and the count, interval, days and delete labels. Each lookup checks that the
 * id exists and that the view's class fits the field, so a layout missing any of these ids makes
 * construction throw. Build the binding before the fields are used, and call unbind once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8216SettingsFragment_ViewBinding implements Unbinder {
    private Device8216SettingsFragment target;

    @UiThread
    public Device8216SettingsFragment_ViewBinding(Device8216SettingsFragment target, View source) {
        this.target = target;

        target.tv8216SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8216_settings_name, "field 'tv8216SettingsName'", TextView.class);
        target.llSettingsDeviceShared = Utils.findRequiredViewAsType(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'", LinearLayout.class);
        // SwitchButton is one of the app's own view classes, so the layout must declare that
        // class, or a subclass of it, under this id for the cast check to pass.
        target.swb8216SettingsAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8216_settings_appoint, "field 'swb8216SettingsAppoint'", SwitchButton.class);
        target.tv8216SettingsAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8216_settings_appoint_count, "field 'tv8216SettingsAppointCount'", TextView.class);
        target.tv8216SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_8216_settings_save_interval, "field 'tv8216SettingsSaveInterval'", TextView.class);
        target.tv8216SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_8216_settings_save_days, "field 'tv8216SettingsSaveDays'", TextView.class);
        target.tv8216SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8216_settings_delete, "field 'tv8216SettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // set to null.
        Device8216SettingsFragment target = this.target;
        if (target == null) {
            // A second unbind ends here, and the message tells the caller that this binding was
            // already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv8216SettingsName = null;
        target.llSettingsDeviceShared = null;
        target.swb8216SettingsAppoint = null;
        target.tv8216SettingsAppointCount = null;
        target.tv8216SettingsSaveInterval = null;
        target.tv8216SettingsSaveDays = null;
        target.tv8216SettingsDelete = null;
    }
}

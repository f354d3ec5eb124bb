/*
 * Pulls seven views of the device settings screen out of the root view into the fragment: the name
 * text, the shared-device row, the work-mode radio group, the timing card, the appointment switch,
 * the timing count text and the delete text. It sets them back to null on unbind. Every lookup is
 * required and typed, so each id must exist in the layout with the matching class or the
 * constructor throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8653SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind tests for null to refuse a second call.
     */
    private Device8653SettingsFragment target;

    @UiThread
    public Device8653SettingsFragment_ViewBinding(Device8653SettingsFragment target, View source) {
        this.target = target;

        target.tv8653NameSettings = Utils.findRequiredViewAsType(source, R.id.tv_8653_name_settings, "field 'tv8653NameSettings'", TextView.class);
        target.llSettingsDeviceShared = Utils.findRequiredViewAsType(source, R.id.ll_settings_device_shared, "field 'llSettingsDeviceShared'", LinearLayout.class);
        target.rg8653WorkMode = Utils.findRequiredViewAsType(source, R.id.rg_8653_work_mode, "field 'rg8653WorkMode'", RadioGroup.class);
        // The cast is to the androidx CardView, so the layout element with this id must be that
        // class or a subclass.
        target.cv8653WorkModeTiming = Utils.findRequiredViewAsType(source, R.id.cv_8653_work_mode_timing, "field 'cv8653WorkModeTiming'", CardView.class);
        target.swb8653WorkModeTimingAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8653_work_mode_timing_appoint, "field 'swb8653WorkModeTimingAppoint'", SwitchButton.class);
        target.tv8653SetWorkModeTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8653_set_work_mode_timing_count, "field 'tv8653SetWorkModeTimingCount'", TextView.class);
        target.tvDelete8653Settings = Utils.findRequiredViewAsType(source, R.id.tv_8653_delete_settings, "field 'tvDelete8653Settings'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8653SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same seven fields the constructor assigns, so none of them keeps a view
        // after unbind.
        target.tv8653NameSettings = null;
        target.llSettingsDeviceShared = null;
        target.rg8653WorkMode = null;
        target.cv8653WorkModeTiming = null;
        target.swb8653WorkModeTimingAppoint = null;
        target.tv8653SetWorkModeTimingCount = null;
        target.tvDelete8653Settings = null;
    }
}

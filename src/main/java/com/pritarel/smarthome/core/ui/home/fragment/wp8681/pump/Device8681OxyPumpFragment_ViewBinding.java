/*
 * Binds the oxygen-pump fragment's widgets to its fields by looking each one up by id in a root
 * view, and drops those references again on unbind. The constructor fills fourteen fields on the
 * fragment, and unbind sets the same fourteen back to null. The binding holds the fragment only
 * between these two calls, so unbind can run once; a second call throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8681OxyPumpFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind treats null as proof that it already
     * ran.
     */
    private Device8681OxyPumpFragment target;

    /**
     * Must run on the main thread. Source must contain every id below, because each lookup throws
     * IllegalStateException naming the quoted field when its id is absent or the view there has
     * another type.
     */
    @UiThread
    public Device8681OxyPumpFragment_ViewBinding(Device8681OxyPumpFragment target, View source) {
        this.target = target;

        // The quoted string only names the field in error messages and does not affect which view
        // is found.
        target.tv8681OxyPumpExternalPowerWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_8681_oxy_pump_external_power_work_time, "field 'tv8681OxyPumpExternalPowerWorkTime'", TextView.class);
        target.tv8681OxyPumpExternalPowerStopTime = Utils.findRequiredViewAsType(source, R.id.tv_8681_oxy_pump_external_power_stop_time, "field 'tv8681OxyPumpExternalPowerStopTime'", TextView.class);
        target.swb8681OxyPumpPowerOutage = Utils.findRequiredViewAsType(source, R.id.swb_8681_oxy_pump_power_outage, "field 'swb8681OxyPumpPowerOutage'", SwitchButton.class);
        target.rb8681OxyPumpExPowerWorkModeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8681_oxy_pumpp_external_power_work_mode_mode1, "field 'rb8681OxyPumpExPowerWorkModeMode1'", RadioButton.class);
        target.rb8681OxyPumpExPowerWorkModeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8681_oxy_pumpp_external_power_work_mode_mode2, "field 'rb8681OxyPumpExPowerWorkModeMode2'", RadioButton.class);
        target.rg8681OxyPumpExPowerWorkMode = Utils.findRequiredViewAsType(source, R.id.rg_8681_oxy_pumpp_external_power_work_mode, "field 'rg8681OxyPumpExPowerWorkMode'", RadioGroup.class);
        target.rb8681OxyPumpWorkModeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8681_oxy_pump_work_mode_mode1, "field 'rb8681OxyPumpWorkModeMode1'", RadioButton.class);
        target.rb8681OxyPumpWorkModeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8681_oxy_pump_work_mode_mode2, "field 'rb8681OxyPumpWorkModeMode2'", RadioButton.class);
        target.rg8681OxyPumpWorkMode = Utils.findRequiredViewAsType(source, R.id.rg_8681_oxy_pump_work_mode, "field 'rg8681OxyPumpWorkMode'", RadioGroup.class);
        target.tv8681OxyPumpWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_8681_oxy_pump_work_time, "field 'tv8681OxyPumpWorkTime'", TextView.class);
        target.tv8681OxyPumpStopTime = Utils.findRequiredViewAsType(source, R.id.tv_8681_oxy_pump_stop_time, "field 'tv8681OxyPumpStopTime'", TextView.class);
        // The two external-power time rows and the work-mode settings block are bound as plain
        // layouts, and only their layout class is checked.
        target.rlOxyPumpExPowerWorkModeMode1Settings = Utils.findRequiredViewAsType(source, R.id.rl_8681_oxy_pump_external_power_work_time, "field 'rlOxyPumpExPowerWorkModeMode1Settings'", RelativeLayout.class);
        target.rlOxyPumpExPowerWorkModeMode1SettingsStop = Utils.findRequiredViewAsType(source, R.id.rl_8681_oxy_pump_external_power_stop_time, "field 'rlOxyPumpExPowerWorkModeMode1SettingsStop'", RelativeLayout.class);
        target.llOxyPumpWorkModeMode1Settings = Utils.findRequiredViewAsType(source, R.id.ll_oxy_pump_work_mode_mode1_settings, "field 'llOxyPumpWorkModeMode1Settings'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8681OxyPumpFragment target = this.target;
        // A null target means unbind already ran, so a second call fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding counts as released from this point on.
        this.target = null;

        // All fourteen fields set in the constructor are nulled here, so the fragment stops
        // pointing at these views; a field added to one list must be added to the other.
        target.tv8681OxyPumpExternalPowerWorkTime = null;
        target.tv8681OxyPumpExternalPowerStopTime = null;
        target.swb8681OxyPumpPowerOutage = null;
        target.rb8681OxyPumpExPowerWorkModeMode1 = null;
        target.rb8681OxyPumpExPowerWorkModeMode2 = null;
        target.rg8681OxyPumpExPowerWorkMode = null;
        target.rb8681OxyPumpWorkModeMode1 = null;
        target.rb8681OxyPumpWorkModeMode2 = null;
        target.rg8681OxyPumpWorkMode = null;
        target.tv8681OxyPumpWorkTime = null;
        target.tv8681OxyPumpStopTime = null;
        target.rlOxyPumpExPowerWorkModeMode1Settings = null;
        target.rlOxyPumpExPowerWorkModeMode1SettingsStop = null;
        target.llOxyPumpWorkModeMode1Settings = null;
    }
}

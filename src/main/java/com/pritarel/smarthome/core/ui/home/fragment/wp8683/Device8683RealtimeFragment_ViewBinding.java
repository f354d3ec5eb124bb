/*
 * Attaches the realtime fragment's views to its fields. These are a title and connection icon, a
 * scrollable wave display, water temperature, OxyPump controls (including a card, a BubbleSeekBar
 * and a switch icon), light and heat icons and switches, and several status labels. The
 * constructor resolves twenty-four ids under source one by one. unbind clears the fragment
 * reference and nulls those same twenty-four fields. Views must be bound before the fragment uses
 * them and unbound once, after which every field reads null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.WaveView;
import com.xw.repo.BubbleSeekBar;

public class Device8683RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind. A null value marks the binding as already
     * cleared.
     */
    private Device8683RealtimeFragment target;

    @UiThread
    public Device8683RealtimeFragment_ViewBinding(Device8683RealtimeFragment target, View source) {
        // Stored first, so unbind can later reach the fragment whose view fields are written
        // directly onto it.
        this.target = target;

        // Lookups run in declaration order and stop at the first missing or mistyped view. A
        // failure leaves the fields above it set and the rest unassigned.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_title, "field 'tvTitle'", TextView.class);
        target.ivConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_connect_state, "field 'ivConnectState'", ImageView.class);
        target.nsvWave = Utils.findRequiredViewAsType(source, R.id.nsv_8683_realtime_wave, "field 'nsvWave'", NestedScrollView.class);
        target.wpbWave = Utils.findRequiredViewAsType(source, R.id.wpb_8683_realtime_wave, "field 'wpbWave'", WaveView.class);
        target.tvWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_water_temp, "field 'tvWaterTemp'", TextView.class);
        // tvOxyPumpTitle comes from the id without a title suffix, while tvOxyPumpPowerTitle uses
        // the one with it. These pairings are fixed by the ids, not by the field names.
        target.tvOxyPumpTitle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_oxy_pump, "field 'tvOxyPumpTitle'", TextView.class);
        target.tvOxyPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_oxy_pump_power_title, "field 'tvOxyPumpPowerTitle'", TextView.class);
        target.tvOxyPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_oxy_pump_power, "field 'tvOxyPumpPower'", TextView.class);
        target.ivOxyPump = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_oxy_pump, "field 'ivOxyPump'", ImageView.class);
        target.cvOxyPump = Utils.findRequiredViewAsType(source, R.id.cv_8683_realtime_oxy_pump, "field 'cvOxyPump'", CardView.class);
        // BubbleSeekBar is a view from the com.xw.repo package. The required cast rejects any
        // other widget placed under this id.
        target.bsbOxyPump = Utils.findRequiredViewAsType(source, R.id.bsb_8683_realtime_oxy_pump, "field 'bsbOxyPump'", BubbleSeekBar.class);
        target.ivOxyPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_oxy_pump_switch, "field 'ivOxyPumpSwitch'", ImageView.class);
        target.tvLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_light_title, "field 'tvLightTitle'", TextView.class);
        target.ivLightIcon = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_light_icon, "field 'ivLightIcon'", ImageView.class);
        target.ivLightSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_light_switch, "field 'ivLightSwitch'", ImageView.class);
        target.cvHeat = Utils.findRequiredViewAsType(source, R.id.cv_8683_realtime_heat, "field 'cvHeat'", CardView.class);
        target.ivHeatIcon = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_heat_icon, "field 'ivHeatIcon'", ImageView.class);
        target.ivHeatSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_heat_switch, "field 'ivHeatSwitch'", ImageView.class);
        target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_heat_adjust, "field 'tvHeat'", TextView.class);
        target.tvWaterChanged = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_water_changed, "field 'tvWaterChanged'", TextView.class);
        target.tvPowerConsumption = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_power_consumption, "field 'tvPowerConsumption'", TextView.class);
        target.tvWaterCycle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_water_cycle, "field 'tvWaterCycle'", TextView.class);
        target.ivWaterSync = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_water_sync, "field 'ivWaterSync'", ImageView.class);
        // Like every lookup here, the test_info view is required, so removing it from the layout
        // breaks construction of this binding.
        target.tvShowTestInfo = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_test_info, "field 'tvShowTestInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8683RealtimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind throws instead of nulling
        // fields of the same fragment again.
        this.target = null;

        // Nulls the twenty-four fields in the same order they were set, so the fragment holds no
        // views from the old layout afterward.
        target.tvTitle = null;
        target.ivConnectState = null;
        target.nsvWave = null;
        target.wpbWave = null;
        target.tvWaterTemp = null;
        target.tvOxyPumpTitle = null;
        target.tvOxyPumpPowerTitle = null;
        target.tvOxyPumpPower = null;
        target.ivOxyPump = null;
        target.cvOxyPump = null;
        target.bsbOxyPump = null;
        target.ivOxyPumpSwitch = null;
        target.tvLightTitle = null;
        target.ivLightIcon = null;
        target.ivLightSwitch = null;
        target.cvHeat = null;
        target.ivHeatIcon = null;
        target.ivHeatSwitch = null;
        target.tvHeat = null;
        target.tvWaterChanged = null;
        target.tvPowerConsumption = null;
        target.tvWaterCycle = null;
        target.ivWaterSync = null;
        target.tvShowTestInfo = null;
    }
}

/*
 * Maps thirty-five views of the realtime control screen into fields of its fragment. These include
 * a wave display inside a nested scroll view, main and spare water pump panels with BubbleSeekBar
 * controls, and oxygen pump, light and heater controls. There are also readouts for temperature,
 * cleanliness, feed, power and water changes. The constructor performs every lookup against the
 * inflated root, and unbind nulls the same fields. The fragment must not touch them after unbind,
 * and each added binding needs a matching clear.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681;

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

public class Device8681RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; its null state guards against a second unbind.
     */
    private Device8681RealtimeFragment fragment;

    @UiThread
    public Device8681RealtimeFragment_ViewBinding(Device8681RealtimeFragment fragment, View source) {
        this.fragment = fragment;
        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_title, "field 'tvTitle'", TextView.class);
        fragment.ivConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_connect_state, "field 'ivConnectState'", ImageView.class);
        // nsvWave holds the NestedScrollView and wpbWave the custom WaveView; both come from this
        // layout and must keep these classes for the typed lookups to pass.
        fragment.nsvWave = Utils.findRequiredViewAsType(source, R.id.nsv_8681_realtime_wave, "field 'nsvWave'", NestedScrollView.class);
        fragment.wpbWave = Utils.findRequiredViewAsType(source, R.id.wpb_8681_realtime_wave, "field 'wpbWave'", WaveView.class);
        fragment.tvWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_water_temp, "field 'tvWaterTemp'", TextView.class);
        fragment.tvWaterCleanliness = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_water_cleanliness, "field 'tvWaterCleanliness'", TextView.class);
        fragment.tvFeederLackOfFeed = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_feeder_lack_of_feed, "field 'tvFeederLackOfFeed'", TextView.class);
        fragment.ivFeederFeed = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_feeder_feed, "field 'ivFeederFeed'", ImageView.class);
        fragment.ivWaterPumpIcon = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_water_pump_icon, "field 'ivWaterPumpIcon'", ImageView.class);
        fragment.tvWaterPumpName = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_water_pump_name, "field 'tvWaterPumpName'", TextView.class);
        fragment.tvWaterPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_water_pump_power_title, "field 'tvWaterPumpPowerTitle'", TextView.class);
        fragment.tvWaterPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_water_pump_power, "field 'tvWaterPumpPower'", TextView.class);
        // BubbleSeekBar is a third-party seek bar, and the element at this id must be that class
        // for the lookup to succeed.
        fragment.bsbWaterPump = Utils.findRequiredViewAsType(source, R.id.bsb_8681_realtime_water_pump, "field 'bsbWaterPump'", BubbleSeekBar.class);
        fragment.ivWaterPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_water_pump_switch, "field 'ivWaterPumpSwitch'", ImageView.class);
        fragment.tvOxyPumpTitle = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_oxy_pump, "field 'tvOxyPumpTitle'", TextView.class);
        fragment.ivOxyPump = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_oxy_pump, "field 'ivOxyPump'", ImageView.class);
        // cvOxyPump takes the oxygen pump CardView itself, while ivOxyPump and ivOxyPumpSwitch
        // take its image views.
        fragment.cvOxyPump = Utils.findRequiredViewAsType(source, R.id.cv_8681_realtime_oxy_pump, "field 'cvOxyPump'", CardView.class);
        fragment.ivOxyPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_oxy_pump_switch, "field 'ivOxyPumpSwitch'", ImageView.class);
        fragment.tvLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_light_title, "field 'tvLightTitle'", TextView.class);
        fragment.ivLightIcon = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_light_icon, "field 'ivLightIcon'", ImageView.class);
        fragment.ivLightSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_light_switch, "field 'ivLightSwitch'", ImageView.class);
        // The spare pump fields repeat the main pump group field for field: name, power title,
        // power, seek bar, icon and switch.
        fragment.tvSpareWaterPumpName = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_spare_water_pump_name, "field 'tvSpareWaterPumpName'", TextView.class);
        fragment.tvSpareWaterPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_spare_water_pump_power_title, "field 'tvSpareWaterPumpPowerTitle'", TextView.class);
        fragment.tvSpareWaterPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_spare_water_pump_power, "field 'tvSpareWaterPumpPower'", TextView.class);
        fragment.bsbSpareWaterPump = Utils.findRequiredViewAsType(source, R.id.bsb_8681_realtime_spare_water_pump, "field 'bsbSpareWaterPump'", BubbleSeekBar.class);
        fragment.ivSpareWaterPumpIcon = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_spare_water_pump_icon, "field 'ivSpareWaterPumpIcon'", ImageView.class);
        fragment.ivSpareWaterPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_spare_water_pump_switch, "field 'ivSpareWaterPumpSwitch'", ImageView.class);
        // Heater group: the card, its icon and switch images, and a text view bound from the heat
        // adjust id.
        fragment.cvHeat = Utils.findRequiredViewAsType(source, R.id.cv_8681_realtime_heat, "field 'cvHeat'", CardView.class);
        fragment.ivHeatIcon = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_heat_icon, "field 'ivHeatIcon'", ImageView.class);
        fragment.ivHeatSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_heat_switch, "field 'ivHeatSwitch'", ImageView.class);
        fragment.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_heat_adjust, "field 'tvHeat'", TextView.class);
        // Summary readouts for power consumption, water changed and water cycle, followed by the
        // ivWaterSync image.
        fragment.tvPowerConsumption = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_power_consumption, "field 'tvPowerConsumption'", TextView.class);
        fragment.tvWaterChanged = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_water_changed, "field 'tvWaterChanged'", TextView.class);
        fragment.tvWaterCycle = Utils.findRequiredViewAsType(source, R.id.tv_8681_realtime_water_cycle, "field 'tvWaterCycle'", TextView.class);
        fragment.ivWaterSync = Utils.findRequiredViewAsType(source, R.id.iv_8681_realtime_water_sync, "field 'ivWaterSync'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8681RealtimeFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are released, so a second call throws at the check above
        // instead of nulling the fields again.
        fragment = null;

        // Released in the same order they were bound, which makes it easy to confirm that every
        // constructor assignment has a matching clear.
        target.tvTitle = null;
        target.ivConnectState = null;
        target.nsvWave = null;
        target.wpbWave = null;
        target.tvWaterTemp = null;
        target.tvWaterCleanliness = null;
        target.tvFeederLackOfFeed = null;
        target.ivFeederFeed = null;
        target.ivWaterPumpIcon = null;
        target.tvWaterPumpName = null;
        target.tvWaterPumpPowerTitle = null;
        target.tvWaterPumpPower = null;
        target.bsbWaterPump = null;
        target.ivWaterPumpSwitch = null;
        target.tvOxyPumpTitle = null;
        target.ivOxyPump = null;
        target.cvOxyPump = null;
        target.ivOxyPumpSwitch = null;
        target.tvLightTitle = null;
        target.ivLightIcon = null;
        target.ivLightSwitch = null;
        target.tvSpareWaterPumpName = null;
        target.tvSpareWaterPumpPowerTitle = null;
        target.tvSpareWaterPumpPower = null;
        target.bsbSpareWaterPump = null;
        target.ivSpareWaterPumpIcon = null;
        target.ivSpareWaterPumpSwitch = null;
        target.cvHeat = null;
        target.ivHeatIcon = null;
        target.ivHeatSwitch = null;
        target.tvHeat = null;
        target.tvPowerConsumption = null;
        target.tvWaterChanged = null;
        target.tvWaterCycle = null;
        target.ivWaterSync = null;
    }
}

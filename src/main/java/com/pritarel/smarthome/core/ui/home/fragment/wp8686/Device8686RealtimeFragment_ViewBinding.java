/*
 * Binds the views of the 8686 realtime fragment's layout onto that fragment's fields, following
 * the ButterKnife Unbinder contract. The constructor runs against the inflated root view and
 * assigns each field in order. It keeps the fragment so that unbind can later null exactly the
 * same fields. Binding and unbinding form a strict pair: the fields are usable only between the
 * constructor and unbind, and unbind may run only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686;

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

public class Device8686RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding set; it is non-null from construction until unbind, after
   * which null marks the binding as cleared.
   */
  private Device8686RealtimeFragment fragment;

  /**
   * Looks up each view by its resource id under source and stores it in the matching fragment
   * field. Every lookup is required: a missing id, or a view that is not of the requested class,
   * makes ButterKnife throw IllegalStateException with a message that uses the quoted field
   * description. Any fields assigned before the failing lookup stay set.
   */
  @UiThread
  public Device8686RealtimeFragment_ViewBinding(Device8686RealtimeFragment fragment, View source) {
    this.fragment = fragment;
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_title, "field 'tvTitle'", TextView.class);
    fragment.ivConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_connect_state, "field 'ivConnectState'", ImageView.class);
    // The wave area uses two separate views, a NestedScrollView container and a WaveView, each
    // under its own id.
    fragment.nsvWave = Utils.findRequiredViewAsType(source, R.id.nsv_8686_realtime_wave, "field 'nsvWave'", NestedScrollView.class);
    fragment.wpbWave = Utils.findRequiredViewAsType(source, R.id.wpb_8686_realtime_wave, "field 'wpbWave'", WaveView.class);
    fragment.tvWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_water_temp, "field 'tvWaterTemp'", TextView.class);
    fragment.tvFeederLackOfFeed = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_feeder_lack_of_feed, "field 'tvFeederLackOfFeed'", TextView.class);
    fragment.ivOxyPump = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_oxy_pump, "field 'ivOxyPump'", ImageView.class);
    fragment.tvOxyPumpName = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_oxy_pump_name, "field 'tvOxyPumpName'", TextView.class);
    fragment.tvOxyPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_oxy_pump_power_title, "field 'tvOxyPumpPowerTitle'", TextView.class);
    fragment.tvOxyPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_oxy_pump_power, "field 'tvOxyPumpPower'", TextView.class);
    // The power sliders for the oxygen pump, filter pump and fan are BubbleSeekBar widgets, so the
    // layout must declare that class at these ids or the type check fails.
    fragment.bsbOxyPump = Utils.findRequiredViewAsType(source, R.id.bsb_8686_realtime_oxy_pump, "field 'bsbOxyPump'", BubbleSeekBar.class);
    fragment.ivOxyPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_oxy_pump_switch, "field 'ivOxyPumpSwitch'", ImageView.class);
    fragment.ivFilterPumpIcon = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_filter_pump_icon, "field 'ivFilterPumpIcon'", ImageView.class);
    fragment.tvFilterPumpName = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_filter_pump_name, "field 'tvFilterPumpName'", TextView.class);
    fragment.tvFilterPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_filter_pump_power_title, "field 'tvFilterPumpPowerTitle'", TextView.class);
    fragment.tvFilterPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_filter_pump_power, "field 'tvFilterPumpPower'", TextView.class);
    fragment.bsbFilterPump = Utils.findRequiredViewAsType(source, R.id.bsb_8686_realtime_filter_pump, "field 'bsbFilterPump'", BubbleSeekBar.class);
    fragment.ivFilterPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_filter_pump_switch, "field 'ivFilterPumpSwitch'", ImageView.class);
    fragment.tvLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_light_title, "field 'tvLightTitle'", TextView.class);
    fragment.ivLightIcon = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_light_icon, "field 'ivLightIcon'", ImageView.class);
    fragment.ivLightSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_light_switch, "field 'ivLightSwitch'", ImageView.class);
    fragment.tvGermicidalLampTitle = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_germicidal_lamp_title, "field 'tvGermicidalLampTitle'", TextView.class);
    fragment.ivGermicidalLampIcon = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_germicidal_lamp_icon, "field 'ivGermicidalLampIcon'", ImageView.class);
    fragment.ivGermicidalLampSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_germicidal_lamp_switch, "field 'ivGermicidalLampSwitch'", ImageView.class);
    fragment.tvFanName = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_fan_name, "field 'tvFanName'", TextView.class);
    fragment.tvFanPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_fan_power_title, "field 'tvFanPowerTitle'", TextView.class);
    fragment.tvFanPower = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_fan_power, "field 'tvFanPower'", TextView.class);
    fragment.bsbFan = Utils.findRequiredViewAsType(source, R.id.bsb_8686_realtime_fan, "field 'bsbFan'", BubbleSeekBar.class);
    fragment.ivFanIcon = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_fan_icon, "field 'ivFanIcon'", ImageView.class);
    fragment.ivFanSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_fan_switch, "field 'ivFanSwitch'", ImageView.class);
    // The fields below carry OptionalType numbers 1 to 5 in their names, while their ids name the
    // part (heat, oxy pump, germicidal lamp, water flow, fan). Renaming one side does not change
    // the other, and type 4 is two text views rather than a card.
    fragment.cvHeatOptionalType1 = Utils.findRequiredViewAsType(source, R.id.cv_8686_realtime_heat, "field 'cvHeatOptionalType1'", CardView.class);
    fragment.cvOxyOptionalType2 = Utils.findRequiredViewAsType(source, R.id.cv_8686_realtime_oxy_pump, "field 'cvOxyOptionalType2'", CardView.class);
    fragment.cvGermicidalLampOptionalType3 = Utils.findRequiredViewAsType(source, R.id.cv_8686_realtime_germicidal_lamp, "field 'cvGermicidalLampOptionalType3'", CardView.class);
    // These are two distinct water-flow text views whose ids differ only by a trailing underscore.
    // tvWaterFlow_OptionalType4_ takes the underscored id, so swapping the ids would swap which
    // view each field holds.
    fragment.tvWaterFlow_OptionalType4_ = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_water_flow_, "field 'tvWaterFlow_OptionalType4_'", TextView.class);
    fragment.tvWaterFlowOptionalType4 = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_water_flow, "field 'tvWaterFlowOptionalType4'", TextView.class);
    fragment.cvFanOptionalType5 = Utils.findRequiredViewAsType(source, R.id.cv_8686_realtime_fan, "field 'cvFanOptionalType5'", CardView.class);
    fragment.ivHeatIcon = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_heat_icon, "field 'ivHeatIcon'", ImageView.class);
    fragment.ivHeatSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_heat_switch, "field 'ivHeatSwitch'", ImageView.class);
    // tvHeat is bound to the heat adjust id rather than to an id named after the field.
    fragment.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_heat_adjust, "field 'tvHeat'", TextView.class);
    fragment.tvPowerConsumption = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_power_consumption, "field 'tvPowerConsumption'", TextView.class);
    fragment.tvWaterChanged = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_water_changed, "field 'tvWaterChanged'", TextView.class);
    fragment.tvWaterCycle = Utils.findRequiredViewAsType(source, R.id.tv_8686_realtime_water_cycle, "field 'tvWaterCycle'", TextView.class);
    fragment.ivWaterSync = Utils.findRequiredViewAsType(source, R.id.iv_8686_realtime_water_sync, "field 'ivWaterSync'", ImageView.class);
    // These three use findRequiredView without a class, so their fields are plain View. Only the
    // presence of the id is checked, and no cast is made.
    fragment.viewInputTipOxy = Utils.findRequiredView(source, R.id.view_8686_realtime_oxy_pump, "field 'viewInputTipOxy'");
    fragment.viewInputTipFilter = Utils.findRequiredView(source, R.id.view_8686_realtime_filter, "field 'viewInputTipFilter'");
    fragment.viewInputTipGermicidalLamp = Utils.findRequiredView(source, R.id.view_8686_realtime_germicidal_lamp, "field 'viewInputTipGermicidalLamp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686RealtimeFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference before clearing the fields makes any later call fail at the
    // guard above, and this binding stops holding the fragment.
    fragment = null;

    // Once these are nulled, fragment code that uses these fields before a new binding is made
    // gets a NullPointerException.
    target.tvTitle = null;
    target.ivConnectState = null;
    target.nsvWave = null;
    target.wpbWave = null;
    target.tvWaterTemp = null;
    target.tvFeederLackOfFeed = null;
    target.ivOxyPump = null;
    target.tvOxyPumpName = null;
    target.tvOxyPumpPowerTitle = null;
    target.tvOxyPumpPower = null;
    target.bsbOxyPump = null;
    target.ivOxyPumpSwitch = null;
    target.ivFilterPumpIcon = null;
    target.tvFilterPumpName = null;
    target.tvFilterPumpPowerTitle = null;
    target.tvFilterPumpPower = null;
    target.bsbFilterPump = null;
    target.ivFilterPumpSwitch = null;
    target.tvLightTitle = null;
    target.ivLightIcon = null;
    target.ivLightSwitch = null;
    target.tvGermicidalLampTitle = null;
    target.ivGermicidalLampIcon = null;
    target.ivGermicidalLampSwitch = null;
    target.tvFanName = null;
    target.tvFanPowerTitle = null;
    target.tvFanPower = null;
    target.bsbFan = null;
    target.ivFanIcon = null;
    target.ivFanSwitch = null;
    target.cvHeatOptionalType1 = null;
    target.cvOxyOptionalType2 = null;
    target.cvGermicidalLampOptionalType3 = null;
    target.tvWaterFlow_OptionalType4_ = null;
    target.tvWaterFlowOptionalType4 = null;
    target.cvFanOptionalType5 = null;
    target.ivHeatIcon = null;
    target.ivHeatSwitch = null;
    target.tvHeat = null;
    target.tvPowerConsumption = null;
    target.tvWaterChanged = null;
    target.tvWaterCycle = null;
    target.ivWaterSync = null;
    // The plain View fields are cleared the same way as the typed ones.
    target.viewInputTipOxy = null;
    target.viewInputTipFilter = null;
    target.viewInputTipGermicidalLamp = null;
  }
}

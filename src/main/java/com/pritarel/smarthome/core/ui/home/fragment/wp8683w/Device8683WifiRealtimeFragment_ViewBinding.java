/*
 * Binds twenty-four view fields of Device8683WifiRealtimeFragment to views found by id in an
 * inflated layout, and clears them on unbind. Besides plain text and image views, the lookups
 * require a NestedScrollView, the app's WaveView, CardViews and a BubbleSeekBar, each checked
 * against its declared class. The constructor must finish before the fragment touches any of these
 * fields. After unbind they are all null again, so code running later must not dereference them.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w;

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

public class Device8683WifiRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment is the only state this class keeps; it becomes null in unbind.
   */
  private Device8683WifiRealtimeFragment target;

  @UiThread
  public Device8683WifiRealtimeFragment_ViewBinding(Device8683WifiRealtimeFragment target,
      View source) {
    this.target = target;

    // Lookups run in declaration order. A missing id or a wrong view class throws
    // IllegalStateException naming the quoted field, and fields after the failing one stay
    // unassigned while earlier ones keep their views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_title, "field 'tvTitle'", TextView.class);
    target.ivConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_connect_state, "field 'ivConnectState'", ImageView.class);
    target.nsvWave = Utils.findRequiredViewAsType(source, R.id.nsv_8683_realtime_wave, "field 'nsvWave'", NestedScrollView.class);
    target.wpbWave = Utils.findRequiredViewAsType(source, R.id.wpb_8683_realtime_wave, "field 'wpbWave'", WaveView.class);
    target.tvWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_water_temp, "field 'tvWaterTemp'", TextView.class);
    // tvOxyPumpTitle reads the oxy_pump id, not the separate oxy_pump_power_title id, which is
    // bound to tvOxyPumpPowerTitle on the next line.
    target.tvOxyPumpTitle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_oxy_pump, "field 'tvOxyPumpTitle'", TextView.class);
    target.tvOxyPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_oxy_pump_power_title, "field 'tvOxyPumpPowerTitle'", TextView.class);
    target.tvOxyPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_oxy_pump_power, "field 'tvOxyPumpPower'", TextView.class);
    target.ivOxyPump = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_oxy_pump, "field 'ivOxyPump'", ImageView.class);
    target.cvOxyPump = Utils.findRequiredViewAsType(source, R.id.cv_8683_realtime_oxy_pump, "field 'cvOxyPump'", CardView.class);
    // Typed as BubbleSeekBar from the com.xw.repo library; a plain SeekBar at this id would fail
    // the class check.
    target.bsbOxyPump = Utils.findRequiredViewAsType(source, R.id.bsb_8683_realtime_oxy_pump, "field 'bsbOxyPump'", BubbleSeekBar.class);
    target.ivOxyPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_oxy_pump_switch, "field 'ivOxyPumpSwitch'", ImageView.class);
    target.tvLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_light_title, "field 'tvLightTitle'", TextView.class);
    target.ivLightIcon = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_light_icon, "field 'ivLightIcon'", ImageView.class);
    target.ivLightSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_light_switch, "field 'ivLightSwitch'", ImageView.class);
    target.cvHeat = Utils.findRequiredViewAsType(source, R.id.cv_8683_realtime_heat, "field 'cvHeat'", CardView.class);
    target.ivHeatIcon = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_heat_icon, "field 'ivHeatIcon'", ImageView.class);
    // tvHeat is bound to the heat_adjust id.
    target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_heat_adjust, "field 'tvHeat'", TextView.class);
    target.ivHeatSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_heat_switch, "field 'ivHeatSwitch'", ImageView.class);
    target.tvWaterChanged = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_water_changed, "field 'tvWaterChanged'", TextView.class);
    target.tvPowerConsumption = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_power_consumption, "field 'tvPowerConsumption'", TextView.class);
    target.tvWaterCycle = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_water_cycle, "field 'tvWaterCycle'", TextView.class);
    target.ivWaterSync = Utils.findRequiredViewAsType(source, R.id.iv_8683_realtime_water_sync, "field 'ivWaterSync'", ImageView.class);
    // tvShowTestInfo is a required binding like the rest, so the layout must contain the test_info
    // id.
    target.tvShowTestInfo = Utils.findRequiredViewAsType(source, R.id.tv_8683_realtime_test_info, "field 'tvShowTestInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683WifiRealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes this method single-use: a second call finds null and
    // throws.
    this.target = null;

    // Nulls the same twenty-four fields the constructor set. A field added to the constructor
    // needs a matching line here, or the fragment keeps that view after unbind.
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
    target.tvHeat = null;
    target.ivHeatSwitch = null;
    target.tvWaterChanged = null;
    target.tvPowerConsumption = null;
    target.tvWaterCycle = null;
    target.ivWaterSync = null;
    target.tvShowTestInfo = null;
  }
}

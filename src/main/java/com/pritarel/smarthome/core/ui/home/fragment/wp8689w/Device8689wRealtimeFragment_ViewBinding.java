/*
 * Looks up the realtime screen's views by resource ID inside a root view, stores each one into a
 * field of Device8689wRealtimeFragment, and clears all of them again on unbind. The constructor
 * must run on the UI thread with a view that contains every listed ID; a missing view or one of
 * the wrong type stops construction. The fragment's fields are the only shared state, and this
 * object keeps its reference to the fragment only until unbind has been called once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w;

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

public class Device8689wRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and later cleared; null here marks that unbind has already
   * run.
   */
  private Device8689wRealtimeFragment target;

  /**
   * Fills the fragment fields in the order listed, and each lookup searches only the source view
   * and its descendants.
   */
  @UiThread
  public Device8689wRealtimeFragment_ViewBinding(Device8689wRealtimeFragment target, View source) {
    // Kept so unbind can reach the same fragment; if a later lookup throws, the constructor fails
    // after some fields were already assigned, and no instance exists to clear them.
    this.target = target;

    // findRequiredViewAsType finds the view with this ID under source and casts it to the given
    // class; the quoted text only names the field in the IllegalStateException thrown when the ID
    // is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_title, "field 'tvTitle'", TextView.class);
    target.ivConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_connect_state, "field 'ivConnectState'", ImageView.class);
    target.nsvWave = Utils.findRequiredViewAsType(source, R.id.nsv_8689w_realtime_wave, "field 'nsvWave'", NestedScrollView.class);
    target.wpbWave = Utils.findRequiredViewAsType(source, R.id.wpb_8689w_realtime_wave, "field 'wpbWave'", WaveView.class);
    target.tvWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_water_temp, "field 'tvWaterTemp'", TextView.class);
    target.tvFeederLackOfFeed = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_feeder_lack_of_feed, "field 'tvFeederLackOfFeed'", TextView.class);
    target.ivOxyPump = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_oxy_pump, "field 'ivOxyPump'", ImageView.class);
    target.tvOxyPumpName = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_oxy_pump_name, "field 'tvOxyPumpName'", TextView.class);
    target.tvOxyPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_oxy_pump_power_title, "field 'tvOxyPumpPowerTitle'", TextView.class);
    target.tvOxyPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_oxy_pump_power, "field 'tvOxyPumpPower'", TextView.class);
    // The oxy pump and the filter pump each bind a BubbleSeekBar slider, so the layout must hold
    // that exact widget type under both IDs.
    target.bsbOxyPump = Utils.findRequiredViewAsType(source, R.id.bsb_8689w_realtime_oxy_pump, "field 'bsbOxyPump'", BubbleSeekBar.class);
    target.ivOxyPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_oxy_pump_switch, "field 'ivOxyPumpSwitch'", ImageView.class);
    target.ivFilterPumpIcon = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_filter_pump_icon, "field 'ivFilterPumpIcon'", ImageView.class);
    target.tvFilterPumpName = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_filter_pump_name, "field 'tvFilterPumpName'", TextView.class);
    target.tvFilterPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_filter_pump_power_title, "field 'tvFilterPumpPowerTitle'", TextView.class);
    target.tvFilterPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_filter_pump_power, "field 'tvFilterPumpPower'", TextView.class);
    target.bsbFilterPump = Utils.findRequiredViewAsType(source, R.id.bsb_8689w_realtime_filter_pump, "field 'bsbFilterPump'", BubbleSeekBar.class);
    target.ivFilterPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_filter_pump_switch, "field 'ivFilterPumpSwitch'", ImageView.class);
    target.tvLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_light_title, "field 'tvLightTitle'", TextView.class);
    target.ivLightIcon = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_light_icon, "field 'ivLightIcon'", ImageView.class);
    target.ivLightSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_light_switch, "field 'ivLightSwitch'", ImageView.class);
    // The field names carry optional-type numbers, but only the resource ID decides which card is
    // bound: the heat card here and the oxy pump card on the next line.
    target.cvHeatOptionalType1 = Utils.findRequiredViewAsType(source, R.id.cv_8689w_realtime_heat, "field 'cvHeatOptionalType1'", CardView.class);
    target.cvOxyOptionalType2 = Utils.findRequiredViewAsType(source, R.id.cv_8689w_realtime_oxy_pump, "field 'cvOxyOptionalType2'", CardView.class);
    target.ivHeatIcon = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_heat_icon, "field 'ivHeatIcon'", ImageView.class);
    target.ivHeatSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_heat_switch, "field 'ivHeatSwitch'", ImageView.class);
    target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_heat_adjust, "field 'tvHeat'", TextView.class);
    target.tvPowerConsumption = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_power_consumption, "field 'tvPowerConsumption'", TextView.class);
    target.tvWaterChanged = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_water_changed, "field 'tvWaterChanged'", TextView.class);
    target.tvWaterCycle = Utils.findRequiredViewAsType(source, R.id.tv_8689w_realtime_water_cycle, "field 'tvWaterCycle'", TextView.class);
    target.ivWaterSync = Utils.findRequiredViewAsType(source, R.id.iv_8689w_realtime_water_sync, "field 'ivWaterSync'", ImageView.class);
    // findRequiredView skips the cast and returns a plain View, so any widget class under these
    // two IDs satisfies the lookup; only a missing ID throws.
    target.viewInputTipOxy = Utils.findRequiredView(source, R.id.view_8689w_realtime_oxy_pump, "field 'viewInputTipOxy'");
    target.viewInputTipFilter = Utils.findRequiredView(source, R.id.view_8689w_realtime_filter, "field 'viewInputTipFilter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wRealtimeFragment target = this.target;
    // A second call throws here, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above sees null on any later call.
    this.target = null;

    // After these assignments the fragment no longer holds views from the bound layout, and code
    // that touches these fields afterwards reads null.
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
    target.cvHeatOptionalType1 = null;
    target.cvOxyOptionalType2 = null;
    target.ivHeatIcon = null;
    target.ivHeatSwitch = null;
    target.tvHeat = null;
    target.tvPowerConsumption = null;
    target.tvWaterChanged = null;
    target.tvWaterCycle = null;
    target.ivWaterSync = null;
    target.viewInputTipOxy = null;
    target.viewInputTipFilter = null;
  }
}

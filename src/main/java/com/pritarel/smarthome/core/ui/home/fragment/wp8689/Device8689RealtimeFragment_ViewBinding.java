/*
 * Connects the widgets of the realtime device screen to fields of Device8689RealtimeFragment, and
 * later releases them, through ButterKnife's Unbinder contract. The constructor finds each widget
 * by resource id inside the inflated source view, casts it to the declared widget class and stores
 * it straight into the fragment's field. unbind reverses this by setting the same fields back to
 * null. The private target reference is the only state the two share, and it fixes the call order:
 * bind once after the layout exists, then unbind once when the views are torn down.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689;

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

/**
 * One instance serves a single bind-and-unbind cycle, because unbind clears the reference that it
 * checks on entry.
 */
public class Device8689RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private Device8689RealtimeFragment target;

  @UiThread
  public Device8689RealtimeFragment_ViewBinding(Device8689RealtimeFragment target, View source) {
    this.target = target;

    // Each result is written directly into the fragment's field. That field must be reachable from
    // this package and assignable from the requested class. The quoted text serves only to build
    // the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_title, "field 'tvTitle'", TextView.class);
    target.ivConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8689_realtime_connect_state, "field 'ivConnectState'", ImageView.class);
    target.nsvWave = Utils.findRequiredViewAsType(source, R.id.nsv_8689_realtime_wave, "field 'nsvWave'", NestedScrollView.class);
    target.wpbWave = Utils.findRequiredViewAsType(source, R.id.wpb_8689_realtime_wave, "field 'wpbWave'", WaveView.class);
    target.tvWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_water_temp, "field 'tvWaterTemp'", TextView.class);
    target.tvFeederLackOfFeed = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_feeder_lack_of_feed, "field 'tvFeederLackOfFeed'", TextView.class);
    target.ivFeederFeed = Utils.findRequiredViewAsType(source, R.id.iv_8689_realtime_feeder_feed, "field 'ivFeederFeed'", ImageView.class);
    target.ivWaterPumpIcon = Utils.findRequiredViewAsType(source, R.id.iv_8689_realtime_pump, "field 'ivWaterPumpIcon'", ImageView.class);
    target.tvWaterPumpName = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_pump, "field 'tvWaterPumpName'", TextView.class);
    target.tvWaterPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_pump_power_title, "field 'tvWaterPumpPowerTitle'", TextView.class);
    target.tvWaterPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_pump_power, "field 'tvWaterPumpPower'", TextView.class);
    target.cvWaterPump = Utils.findRequiredViewAsType(source, R.id.cv_8689_realtime_pump, "field 'cvWaterPump'", CardView.class);
    target.bsbWaterPump = Utils.findRequiredViewAsType(source, R.id.bsb_8689_realtime_pump, "field 'bsbWaterPump'", BubbleSeekBar.class);
    target.ivWaterPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8689_realtime_pump_switch, "field 'ivWaterPumpSwitch'", ImageView.class);
    // The resource id, not the field name, decides which widget is found. This card field is
    // filled from the oxy pump card id.
    target.cvOxyOptionalType2 = Utils.findRequiredViewAsType(source, R.id.cv_8689_realtime_oxy_pump, "field 'cvOxyOptionalType2'", CardView.class);
    target.ivOxyPump = Utils.findRequiredViewAsType(source, R.id.iv_8689_realtime_oxy_pump, "field 'ivOxyPump'", ImageView.class);
    target.tvOxyPumpName = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_oxy_pump_name, "field 'tvOxyPumpName'", TextView.class);
    target.tvOxyPumpPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_oxy_pump_power_title, "field 'tvOxyPumpPowerTitle'", TextView.class);
    target.tvOxyPumpPower = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_oxy_pump_power, "field 'tvOxyPumpPower'", TextView.class);
    target.bsbOxyPump = Utils.findRequiredViewAsType(source, R.id.bsb_8689_realtime_oxy_pump, "field 'bsbOxyPump'", BubbleSeekBar.class);
    target.ivOxyPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8689_realtime_oxy_pump_switch, "field 'ivOxyPumpSwitch'", ImageView.class);
    target.tvLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_light_title, "field 'tvLightTitle'", TextView.class);
    target.ivLightIcon = Utils.findRequiredViewAsType(source, R.id.iv_8689_realtime_light_icon, "field 'ivLightIcon'", ImageView.class);
    target.ivLightSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8689_realtime_light_switch, "field 'ivLightSwitch'", ImageView.class);
    target.tvWaterChanged = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_water_changed, "field 'tvWaterChanged'", TextView.class);
    target.tvWaterCycle = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_water_cycle, "field 'tvWaterCycle'", TextView.class);
    target.ivWaterSync = Utils.findRequiredViewAsType(source, R.id.iv_8689_realtime_water_sync, "field 'ivWaterSync'", ImageView.class);
    target.tvShowTestInfo = Utils.findRequiredViewAsType(source, R.id.tv_8689_realtime_test_info, "field 'tvShowTestInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the resets below still
    // have an object to write to. Clearing this.target first makes a second call throw instead of
    // silently repeating the work.
    Device8689RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every widget reference lets the old view tree be freed while the fragment object
    // lives on. This list must match the constructor's field for field, or a field left out keeps
    // its view alive after unbind.
    target.tvTitle = null;
    target.ivConnectState = null;
    target.nsvWave = null;
    target.wpbWave = null;
    target.tvWaterTemp = null;
    target.tvFeederLackOfFeed = null;
    target.ivFeederFeed = null;
    target.ivWaterPumpIcon = null;
    target.tvWaterPumpName = null;
    target.tvWaterPumpPowerTitle = null;
    target.tvWaterPumpPower = null;
    target.cvWaterPump = null;
    target.bsbWaterPump = null;
    target.ivWaterPumpSwitch = null;
    target.cvOxyOptionalType2 = null;
    target.ivOxyPump = null;
    target.tvOxyPumpName = null;
    target.tvOxyPumpPowerTitle = null;
    target.tvOxyPumpPower = null;
    target.bsbOxyPump = null;
    target.ivOxyPumpSwitch = null;
    target.tvLightTitle = null;
    target.ivLightIcon = null;
    target.ivLightSwitch = null;
    target.tvWaterChanged = null;
    target.tvWaterCycle = null;
    target.ivWaterSync = null;
    target.tvShowTestInfo = null;
  }
}

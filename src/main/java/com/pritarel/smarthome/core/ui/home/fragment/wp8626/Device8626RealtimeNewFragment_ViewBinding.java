/*
 * Looks up every view that Device8626RealtimeNewFragment needs in an inflated layout and stores
 * each one in a field of that fragment, then clears those fields again on unbind. The constructor
 * does all the lookups in one pass, so the fragment's fields are usable as soon as it returns.
 * unbind is the matching teardown and can run only once per instance. Between the two calls the
 * binding holds the fragment in target, which is the only state the two methods share.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.WaveView;
import com.xw.repo.BubbleSeekBar;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold it as that interface and call unbind
 * without knowing this class. Each instance serves one fragment and one source view.
 */
public class Device8626RealtimeNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means unbind has already run.
   */
  private Device8626RealtimeNewFragment target;

  @UiThread
  public Device8626RealtimeNewFragment_ViewBinding(Device8626RealtimeNewFragment target,
      View source) {
    // Kept for unbind, which nulls exactly the fields assigned below.
    this.target = target;

    // Header views: the title text and the battery and connection icons.
    target.tv8626RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_title, "field 'tv8626RealtimeTitle'", TextView.class);
    target.iv8626RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_battery, "field 'iv8626RealtimeBattery'", ImageView.class);
    target.iv8626RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_connect_state, "field 'iv8626RealtimeConnectState'", ImageView.class);
    // The scroll container is cast to NestedScrollView and the wave view to the project's
    // WaveView, so replacing either widget class in the layout makes its lookup throw.
    target.nsv8626RealtimeWave = Utils.findRequiredViewAsType(source, R.id.nsv_8626_realtime_wave, "field 'nsv8626RealtimeWave'", NestedScrollView.class);
    target.wpb8626RealtimeWave = Utils.findRequiredViewAsType(source, R.id.wpb_8626_realtime_wave, "field 'wpb8626RealtimeWave'", WaveView.class);
    target.tv8626RealtimeWaterTempTitle = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_water_temp_title, "field 'tv8626RealtimeWaterTempTitle'", TextView.class);
    target.tv8626RealtimeWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_water_temp, "field 'tv8626RealtimeWaterTemp'", TextView.class);
    target.tvWaterCleanliness = Utils.findRequiredViewAsType(source, R.id.tv_water_cleanliness, "field 'tvWaterCleanliness'", TextView.class);
    // Each of the three ports (5v, 24v1, 24v2) gets the same six views in the same order: icon,
    // name, power title, power value, BubbleSeekBar and switch icon. tv8626Realtime5VPortName
    // spells the V in upper case, unlike its siblings, so a text search for the lower-case pattern
    // misses it.
    target.iv8626Realtime5vPort = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_5v_port, "field 'iv8626Realtime5vPort'", ImageView.class);
    target.tv8626Realtime5VPortName = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_5v_port_name, "field 'tv8626Realtime5VPortName'", TextView.class);
    target.tv8626Realtime5vPortPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_5v_port_power_title, "field 'tv8626Realtime5vPortPowerTitle'", TextView.class);
    target.tv8626Realtime5vPortPower = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_5v_port_power, "field 'tv8626Realtime5vPortPower'", TextView.class);
    target.bsb8626Realtime5vPort = Utils.findRequiredViewAsType(source, R.id.bsb_8626_realtime_5v_port, "field 'bsb8626Realtime5vPort'", BubbleSeekBar.class);
    target.iv8626Realtime5vPortSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_5v_port_switch, "field 'iv8626Realtime5vPortSwitch'", ImageView.class);
    target.iv8626Realtime24v1Port = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_24v1_port, "field 'iv8626Realtime24v1Port'", ImageView.class);
    target.tv8626Realtime24v1PortName = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_24v1_port_name, "field 'tv8626Realtime24v1PortName'", TextView.class);
    target.tv8626Realtime24v1PortPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_24v1_port_power_title, "field 'tv8626Realtime24v1PortPowerTitle'", TextView.class);
    target.tv8626Realtime24v1PortPower = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_24v1_port_power, "field 'tv8626Realtime24v1PortPower'", TextView.class);
    target.bsb8626Realtime24v1Port = Utils.findRequiredViewAsType(source, R.id.bsb_8626_realtime_24v1_port, "field 'bsb8626Realtime24v1Port'", BubbleSeekBar.class);
    target.iv8626Realtime24v1PortSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_24v1_port_switch, "field 'iv8626Realtime24v1PortSwitch'", ImageView.class);
    target.iv8626Realtime24v2Port = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_24v2_port, "field 'iv8626Realtime24v2Port'", ImageView.class);
    target.tv8626Realtime24v2PortName = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_24v2_port_name, "field 'tv8626Realtime24v2PortName'", TextView.class);
    target.tv8626Realtime24v2PortPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_24v2_port_power_title, "field 'tv8626Realtime24v2PortPowerTitle'", TextView.class);
    target.tv8626Realtime24v2PortPower = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_24v2_port_power, "field 'tv8626Realtime24v2PortPower'", TextView.class);
    target.bsb8626Realtime24v2Port = Utils.findRequiredViewAsType(source, R.id.bsb_8626_realtime_24v2_port, "field 'bsb8626Realtime24v2Port'", BubbleSeekBar.class);
    target.iv8626Realtime24v2PortSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_24v2_port_switch, "field 'iv8626Realtime24v2PortSwitch'", ImageView.class);
    // The light icon, title and switch icon, followed by the water-change, cycle and sync views,
    // which close the list.
    target.iv8626RealtimeLight = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_light, "field 'iv8626RealtimeLight'", ImageView.class);
    target.tv8626RealtimeLightTitle = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_light_title, "field 'tv8626RealtimeLightTitle'", TextView.class);
    target.iv8626RealtimeLightSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_light_switch, "field 'iv8626RealtimeLightSwitch'", ImageView.class);
    target.tv8626RealtimeWaterChanged = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_water_changed, "field 'tv8626RealtimeWaterChanged'", TextView.class);
    target.tv8626RealtimeWaterCycle = Utils.findRequiredViewAsType(source, R.id.tv_8626_realtime_water_cycle, "field 'tv8626RealtimeWaterCycle'", TextView.class);
    target.iv8626RealtimeWaterSync = Utils.findRequiredViewAsType(source, R.id.iv_8626_realtime_water_sync, "field 'iv8626RealtimeWaterSync'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second call
    // fails at the check below instead of nulling the fragment's fields again.
    Device8626RealtimeNewFragment target = this.target;
    // Calling unbind twice on one binding is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 32 fields set in the constructor, one for one. This drops the fragment's
    // references to the view tree, and any fragment code that reads these fields afterwards gets
    // null.
    target.tv8626RealtimeTitle = null;
    target.iv8626RealtimeBattery = null;
    target.iv8626RealtimeConnectState = null;
    target.nsv8626RealtimeWave = null;
    target.wpb8626RealtimeWave = null;
    target.tv8626RealtimeWaterTempTitle = null;
    target.tv8626RealtimeWaterTemp = null;
    target.tvWaterCleanliness = null;
    target.iv8626Realtime5vPort = null;
    target.tv8626Realtime5VPortName = null;
    target.tv8626Realtime5vPortPowerTitle = null;
    target.tv8626Realtime5vPortPower = null;
    target.bsb8626Realtime5vPort = null;
    target.iv8626Realtime5vPortSwitch = null;
    target.iv8626Realtime24v1Port = null;
    target.tv8626Realtime24v1PortName = null;
    target.tv8626Realtime24v1PortPowerTitle = null;
    target.tv8626Realtime24v1PortPower = null;
    target.bsb8626Realtime24v1Port = null;
    target.iv8626Realtime24v1PortSwitch = null;
    target.iv8626Realtime24v2Port = null;
    target.tv8626Realtime24v2PortName = null;
    target.tv8626Realtime24v2PortPowerTitle = null;
    target.tv8626Realtime24v2PortPower = null;
    target.bsb8626Realtime24v2Port = null;
    target.iv8626Realtime24v2PortSwitch = null;
    target.iv8626RealtimeLight = null;
    target.tv8626RealtimeLightTitle = null;
    target.iv8626RealtimeLightSwitch = null;
    target.tv8626RealtimeWaterChanged = null;
    target.tv8626RealtimeWaterCycle = null;
    target.iv8626RealtimeWaterSync = null;
  }
}

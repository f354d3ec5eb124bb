/*
 * Binds the ten views of Device8651RealtimeNewFragment, including a battery icon, a WaveView, a
 * power text and a LineChartView, from an inflated layout, and clears them on unbind. It looks up
 * tv_8651_realtime_title, iv_8651_realtime_online and lcv_8651_realtime, the same ids
 * Device8651RealtimeFragment's binding uses, so renaming one of those resources affects both
 * bindings. Binding must precede any field access, and unbind may run once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.WaveView;

public class Device8651RealtimeNewFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private Device8651RealtimeNewFragment target;

  @UiThread
  public Device8651RealtimeNewFragment_ViewBinding(Device8651RealtimeNewFragment target,
      View source) {
    this.target = target;

    target.tv8651RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8651_realtime_title, "field 'tv8651RealtimeTitle'", TextView.class);
    // Any missing id or wrong widget class throws IllegalStateException here, during view
    // creation, instead of causing a null dereference later in the fragment.
    target.iv8651RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8651_realtime_battery, "field 'iv8651RealtimeBattery'", ImageView.class);
    target.iv8651RealtimeOnline = Utils.findRequiredViewAsType(source, R.id.iv_8651_realtime_online, "field 'iv8651RealtimeOnline'", ImageView.class);
    // WaveView is the project's own view; the layout must use that class or a subclass under
    // wpb_8651_realtime_wave.
    target.wpb8651RealtimeWave = Utils.findRequiredViewAsType(source, R.id.wpb_8651_realtime_wave, "field 'wpb8651RealtimeWave'", WaveView.class);
    target.tv8651RealtimeWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8651_realtime_water_temp, "field 'tv8651RealtimeWaterTemp'", TextView.class);
    target.tv8651RealtimePower = Utils.findRequiredViewAsType(source, R.id.tv_8651_realtime_power, "field 'tv8651RealtimePower'", TextView.class);
    target.tv8651RealtimeCurSetTemp = Utils.findRequiredViewAsType(source, R.id.tv_8651_realtime_cur_set_temp, "field 'tv8651RealtimeCurSetTemp'", TextView.class);
    target.iv8651RealtimeSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8651_realtime_switch, "field 'iv8651RealtimeSwitch'", ImageView.class);
    target.tv8651RealtimeTempInterval = Utils.findRequiredViewAsType(source, R.id.tv_8651_realtime_temp_interval, "field 'tv8651RealtimeTempInterval'", TextView.class);
    target.lcv8651Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_8651_realtime, "field 'lcv8651Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8651RealtimeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated call throws at the check above.
    this.target = null;

    // Each field set in the constructor is cleared here, so the fragment no longer keeps the
    // destroyed views reachable.
    target.tv8651RealtimeTitle = null;
    target.iv8651RealtimeBattery = null;
    target.iv8651RealtimeOnline = null;
    target.wpb8651RealtimeWave = null;
    target.tv8651RealtimeWaterTemp = null;
    target.tv8651RealtimePower = null;
    target.tv8651RealtimeCurSetTemp = null;
    target.iv8651RealtimeSwitch = null;
    target.tv8651RealtimeTempInterval = null;
    target.lcv8651Realtime = null;
  }
}

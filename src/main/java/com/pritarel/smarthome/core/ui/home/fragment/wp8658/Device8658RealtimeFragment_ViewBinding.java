/*
 * Binds eight views of a real-time screen, including a LineChartView chart, to a fragment's fields
 * and clears them on unbind. The constructor looks up each view by id under the given source view,
 * so it must run on the main thread after that layout is inflated. Unbind is valid once per
 * binder.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8658;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;

public class Device8658RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard in unbind checks.
   */
  private Device8658RealtimeFragment target;

  @UiThread
  public Device8658RealtimeFragment_ViewBinding(Device8658RealtimeFragment target, View source) {
    this.target = target;

    // Each call throws if the id is not found under source or the found view is not of the
    // requested class, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_8658_realtime_title, "field 'tvTitle'", TextView.class);
    target.ivConnectedState = Utils.findRequiredViewAsType(source, R.id.iv_8658_realtime_connected_state, "field 'ivConnectedState'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_8658_realtime_temp, "field 'tvTemp'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_8658_realtime_power, "field 'tvPower'", TextView.class);
    target.tvSetTemp = Utils.findRequiredViewAsType(source, R.id.tv_8658_realtime_set_temp, "field 'tvSetTemp'", TextView.class);
    target.ivTempSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8658_realtime_temp_switch, "field 'ivTempSwitch'", ImageView.class);
    target.tvTempInterval = Utils.findRequiredViewAsType(source, R.id.tv_8658_realtime_temp_interval, "field 'tvTempInterval'", TextView.class);
    // The chart must be a LineChartView in the layout, since the cast targets that app class.
    target.lcvRealtime = Utils.findRequiredViewAsType(source, R.id.lcv_8658_realtime, "field 'lcvRealtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8658RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the views, so a repeat call hits the exception.
    this.target = null;

    // Clearing every field stops the fragment from holding views after its layout is destroyed.
    target.tvTitle = null;
    target.ivConnectedState = null;
    target.tvTemp = null;
    target.tvPower = null;
    target.tvSetTemp = null;
    target.ivTempSwitch = null;
    target.tvTempInterval = null;
    target.lcvRealtime = null;
  }
}

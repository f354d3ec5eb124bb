/*
 * Wires the fifteen views of the realtime layout into a Device6223eRealtimeFragment and clears
 * them again. The constructor resolves each id against the source view and stores it in a matching
 * fragment field: text views, two image views, a LineChartView and a ProgressBarView. unbind then
 * sets every one of those fields back to null and drops its own fragment reference. The fragment
 * may only touch these fields between construction and unbind, and each binding may be unbound
 * once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223e;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

public class Device6223eRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that null state is what makes a second
   * unbind throw.
   */
  private Device6223eRealtimeFragment target;

  /**
   * Runs on the main thread. The lookups run in order, and each one throws IllegalStateException
   * with the quoted field text if its id is absent or its view has another class. A failure part
   * way leaves the earlier fields set and the later ones untouched.
   */
  @UiThread
  public Device6223eRealtimeFragment_ViewBinding(Device6223eRealtimeFragment target, View source) {
    this.target = target;

    target.tv6223eRealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_item, "field 'tv6223eRealtimeItem'", TextView.class);
    target.tv6223eRealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_item_value, "field 'tv6223eRealtimeItemValue'", TextView.class);
    target.tv6223eRealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_item_unit, "field 'tv6223eRealtimeItemUnit'", TextView.class);
    target.tv6223eRealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_item_quality, "field 'tv6223eRealtimeItemQuality'", TextView.class);
    target.tv6223eRealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_pm25, "field 'tv6223eRealtimePm25'", TextView.class);
    target.tv6223eRealTimeElectronicCigarette = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_electronic_cigarette, "field 'tv6223eRealTimeElectronicCigarette'", TextView.class);
    target.tv6223eRealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_co2, "field 'tv6223eRealtimeCo2'", TextView.class);
    target.tv6223eRealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_temperature, "field 'tv6223eRealtimeTemperature'", TextView.class);
    target.tv6223eRealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_humidity, "field 'tv6223eRealtimeHumidity'", TextView.class);
    target.tv6223eRealtimeNoise = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_noise, "field 'tv6223eRealtimeNoise'", TextView.class);
    target.tv6223eRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6223e_realtime_title, "field 'tv6223eRealtimeTitle'", TextView.class);
    target.iv6223eConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6223e_connect_state, "field 'iv6223eConnectState'", ImageView.class);
    target.iv6223eRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_6223e_realtime_back, "field 'iv6223eRealtimeBack'", ImageView.class);
    // The chart and the progress bar must be declared in the layout as LineChartView and
    // ProgressBarView, or subclasses of them, for the typed lookup to pass.
    target.lcv6223eRealtime = Utils.findRequiredViewAsType(source, R.id.lcv_6223e_realtime, "field 'lcv6223eRealtime'", LineChartView.class);
    target.pb6223eRealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6223e_realtime_item, "field 'pb6223eRealtimeItem'", ProgressBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223eRealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the fragment reference is released and repeated calls fail fast at the
    // check above.
    this.target = null;

    // All fifteen fields set in the constructor are nulled here, one for one. A field added to the
    // constructor but not here would keep its view alive after unbind.
    target.tv6223eRealtimeItem = null;
    target.tv6223eRealtimeItemValue = null;
    target.tv6223eRealtimeItemUnit = null;
    target.tv6223eRealtimeItemQuality = null;
    target.tv6223eRealtimePm25 = null;
    target.tv6223eRealTimeElectronicCigarette = null;
    target.tv6223eRealtimeCo2 = null;
    target.tv6223eRealtimeTemperature = null;
    target.tv6223eRealtimeHumidity = null;
    target.tv6223eRealtimeNoise = null;
    target.tv6223eRealtimeTitle = null;
    target.iv6223eConnectState = null;
    target.iv6223eRealtimeBack = null;
    target.lcv6223eRealtime = null;
    target.pb6223eRealtimeItem = null;
  }
}

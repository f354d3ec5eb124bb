/*
 * Binds the views of a realtime device screen into the fields of a Device6150RealtimeFragment and
 * later releases them. The constructor looks up each view by id under the given root view and
 * stores it straight into the fragment's fields, so those fields can be used only from
 * construction until unbind. unbind nulls every field the constructor set and drops its own
 * reference to the fragment, so it can run only once per binding.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6150;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;

public class Device6150RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards, which is the marker the guard in
   * unbind checks.
   */
  private Device6150RealtimeFragment target;

  @UiThread
  public Device6150RealtimeFragment_ViewBinding(Device6150RealtimeFragment target, View source) {
    this.target = target;

    target.iv6150ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6150_connect_state, "field 'iv6150ConnectState'", ImageView.class);
    target.tv6150RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_title, "field 'tv6150RealtimeTitle'", TextView.class);
    target.pb6150RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6150_realtime_item, "field 'pb6150RealtimeItem'", ProgressBarView.class);
    target.tv6150RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_item, "field 'tv6150RealtimeItem'", TextView.class);
    target.tv6150RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_item_value, "field 'tv6150RealtimeItemValue'", TextView.class);
    target.tv6150RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_item_unit, "field 'tv6150RealtimeItemUnit'", TextView.class);
    target.tv6150RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_item_quality, "field 'tv6150RealtimeItemQuality'", TextView.class);
    target.tv6150RealtimeTvoc = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_tvoc, "field 'tv6150RealtimeTvoc'", TextView.class);
    target.tv6150RealtimeCh2o = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_ch2o, "field 'tv6150RealtimeCh2o'", TextView.class);
    target.tv6150RealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_co2, "field 'tv6150RealtimeCo2'", TextView.class);
    target.tv6150RealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_pm25, "field 'tv6150RealtimePm25'", TextView.class);
    target.tv6150RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_temperature, "field 'tv6150RealtimeTemperature'", TextView.class);
    target.tv6150RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_humidity, "field 'tv6150RealtimeHumidity'", TextView.class);
    target.tv6150RealtimePressure = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_pressure, "field 'tv6150RealtimePressure'", TextView.class);
    target.tv6150RealtimeAltitude = Utils.findRequiredViewAsType(source, R.id.tv_6150_realtime_altitude, "field 'tv6150RealtimeAltitude'", TextView.class);
    // The chart and the progress bar are cast to the custom LineChartView and ProgressBarView
    // classes, so the layout must declare those classes, or subclasses, at these ids.
    target.lcv6150Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6150_realtime, "field 'lcv6150Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6150RealtimeFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views, and any fragment code that reads them
    // from now on sees null.
    target.iv6150ConnectState = null;
    target.tv6150RealtimeTitle = null;
    target.pb6150RealtimeItem = null;
    target.tv6150RealtimeItem = null;
    target.tv6150RealtimeItemValue = null;
    target.tv6150RealtimeItemUnit = null;
    target.tv6150RealtimeItemQuality = null;
    target.tv6150RealtimeTvoc = null;
    target.tv6150RealtimeCh2o = null;
    target.tv6150RealtimeCo2 = null;
    target.tv6150RealtimePm25 = null;
    target.tv6150RealtimeTemperature = null;
    target.tv6150RealtimeHumidity = null;
    target.tv6150RealtimePressure = null;
    target.tv6150RealtimeAltitude = null;
    target.lcv6150Realtime = null;
  }
}

/*
 * Connects the realtime screen's fragment to the views of an inflated layout, and later releases
 * them. The constructor looks up each view by resource id inside source and stores it in the
 * matching field of the fragment. unbind sets those same sixteen fields back to null. The calls
 * must pair up: construct once after the layout exists, then call unbind once when the views go
 * away, since a second unbind throws. The fragment's fields are the only shared state, so a field
 * added to the lookups must also be nulled in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6150;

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

public class Device6150RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields receive the views. The constructor sets it and unbind sets it
   * to null, and that null is how a repeated unbind is detected.
   */
  private Device6150RealtimeFragment target;

  @UiThread
  public Device6150RealtimeFragment_ViewBinding(Device6150RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's Utils, which finds the view under the given id in
    // source and casts it to the given class. If the id is absent or the type does not match, it
    // fails with the quoted field description in its message, so a layout change surfaces here
    // rather than as a later null field.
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
    // The line chart here and the progress bar above are the project's own view classes, so the
    // layout must declare those types, or subclasses of them, for the cast to succeed.
    target.lcv6150Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6150_realtime, "field 'lcv6150Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any view is released, so the
    // fields below can still be reached through the local while the binding itself no longer
    // refers to the fragment.
    Device6150RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

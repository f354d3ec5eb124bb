/*
 * Binds the realtime screen's reading labels, connection and back icons, chart and progress bar
 * into a Device6223RealtimeFragment, then clears them in unbind. The constructor fills each field
 * from source by id. unbind nulls the same fields and clears target, so each binding can be
 * unbound only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6223;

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

public class Device6223RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * The only state here: set in the constructor, cleared by unbind, with null marking a released
   * binding.
   */
  private Device6223RealtimeFragment target;

  @UiThread
  public Device6223RealtimeFragment_ViewBinding(Device6223RealtimeFragment target, View source) {
    this.target = target;

    target.tv6223RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_item, "field 'tv6223RealtimeItem'", TextView.class);
    target.tv6223RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_item_value, "field 'tv6223RealtimeItemValue'", TextView.class);
    target.tv6223RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_item_unit, "field 'tv6223RealtimeItemUnit'", TextView.class);
    target.tv6223RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_item_quality, "field 'tv6223RealtimeItemQuality'", TextView.class);
    target.tv6223RealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_pm25, "field 'tv6223RealtimePm25'", TextView.class);
    target.tv6223RealtimeIllumination = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_illumination, "field 'tv6223RealtimeIllumination'", TextView.class);
    target.tv6223RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_temperature, "field 'tv6223RealtimeTemperature'", TextView.class);
    target.tv6223RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_humidity, "field 'tv6223RealtimeHumidity'", TextView.class);
    target.tv6223RealtimeNoise = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_noise, "field 'tv6223RealtimeNoise'", TextView.class);
    target.tv6223RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_title, "field 'tv6223RealtimeTitle'", TextView.class);
    target.tv6223RealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_6223_realtime_co2, "field 'tv6223RealtimeCo2'", TextView.class);
    target.iv6223ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6223_connect_state, "field 'iv6223ConnectState'", ImageView.class);
    target.iv6223RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_6223_realtime_back, "field 'iv6223RealtimeBack'", ImageView.class);
    // LineChartView and ProgressBarView are custom classes, so the layout must declare them, or
    // subclasses, at these ids or the type check fails.
    target.lcv6223Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6223_realtime, "field 'lcv6223Realtime'", LineChartView.class);
    target.pb6223RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6223_realtime_item, "field 'pb6223RealtimeItem'", ProgressBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223RealtimeFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field bound above is null on the fragment, so fragment code that can run
    // after unbind has to allow for that.
    target.tv6223RealtimeItem = null;
    target.tv6223RealtimeItemValue = null;
    target.tv6223RealtimeItemUnit = null;
    target.tv6223RealtimeItemQuality = null;
    target.tv6223RealtimePm25 = null;
    target.tv6223RealtimeIllumination = null;
    target.tv6223RealtimeTemperature = null;
    target.tv6223RealtimeHumidity = null;
    target.tv6223RealtimeNoise = null;
    target.tv6223RealtimeTitle = null;
    target.tv6223RealtimeCo2 = null;
    target.iv6223ConnectState = null;
    target.iv6223RealtimeBack = null;
    target.lcv6223Realtime = null;
    target.pb6223RealtimeItem = null;
  }
}

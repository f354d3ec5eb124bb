/*
 * Connects the realtime-data fragment's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up every id under the given root view. It casts each
 * view to the field's declared type and stores it straight into the fragment's package-visible
 * fields. unbind clears the same fields. The two calls form a pair: the constructor must run
 * before the fragment uses any of these views, and unbind may run only once afterward, since a
 * second call finds the target already cleared and throws.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6932;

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

/**
 * 6932实时数据页面
 */
public class Device6932RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is non-null from construction until unbind, and its being
   * null is how a repeated unbind is detected.
   */
  private Device6932RealtimeFragment target;

  /**
   * Must run on the UI thread, because it reads the view hierarchy under source, and that
   * hierarchy must already contain every id listed below.
   */
  @UiThread
  public Device6932RealtimeFragment_ViewBinding(Device6932RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. The quoted
    // field name only describes the failure when a required view is missing or has another type. A
    // layout change that drops or retypes one of these ids therefore fails here, not later inside
    // the fragment.
    target.tv6932RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_title, "field 'tv6932RealtimeTitle'", TextView.class);
    target.iv6932RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6932_realtime_battery, "field 'iv6932RealtimeBattery'", ImageView.class);
    target.iv6932RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6932_realtime_connect_state, "field 'iv6932RealtimeConnectState'", ImageView.class);
    // This view and the chart at the end are the app's own view classes, so the layout must
    // declare these classes (or subclasses of them) for the cast to succeed.
    target.pb6932RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6932_realtime_item, "field 'pb6932RealtimeItem'", ProgressBarView.class);
    target.tv6932RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_item, "field 'tv6932RealtimeItem'", TextView.class);
    target.tv6932RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_item_value, "field 'tv6932RealtimeItemValue'", TextView.class);
    target.tv6932RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_item_unit, "field 'tv6932RealtimeItemUnit'", TextView.class);
    target.tv6932RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_item_quality, "field 'tv6932RealtimeItemQuality'", TextView.class);
    target.tv6932RealtimeTvocName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_tvoc_name, "field 'tv6932RealtimeTvocName'", TextView.class);
    target.tv6932RealtimeTvoc = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_tvoc, "field 'tv6932RealtimeTvoc'", TextView.class);
    target.tv6932RealtimePm25Name = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm25_name, "field 'tv6932RealtimePm25Name'", TextView.class);
    target.tv6932RealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm25, "field 'tv6932RealtimePm25'", TextView.class);
    target.tv6932RealtimePm1Name = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm1_name, "field 'tv6932RealtimePm1Name'", TextView.class);
    target.tv6932RealtimePm1 = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm1, "field 'tv6932RealtimePm1'", TextView.class);
    target.tv6932RealtimePm10Name = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm10_name, "field 'tv6932RealtimePm10Name'", TextView.class);
    target.tv6932RealtimePm10 = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm10, "field 'tv6932RealtimePm10'", TextView.class);
    target.tv6932RealtimeCh2oName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_ch2o_name, "field 'tv6932RealtimeCh2oName'", TextView.class);
    target.tv6932RealtimeCh2o = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_ch2o, "field 'tv6932RealtimeCh2o'", TextView.class);
    target.tv6932RealtimeAqiName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_aqi_name, "field 'tv6932RealtimeAqiName'", TextView.class);
    target.tv6932RealtimeAqi = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_aqi, "field 'tv6932RealtimeAqi'", TextView.class);
    target.tv6932RealtimeTemperatureName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_temperature_name, "field 'tv6932RealtimeTemperatureName'", TextView.class);
    target.tv6932RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_temperature, "field 'tv6932RealtimeTemperature'", TextView.class);
    target.tv6932RealtimeHumidityName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_humidity_name, "field 'tv6932RealtimeHumidityName'", TextView.class);
    target.tv6932RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_humidity, "field 'tv6932RealtimeHumidity'", TextView.class);
    target.lcv6932Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6932_realtime, "field 'lcv6932Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the assignments below still reach
    // the fragment while the binding itself already reads as cleared.
    Device6932RealtimeFragment target = this.target;
    // A second unbind lands here, because the first call set the field to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view hierarchy. Any
    // fragment code that reads these fields after unbind sees null.
    target.tv6932RealtimeTitle = null;
    target.iv6932RealtimeBattery = null;
    target.iv6932RealtimeConnectState = null;
    target.pb6932RealtimeItem = null;
    target.tv6932RealtimeItem = null;
    target.tv6932RealtimeItemValue = null;
    target.tv6932RealtimeItemUnit = null;
    target.tv6932RealtimeItemQuality = null;
    target.tv6932RealtimeTvocName = null;
    target.tv6932RealtimeTvoc = null;
    target.tv6932RealtimePm25Name = null;
    target.tv6932RealtimePm25 = null;
    target.tv6932RealtimePm1Name = null;
    target.tv6932RealtimePm1 = null;
    target.tv6932RealtimePm10Name = null;
    target.tv6932RealtimePm10 = null;
    target.tv6932RealtimeCh2oName = null;
    target.tv6932RealtimeCh2o = null;
    target.tv6932RealtimeAqiName = null;
    target.tv6932RealtimeAqi = null;
    target.tv6932RealtimeTemperatureName = null;
    target.tv6932RealtimeTemperature = null;
    target.tv6932RealtimeHumidityName = null;
    target.tv6932RealtimeHumidity = null;
    target.lcv6932Realtime = null;
  }
}

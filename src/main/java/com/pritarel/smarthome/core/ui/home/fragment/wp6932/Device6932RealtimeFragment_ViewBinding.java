/*
 * Looks up the realtime screen's views inside a given root view, stores them in the fragment's
 * fields, and clears those fields again on unbind. The constructor binds all twenty-six fields,
 * each by its resource id. unbind nulls the same twenty-six, so a field added to one list must be
 * added to the other. The target field is the only state: it holds the fragment from construction
 * until the first unbind and decides whether unbind may run. Construct this once per inflated
 * view, after inflation, and call unbind once when that view goes away.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6932;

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

public class Device6932RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null here means the bindings are
   * gone.
   */
  private Device6932RealtimeFragment target;

  /**
   * Must run on the main thread. Each lookup searches only the subtree of source, by id, and casts
   * the view to the given class. Under ButterKnife's rules, a missing id or a view of another type
   * throws IllegalStateException, whose message names the field from the quoted description
   * string.
   */
  @UiThread
  public Device6932RealtimeFragment_ViewBinding(Device6932RealtimeFragment target, View source) {
    // Stored before any lookup, so unbind can later reach the fragment.
    this.target = target;

    target.mTv6932RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_title, "field 'mTv6932RealtimeTitle'", TextView.class);
    target.mIv6932RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6932_realtime_battery, "field 'mIv6932RealtimeBattery'", ImageView.class);
    target.mIv6932RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6932_realtime_connect_state, "field 'mIv6932RealtimeConnectState'", ImageView.class);
    // ProgressBarView and LineChartView are app classes; the layout must declare those exact types
    // at these ids or the type check in the lookup fails.
    target.mPb6932RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6932_realtime_item, "field 'mPb6932RealtimeItem'", ProgressBarView.class);
    target.mTv6932RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_item, "field 'mTv6932RealtimeItem'", TextView.class);
    target.mTv6932RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_item_value, "field 'mTv6932RealtimeItemValue'", TextView.class);
    target.mTv6932RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_item_unit, "field 'mTv6932RealtimeItemUnit'", TextView.class);
    target.mTv6932RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_item_quality, "field 'mTv6932RealtimeItemQuality'", TextView.class);
    // From here the readings come in pairs of a Name label and its value TextView, for example
    // tv_6932_realtime_pm25_name with tv_6932_realtime_pm25.
    target.mTv6932RealtimeTvocName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_tvoc_name, "field 'mTv6932RealtimeTvocName'", TextView.class);
    target.mTv6932RealtimeTvoc = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_tvoc, "field 'mTv6932RealtimeTvoc'", TextView.class);
    target.mTv6932RealtimePm25Name = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm25_name, "field 'mTv6932RealtimePm25Name'", TextView.class);
    target.mTv6932RealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm25, "field 'mTv6932RealtimePm25'", TextView.class);
    target.mTv6932RealtimePm1Name = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm1_name, "field 'mTv6932RealtimePm1Name'", TextView.class);
    target.mTv6932RealtimePm1 = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm1, "field 'mTv6932RealtimePm1'", TextView.class);
    target.mTv6932RealtimePm10Name = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm10_name, "field 'mTv6932RealtimePm10Name'", TextView.class);
    target.mTv6932RealtimePm10 = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_pm10, "field 'mTv6932RealtimePm10'", TextView.class);
    target.mTv6932RealtimeCh2oName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_ch2o_name, "field 'mTv6932RealtimeCh2oName'", TextView.class);
    target.mTv6932RealtimeCh2o = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_ch2o, "field 'mTv6932RealtimeCh2o'", TextView.class);
    target.mTv6932RealtimeAqiName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_aqi_name, "field 'mTv6932RealtimeAqiName'", TextView.class);
    target.mTv6932RealtimeAqi = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_aqi, "field 'mTv6932RealtimeAqi'", TextView.class);
    target.mTv6932RealtimeTemperatureName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_temperature_name, "field 'mTv6932RealtimeTemperatureName'", TextView.class);
    target.mTv6932RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_temperature, "field 'mTv6932RealtimeTemperature'", TextView.class);
    target.mTv6932RealtimeHumidityName = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_humidity_name, "field 'mTv6932RealtimeHumidityName'", TextView.class);
    target.mTv6932RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_6932_realtime_humidity, "field 'mTv6932RealtimeHumidity'", TextView.class);
    target.mLcv6932Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6932_realtime, "field 'mLcv6932Realtime'", LineChartView.class);
    // Unit label for the TVOC reading; it is bound last here and cleared last in unbind.
    target.mTvTvocUnit6932Realtime = Utils.findRequiredViewAsType(source, R.id.tv_tvoc_unit_6932_realtime, "field 'mTvTvocUnit6932Realtime'", TextView.class);
  }

  /**
   * Marked CallSuper, so any subclass that overrides it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device6932RealtimeFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object drops its reference to the fragment
    // first.
    this.target = null;

    // Every view reference bound in the constructor is nulled here, in the same order, so the
    // fragment keeps no view after its view hierarchy is released.
    target.mTv6932RealtimeTitle = null;
    target.mIv6932RealtimeBattery = null;
    target.mIv6932RealtimeConnectState = null;
    target.mPb6932RealtimeItem = null;
    target.mTv6932RealtimeItem = null;
    target.mTv6932RealtimeItemValue = null;
    target.mTv6932RealtimeItemUnit = null;
    target.mTv6932RealtimeItemQuality = null;
    target.mTv6932RealtimeTvocName = null;
    target.mTv6932RealtimeTvoc = null;
    target.mTv6932RealtimePm25Name = null;
    target.mTv6932RealtimePm25 = null;
    target.mTv6932RealtimePm1Name = null;
    target.mTv6932RealtimePm1 = null;
    target.mTv6932RealtimePm10Name = null;
    target.mTv6932RealtimePm10 = null;
    target.mTv6932RealtimeCh2oName = null;
    target.mTv6932RealtimeCh2o = null;
    target.mTv6932RealtimeAqiName = null;
    target.mTv6932RealtimeAqi = null;
    target.mTv6932RealtimeTemperatureName = null;
    target.mTv6932RealtimeTemperature = null;
    target.mTv6932RealtimeHumidityName = null;
    target.mTv6932RealtimeHumidity = null;
    target.mLcv6932Realtime = null;
    target.mTvTvocUnit6932Realtime = null;
  }
}

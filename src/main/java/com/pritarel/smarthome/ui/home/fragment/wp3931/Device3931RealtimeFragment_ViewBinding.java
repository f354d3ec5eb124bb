/*
 * Binds the views of Device3931RealtimeFragment's layout to its fields and later releases them, as
 * a ButterKnife Unbinder. The constructor finds each required view under the given root by
 * resource id and stores it straight into the fragment's package-visible field. unbind reverses
 * this by nulling the same fields and dropping its own reference to the fragment, so each is meant
 * to run once, in that order.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.ProgressBarView;

/**
 * 3931实时模式
 */
public class Device3931RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private Device3931RealtimeFragment target;

  /**
   * Runs on the UI thread, with source being the inflated root that holds every id listed below.
   * Each findRequiredViewAsType call fails with an error naming the quoted field when the id is
   * absent or the view is not of the requested class, so layout ids and field types have to change
   * together.
   */
  @UiThread
  public Device3931RealtimeFragment_ViewBinding(Device3931RealtimeFragment target, View source) {
    this.target = target;

    target.tv3931RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_title, "field 'tv3931RealtimeTitle'", TextView.class);
    target.iv3931RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3931_realtime_battery, "field 'iv3931RealtimeBattery'", ImageView.class);
    target.iv3931RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3931_realtime_connect_state, "field 'iv3931RealtimeConnectState'", ImageView.class);
    // Checked against the app's own ProgressBarView class, so the layout element with this id must
    // be a ProgressBarView or a subclass of it.
    target.pb3931RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_3931_realtime_item, "field 'pb3931RealtimeItem'", ProgressBarView.class);
    target.tv3931RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_item, "field 'tv3931RealtimeItem'", TextView.class);
    target.tv3931RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_item_value, "field 'tv3931RealtimeItemValue'", TextView.class);
    target.tv3931RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_item_unit, "field 'tv3931RealtimeItemUnit'", TextView.class);
    target.tv3931RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_item_quality, "field 'tv3931RealtimeItemQuality'", TextView.class);
    target.tv3931RealtimeTvoc = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_tvoc, "field 'tv3931RealtimeTvoc'", TextView.class);
    target.tv3931RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_temperature, "field 'tv3931RealtimeTemperature'", TextView.class);
    target.tv3931RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_humidity, "field 'tv3931RealtimeHumidity'", TextView.class);
    target.tv3931RealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_co2, "field 'tv3931RealtimeCo2'", TextView.class);
    target.tv3931RealtimeCh2o = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_ch2o, "field 'tv3931RealtimeCh2o'", TextView.class);
    target.tv3931RealtimeAqi = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_aqi, "field 'tv3931RealtimeAqi'", TextView.class);
    target.tv3931RealtimeUv = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_uv, "field 'tv3931RealtimeUv'", TextView.class);
    target.iv3931RealtimeUv = Utils.findRequiredViewAsType(source, R.id.iv_3931_realtime_uv, "field 'iv3931RealtimeUv'", ImageView.class);
    target.tv3931RealtimeAnion = Utils.findRequiredViewAsType(source, R.id.tv_3931_realtime_anion, "field 'tv3931RealtimeAnion'", TextView.class);
    target.iv3931RealtimeAnion = Utils.findRequiredViewAsType(source, R.id.iv_3931_realtime_anion, "field 'iv3931RealtimeAnion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931RealtimeFragment target = this.target;
    // A second unbind call is rejected with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views of a destroyed layout; any
    // field added to the constructor needs a matching line here.
    target.tv3931RealtimeTitle = null;
    target.iv3931RealtimeBattery = null;
    target.iv3931RealtimeConnectState = null;
    target.pb3931RealtimeItem = null;
    target.tv3931RealtimeItem = null;
    target.tv3931RealtimeItemValue = null;
    target.tv3931RealtimeItemUnit = null;
    target.tv3931RealtimeItemQuality = null;
    target.tv3931RealtimeTvoc = null;
    target.tv3931RealtimeTemperature = null;
    target.tv3931RealtimeHumidity = null;
    target.tv3931RealtimeCo2 = null;
    target.tv3931RealtimeCh2o = null;
    target.tv3931RealtimeAqi = null;
    target.tv3931RealtimeUv = null;
    target.iv3931RealtimeUv = null;
    target.tv3931RealtimeAnion = null;
    target.iv3931RealtimeAnion = null;
  }
}

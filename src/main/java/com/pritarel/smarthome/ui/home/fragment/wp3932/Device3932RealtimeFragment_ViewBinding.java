/*
 * Finds each view of the realtime fragment by id in the inflated source and assigns it to the
 * fragment's field of the same name, so the fragment can use its labels, icons and progress gauge
 * directly. The constructor fills all fields, and unbind clears them once. Unbind must follow
 * construction, and a second unbind throws. Anything that reads these fields after unbind, such as
 * a late countdown callback, sees null.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3932;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.ProgressBarView;

public class Device3932RealtimeFragment_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, and that null is how a repeat unbind is detected.
   */
  private Device3932RealtimeFragment target;

  @UiThread
  public Device3932RealtimeFragment_ViewBinding(Device3932RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and the quoted
    // text names the field in the error.
    target.tv3932RealtimeTitle = Utils.findRequiredViewAsType(source, R.id
      .tv_3932_realtime_title, "field 'tv3932RealtimeTitle'", TextView.class);

    target.iv3932RealtimeBattery = Utils.findRequiredViewAsType(source, R.id
      .iv_3932_realtime_battery, "field 'iv3932RealtimeBattery'", ImageView.class);

    target.iv3932RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id
      .iv_3932_realtime_connect_state, "field 'iv3932RealtimeConnectState'", ImageView.class);

    // The gauge must be a ProgressBarView, because the fragment calls its range and animation
    // methods.
    target.pb3932RealtimeItem = Utils.findRequiredViewAsType(source, R.id
      .pb_3932_realtime_item, "field 'pb3932RealtimeItem'", ProgressBarView.class);

    target.tv3932RealtimeItem = Utils.findRequiredViewAsType(source, R.id
      .tv_3932_realtime_item, "field 'tv3932RealtimeItem'", TextView.class);

    target.tv3932RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id
      .tv_3932_realtime_item_value, "field 'tv3932RealtimeItemValue'", TextView.class);

    target.tv3932RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id
      .tv_3932_realtime_item_unit, "field 'tv3932RealtimeItemUnit'", TextView.class);

    target.tv3932RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id
      .tv_3932_realtime_item_quality, "field 'tv3932RealtimeItemQuality'", TextView.class);

    target.tv3932RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id
      .tv_3932_realtime_temperature, "field 'tv3932RealtimeTemperature'", TextView.class);

    target.tv3932RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id
      .tv_3932_realtime_humidity, "field 'tv3932RealtimeHumidity'", TextView.class);

    target.tv3932RealtimeUv = Utils.findRequiredViewAsType(source, R.id
      .tv_3932_realtime_uv, "field 'tv3932RealtimeUv'", TextView.class);

    target.iv3932RealtimeUv = Utils.findRequiredViewAsType(source, R.id
      .iv_3932_realtime_uv, "field 'iv3932RealtimeUv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3932RealtimeFragment target = this.target;
    // Throws instead of returning quietly, so a double unbind does not go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the fragment that still runs, such as the UV countdown completion, must
    // check these fields for null before use.
    target.tv3932RealtimeTitle = null;
    target.iv3932RealtimeBattery = null;
    target.iv3932RealtimeConnectState = null;
    target.pb3932RealtimeItem = null;
    target.tv3932RealtimeItem = null;
    target.tv3932RealtimeItemValue = null;
    target.tv3932RealtimeItemUnit = null;
    target.tv3932RealtimeItemQuality = null;
    target.tv3932RealtimeTemperature = null;
    target.tv3932RealtimeHumidity = null;
    target.tv3932RealtimeUv = null;
    target.iv3932RealtimeUv = null;
  }
}

/*
 * Binds the realtime fragment's title, battery and connection icons, progress bar, item texts,
 * temperature, humidity and UV texts, and UV icon to views in its layout. The constructor pulls
 * each view from source by id and writes it into the fragment's fields. unbind nulls the same
 * twelve fields and drops the fragment reference. The two must run in that order, and unbind only
 * once per instance.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3932;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ProgressBarView;

public class Device3932RealtimeFragment_ViewBinding implements Unbinder {
  private Device3932RealtimeFragment target;

  @UiThread
  public Device3932RealtimeFragment_ViewBinding(Device3932RealtimeFragment target, View source) {
    this.target = target;

    target.tv3932RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3932_realtime_title, "field 'tv3932RealtimeTitle'", TextView.class);
    target.iv3932RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3932_realtime_battery, "field 'iv3932RealtimeBattery'", ImageView.class);
    target.iv3932RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3932_realtime_connect_state, "field 'iv3932RealtimeConnectState'", ImageView.class);
    // ProgressBarView is a project class; the lookup checks that the found view has that type and
    // throws IllegalStateException otherwise.
    target.pb3932RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_3932_realtime_item, "field 'pb3932RealtimeItem'", ProgressBarView.class);
    target.tv3932RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_3932_realtime_item, "field 'tv3932RealtimeItem'", TextView.class);
    target.tv3932RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_3932_realtime_item_value, "field 'tv3932RealtimeItemValue'", TextView.class);
    target.tv3932RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_3932_realtime_item_unit, "field 'tv3932RealtimeItemUnit'", TextView.class);
    target.tv3932RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_3932_realtime_item_quality, "field 'tv3932RealtimeItemQuality'", TextView.class);
    target.tv3932RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_3932_realtime_temperature, "field 'tv3932RealtimeTemperature'", TextView.class);
    target.tv3932RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_3932_realtime_humidity, "field 'tv3932RealtimeHumidity'", TextView.class);
    target.tv3932RealtimeUv = Utils.findRequiredViewAsType(source, R.id.tv_3932_realtime_uv, "field 'tv3932RealtimeUv'", TextView.class);
    // UV is bound both as text and as an image, so both ids must be present in the same layout.
    target.iv3932RealtimeUv = Utils.findRequiredViewAsType(source, R.id.iv_3932_realtime_uv, "field 'iv3932RealtimeUv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3932RealtimeFragment target = this.target;
    // A second unbind ends here with an exception, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of nulling does not matter, but the set must match the constructor's twelve fields
    // one for one, or a view stays held after unbind.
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

/*
 * Looks up the realtime fragment's thirteen views and stores them in its fields: the title,
 * connection icon, progress bar, the main item's name, value, unit and quality texts, the tvoc,
 * hcho, co2 and temperature texts, a temperature unit text and a line chart. unbind clears those
 * same fields and forgets the fragment, so it must follow construction and may run only once. Any
 * id missing from the inflated layout, or any view of the wrong class, makes the constructor throw
 * IllegalStateException with the quoted field description.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003;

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

public class Device6003RealtimeFragment_ViewBinding implements Unbinder {
  private Device6003RealtimeFragment target;

  /**
   * Must run on the main thread, after the view containing all thirteen ids has been inflated and
   * passed in as source.
   */
  @UiThread
  public Device6003RealtimeFragment_ViewBinding(Device6003RealtimeFragment target, View source) {
    this.target = target;

    target.tv6003RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6003_realtime_title, "field 'tv6003RealtimeTitle'", TextView.class);
    target.iv6003ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6003_connect_state, "field 'iv6003ConnectState'", ImageView.class);
    target.pb6003RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6003_realtime_item, "field 'pb6003RealtimeItem'", ProgressBarView.class);
    target.tv6003RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6003_realtime_item, "field 'tv6003RealtimeItem'", TextView.class);
    target.tv6003RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6003_realtime_item_value, "field 'tv6003RealtimeItemValue'", TextView.class);
    target.tv6003RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6003_realtime_item_unit, "field 'tv6003RealtimeItemUnit'", TextView.class);
    target.tv6003RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6003_realtime_item_quality, "field 'tv6003RealtimeItemQuality'", TextView.class);
    target.tv6003RealtimeTvoc = Utils.findRequiredViewAsType(source, R.id.tv_6003_realtime_tvoc, "field 'tv6003RealtimeTvoc'", TextView.class);
    target.tv6003RealtimeHcho = Utils.findRequiredViewAsType(source, R.id.tv_6003_realtime_hcho, "field 'tv6003RealtimeHcho'", TextView.class);
    target.tv6003RealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_6003_realtime_co2, "field 'tv6003RealtimeCo2'", TextView.class);
    target.tv6003RealtimeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_6003_realtime_temperature, "field 'tv6003RealtimeTemperature'", TextView.class);
    // The id is tv_6003_temperature_unit; the id, not the field name, decides which view is found.
    target.tv6003RealtimeTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_6003_temperature_unit, "field 'tv6003RealtimeTempUnit'", TextView.class);
    // LineChartView is a project class; a view of any other class at this id makes the lookup
    // throw.
    target.lcv6003Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6003_realtime, "field 'lcv6003Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003RealtimeFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment that may
    // already be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen constructor fields are cleared, so the fragment keeps no view references once
    // its layout goes away.
    target.tv6003RealtimeTitle = null;
    target.iv6003ConnectState = null;
    target.pb6003RealtimeItem = null;
    target.tv6003RealtimeItem = null;
    target.tv6003RealtimeItemValue = null;
    target.tv6003RealtimeItemUnit = null;
    target.tv6003RealtimeItemQuality = null;
    target.tv6003RealtimeTvoc = null;
    target.tv6003RealtimeHcho = null;
    target.tv6003RealtimeCo2 = null;
    target.tv6003RealtimeTemperature = null;
    target.tv6003RealtimeTempUnit = null;
    target.lcv6003Realtime = null;
  }
}

/*
 * Connects the views of a Device6928RealtimeFragment to its fields and later lets them go. The
 * constructor looks up thirteen views under the given root by id, checks each one's type and
 * stores it in the matching fragment field. unbind sets the same fields and its own target to
 * null, so the fragment stops holding views it no longer shows. Each instance is meant to be built
 * once and unbound once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6928;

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

public class Device6928RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. unbind clears it, and a null value is how a second unbind is
   * detected.
   */
  private Device6928RealtimeFragment target;

  @UiThread
  public Device6928RealtimeFragment_ViewBinding(Device6928RealtimeFragment target, View source) {
    this.target = target;

    // The quoted field description is used only to name the field in the error Utils reports when
    // a view with this id is missing or has a different type.
    target.tv6928RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_title, "field 'tv6928RealtimeTitle'", TextView.class);
    target.iv6928RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6928_realtime_battery, "field 'iv6928RealtimeBattery'", ImageView.class);
    target.iv6928RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6928_realtime_connect_state, "field 'iv6928RealtimeConnectState'", ImageView.class);
    target.pb6928RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6928_realtime_item, "field 'pb6928RealtimeItem'", ProgressBarView.class);
    target.tv6928RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_item, "field 'tv6928RealtimeItem'", TextView.class);
    target.tv6928RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_item_value, "field 'tv6928RealtimeItemValue'", TextView.class);
    target.tv6928RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_item_unit, "field 'tv6928RealtimeItemUnit'", TextView.class);
    target.tv6928RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_item_quality, "field 'tv6928RealtimeItemQuality'", TextView.class);
    target.tv6928RealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_pm25, "field 'tv6928RealtimePm25'", TextView.class);
    target.tv6928RealtimePm1 = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_pm1, "field 'tv6928RealtimePm1'", TextView.class);
    target.tv6928RealtimePm10 = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_pm10, "field 'tv6928RealtimePm10'", TextView.class);
    target.tv6928RealtimeParticles = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_particles, "field 'tv6928RealtimeParticles'", TextView.class);
    target.lcv6928Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6928_realtime, "field 'lcv6928Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6928RealtimeFragment target = this.target;
    // A second unbind call fails at once with IllegalStateException, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first and then the fields are reset through a local copy, so the
    // binding itself no longer reaches the fragment.
    this.target = null;

    target.tv6928RealtimeTitle = null;
    target.iv6928RealtimeBattery = null;
    target.iv6928RealtimeConnectState = null;
    target.pb6928RealtimeItem = null;
    target.tv6928RealtimeItem = null;
    target.tv6928RealtimeItemValue = null;
    target.tv6928RealtimeItemUnit = null;
    target.tv6928RealtimeItemQuality = null;
    target.tv6928RealtimePm25 = null;
    target.tv6928RealtimePm1 = null;
    target.tv6928RealtimePm10 = null;
    target.tv6928RealtimeParticles = null;
    target.lcv6928Realtime = null;
  }
}

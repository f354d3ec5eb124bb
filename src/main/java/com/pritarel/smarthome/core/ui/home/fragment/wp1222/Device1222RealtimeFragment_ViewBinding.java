/*
 * Attaches thirteen views of a Device1222RealtimeFragment, from header icons to reading labels and
 * a hellocharts LineChartView, to the fragment's fields, then detaches them on unbind. The
 * constructor takes the fragment and the root of its inflated layout and writes every field before
 * returning, so the fragment can use them as soon as binding finishes. unbind copies the fragment
 * into a local, clears the stored reference and nulls the same thirteen fields, so the fragment no
 * longer holds any of these views.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1222;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ProgressBarView;

import lecho.lib.hellocharts.view.LineChartView;

public class Device1222RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor; unbind reads and clears it, and a null value makes unbind throw.
   */
  private Device1222RealtimeFragment target;

  @UiThread
  public Device1222RealtimeFragment_ViewBinding(Device1222RealtimeFragment target, View source) {
    this.target = target;

    target.iv1222RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_1222_realtime_back, "field 'iv1222RealtimeBack'", ImageView.class);
    target.tv1222RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_1222_realtime_title, "field 'tv1222RealtimeTitle'", TextView.class);
    target.iv1222RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_1222_realtime_battery, "field 'iv1222RealtimeBattery'", ImageView.class);
    target.iv1222RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_1222_realtime_connect_state, "field 'iv1222RealtimeConnectState'", ImageView.class);
    target.pb1222RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_1222_realtime_item, "field 'pb1222RealtimeItem'", ProgressBarView.class);
    target.tv1222RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_1222_realtime_item, "field 'tv1222RealtimeItem'", TextView.class);
    target.tv1222RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_1222_realtime_item_value, "field 'tv1222RealtimeItemValue'", TextView.class);
    target.tv1222RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_1222_realtime_item_unit, "field 'tv1222RealtimeItemUnit'", TextView.class);
    target.tv1222RealtimeAltitude = Utils.findRequiredViewAsType(source, R.id.tv_1222_realtime_altitude, "field 'tv1222RealtimeAltitude'", TextView.class);
    target.tv1222RealtimeAirPressure = Utils.findRequiredViewAsType(source, R.id.tv_1222_realtime_air_pressure, "field 'tv1222RealtimeAirPressure'", TextView.class);
    // The two rows are bound as untyped views, unlike the text labels above them, so any view
    // class is accepted under these ids.
    target.rl1222RealtimeAltitude = Utils.findRequiredView(source, R.id.rl_1222_realtime_altitude, "field 'rl1222RealtimeAltitude'");
    target.rl1222RealtimeAirPressure = Utils.findRequiredView(source, R.id.rl_1222_realtime_air_pressure, "field 'rl1222RealtimeAirPressure'");
    // The chart is cast to LineChartView on lookup, so the layout must use that class, or a
    // subclass, under this id.
    target.lcv1222CharView = Utils.findRequiredViewAsType(source, R.id.lcv_1222_helloCharView, "field 'lcv1222CharView'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets the rest of the method keep working on the
    // fragment after this.target is cleared.
    Device1222RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1222RealtimeBack = null;
    target.tv1222RealtimeTitle = null;
    target.iv1222RealtimeBattery = null;
    target.iv1222RealtimeConnectState = null;
    target.pb1222RealtimeItem = null;
    target.tv1222RealtimeItem = null;
    target.tv1222RealtimeItemValue = null;
    target.tv1222RealtimeItemUnit = null;
    target.tv1222RealtimeAltitude = null;
    target.tv1222RealtimeAirPressure = null;
    target.rl1222RealtimeAltitude = null;
    target.rl1222RealtimeAirPressure = null;
    target.lcv1222CharView = null;
  }
}

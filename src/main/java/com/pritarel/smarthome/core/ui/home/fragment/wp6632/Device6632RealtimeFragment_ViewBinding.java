/*
 * Hooks the realtime screen's ten views into fields of Device6632RealtimeFragment: its title,
 * connection and battery icons, an InstrumentPanelView, date and data labels, and a LineChartView.
 * Construction fills every field, or throws IllegalStateException at the first view whose id is
 * missing under source or whose class differs. unbind reverses this by clearing the fragment
 * reference and then each field, and it may be called only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.InstrumentPanelView;
import com.pritarel.smarthome.core.view.LineChartView;

public class Device6632RealtimeFragment_ViewBinding implements Unbinder {
  private Device6632RealtimeFragment target;

  /**
   * Runs on the UI thread, and the fragment's fields are usable only after this returns. A failed
   * lookup leaves the fields before it assigned and the rest untouched.
   */
  @UiThread
  public Device6632RealtimeFragment_ViewBinding(Device6632RealtimeFragment target, View source) {
    this.target = target;

    target.tv6632RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6632_realtime_title, "field 'tv6632RealtimeTitle'", TextView.class);
    target.iv6632RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6632_realtime_connect_state, "field 'iv6632RealtimeConnectState'", ImageView.class);
    target.iv6632RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6632_realtime_battery, "field 'iv6632RealtimeBattery'", ImageView.class);
    target.ipv6632RealtimePanel = Utils.findRequiredViewAsType(source, R.id.ipv_6632_realtime_panel, "field 'ipv6632RealtimePanel'", InstrumentPanelView.class);
    target.tv6632RealtimeDate = Utils.findRequiredViewAsType(source, R.id.tv_6632_realtime_date, "field 'tv6632RealtimeDate'", TextView.class);
    target.tv6632RealtimeDataPeak = Utils.findRequiredViewAsType(source, R.id.tv_6632_realtime_data_peak, "field 'tv6632RealtimeDataPeak'", TextView.class);
    target.tv6632RealtimeDataAverage = Utils.findRequiredViewAsType(source, R.id.tv_6632_realtime_data_average, "field 'tv6632RealtimeDataAverage'", TextView.class);
    target.tv6632RealtimeDataTotal = Utils.findRequiredViewAsType(source, R.id.tv_6632_realtime_data_total, "field 'tv6632RealtimeDataTotal'", TextView.class);
    target.tv6632RealtimeDataTime = Utils.findRequiredViewAsType(source, R.id.tv_6632_realtime_data_time, "field 'tv6632RealtimeDataTime'", TextView.class);
    target.lcv6632Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6632_realtime, "field 'lcv6632Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the fragment
    // to act on.
    Device6632RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv6632RealtimeTitle = null;
    target.iv6632RealtimeConnectState = null;
    target.iv6632RealtimeBattery = null;
    target.ipv6632RealtimePanel = null;
    target.tv6632RealtimeDate = null;
    target.tv6632RealtimeDataPeak = null;
    target.tv6632RealtimeDataAverage = null;
    target.tv6632RealtimeDataTotal = null;
    target.tv6632RealtimeDataTime = null;
    target.lcv6632Realtime = null;
  }
}

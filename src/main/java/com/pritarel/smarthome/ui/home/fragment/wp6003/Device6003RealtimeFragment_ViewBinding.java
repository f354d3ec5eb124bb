/*
 * Connects the realtime fragment to its layout. The constructor looks up thirteen views in the
 * given root by resource id and assigns each one to the matching package-visible field of the
 * fragment. unbind sets those same fields back to null. Lookups go through ButterKnife's
 * required-view helper, which throws when an id is absent or the view has another type, and the
 * message names the field. One binding object serves one bind and one unbind.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003;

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

public class Device6003RealtimeFragment_ViewBinding implements Unbinder {
  private Device6003RealtimeFragment target;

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
    target.tv6003RealtimeTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_6003_temperature_unit, "field 'tv6003RealtimeTempUnit'", TextView.class);
    target.lcv6003Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6003_realtime, "field 'lcv6003Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003RealtimeFragment target = this.target;
    // The target is read and cleared before the fields are nulled, so a second call finds null and
    // throws instead of quietly doing nothing. @CallSuper requires any subclass override to call
    // this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

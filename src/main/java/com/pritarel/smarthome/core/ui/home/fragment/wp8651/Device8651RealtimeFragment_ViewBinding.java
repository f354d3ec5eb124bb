/*
 * Binds the twelve views of a Device8651RealtimeFragment screen, from the title and online icon
 * through the temperature texts and seek bar to the line chart. Each view is found by id in an
 * inflated layout, and unbind sets all of them back to null. The constructor must finish before
 * the fragment uses the fields, and unbind may be called only once per binding object.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;

public class Device8651RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private Device8651RealtimeFragment target;

  @UiThread
  public Device8651RealtimeFragment_ViewBinding(Device8651RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or holds a
    // different widget type, so the layout and these classes must stay in step.
    target.tv8651RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8651_realtime_title, "field 'tv8651RealtimeTitle'", TextView.class);
    target.iv8651RealtimeOnline = Utils.findRequiredViewAsType(source, R.id.iv_8651_realtime_online, "field 'iv8651RealtimeOnline'", ImageView.class);
    target.iv8651Pic = Utils.findRequiredViewAsType(source, R.id.iv_8651_pic, "field 'iv8651Pic'", ImageView.class);
    target.tv8651CurWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8651_cur_water_temp, "field 'tv8651CurWaterTemp'", TextView.class);
    target.tv8651WorkState = Utils.findRequiredViewAsType(source, R.id.tv_8651_work_state, "field 'tv8651WorkState'", TextView.class);
    target.iv8651Switch = Utils.findRequiredViewAsType(source, R.id.iv_8651_switch, "field 'iv8651Switch'", ImageView.class);
    target.tv8651DeviceState = Utils.findRequiredViewAsType(source, R.id.tv_8651_device_state, "field 'tv8651DeviceState'", TextView.class);
    // The layout must declare an AppCompatSeekBar here; a plain SeekBar under this id fails the
    // type check in findRequiredViewAsType.
    target.acsb8651TempValue = Utils.findRequiredViewAsType(source, R.id.acsb_8651_temp_value, "field 'acsb8651TempValue'", AppCompatSeekBar.class);
    target.tv8651MinTemp = Utils.findRequiredViewAsType(source, R.id.tv_8651_min_temp, "field 'tv8651MinTemp'", TextView.class);
    target.tv8651CurTemp = Utils.findRequiredViewAsType(source, R.id.tv_8651_cur_temp, "field 'tv8651CurTemp'", TextView.class);
    target.tv8651MaxTemp = Utils.findRequiredViewAsType(source, R.id.tv_8651_max_temp, "field 'tv8651MaxTemp'", TextView.class);
    // LineChartView is the project's own view class, so lcv_8651_realtime must be declared with
    // that class or a subclass.
    target.lcv8651Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_8651_realtime, "field 'lcv8651Realtime'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8651RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException rather than a
    // silent no-op.
    this.target = null;

    target.tv8651RealtimeTitle = null;
    target.iv8651RealtimeOnline = null;
    target.iv8651Pic = null;
    target.tv8651CurWaterTemp = null;
    target.tv8651WorkState = null;
    target.iv8651Switch = null;
    target.tv8651DeviceState = null;
    target.acsb8651TempValue = null;
    target.tv8651MinTemp = null;
    target.tv8651CurTemp = null;
    target.tv8651MaxTemp = null;
    target.lcv8651Realtime = null;
  }
}

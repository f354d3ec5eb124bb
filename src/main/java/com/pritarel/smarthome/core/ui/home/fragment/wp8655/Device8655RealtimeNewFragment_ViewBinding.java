/*
 * Binds the nine views of a real-time panel layout to a fragment's fields by resource id, and
 * releases them on unbind. Construction must come first and happen on the main thread. Unbind then
 * detaches every field and can be called only once, since a second call finds no target and
 * throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8655RealtimeNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private Device8655RealtimeNewFragment target;

  /**
   * Every lookup is required: if any id is absent under source, or names a view that is not the
   * TextView or ImageView given, the library throws and binding stops at that field.
   */
  @UiThread
  public Device8655RealtimeNewFragment_ViewBinding(Device8655RealtimeNewFragment target,
      View source) {
    this.target = target;

    target.tv8655RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8655_realtime_title, "field 'tv8655RealtimeTitle'", TextView.class);
    // The online indicator and the switch below are bound as ImageView, unlike the text fields
    // around them.
    target.iv8655RealtimeOnline = Utils.findRequiredViewAsType(source, R.id.iv_8655_realtime_online, "field 'iv8655RealtimeOnline'", ImageView.class);
    target.tv8655RealtimeWaterTemp = Utils.findRequiredViewAsType(source, R.id.tv_8655_realtime_water_temp, "field 'tv8655RealtimeWaterTemp'", TextView.class);
    target.tv8655RealtimePower = Utils.findRequiredViewAsType(source, R.id.tv_8655_realtime_power, "field 'tv8655RealtimePower'", TextView.class);
    target.iv8655RealtimeSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8655_realtime_switch, "field 'iv8655RealtimeSwitch'", ImageView.class);
    target.tv8655RealtimeState = Utils.findRequiredViewAsType(source, R.id.tv_8655_realtime_state, "field 'tv8655RealtimeState'", TextView.class);
    target.tv8655RealtimeTemp = Utils.findRequiredViewAsType(source, R.id.tv_8655_realtime_temp, "field 'tv8655RealtimeTemp'", TextView.class);
    target.tv8655RealtimeTempInterval = Utils.findRequiredViewAsType(source, R.id.tv_8655_realtime_temp_interval, "field 'tv8655RealtimeTempInterval'", TextView.class);
    target.tv8655RealtimePowerConsumption = Utils.findRequiredViewAsType(source, R.id.tv_8655_realtime_power_consumption, "field 'tv8655RealtimePowerConsumption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8655RealtimeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that the guard above trips on any repeat call.
    this.target = null;

    // Nulling each field keeps the fragment from holding references to views of a destroyed
    // layout.
    target.tv8655RealtimeTitle = null;
    target.iv8655RealtimeOnline = null;
    target.tv8655RealtimeWaterTemp = null;
    target.tv8655RealtimePower = null;
    target.iv8655RealtimeSwitch = null;
    target.tv8655RealtimeState = null;
    target.tv8655RealtimeTemp = null;
    target.tv8655RealtimeTempInterval = null;
    target.tv8655RealtimePowerConsumption = null;
  }
}

/*
 * Connects the realtime screen's fourteen title, status, picture and control views to fields of a
 * Device8580RealtimeFragment, and later disconnects them. The constructor looks up each view by
 * its resource id inside the given root view and stores it on the fragment. unbind reverses that
 * by nulling the same fields. The two calls form a pair: the constructor runs once after the
 * layout exists, and unbind may run only once afterward.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8580;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8580RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null once unbind has run, and that null is what
   * lets unbind detect a second call.
   */
  private Device8580RealtimeFragment target;

  /**
   * Expected to run on the main thread. Every lookup is required: if an id is missing from source,
   * or the view is not of the requested class, the library throws IllegalStateException naming the
   * field in the quoted description. A layout change that drops or retypes one of these ids
   * therefore fails here, not later when the field is used.
   */
  @UiThread
  public Device8580RealtimeFragment_ViewBinding(Device8580RealtimeFragment target, View source) {
    this.target = target;

    target.tv8580RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8580_realtime_title, "field 'tv8580RealtimeTitle'", TextView.class);
    target.iv8580RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8580_realtime_connect_state, "field 'iv8580RealtimeConnectState'", ImageView.class);
    target.iv8580RealtimeDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_8580_realtime_device_pic, "field 'iv8580RealtimeDevicePic'", ImageView.class);
    target.tv8580RealtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_8580_realtime_tip, "field 'tv8580RealtimeTip'", TextView.class);
    target.iv8580DeviceStartStop = Utils.findRequiredViewAsType(source, R.id.iv_8580_device_start_stop, "field 'iv8580DeviceStartStop'", ImageView.class);
    target.tv8580DeviceStartStop = Utils.findRequiredViewAsType(source, R.id.tv_8580_device_start_stop, "field 'tv8580DeviceStartStop'", TextView.class);
    target.iv8580Frequency = Utils.findRequiredViewAsType(source, R.id.iv_8580_frequency, "field 'iv8580Frequency'", ImageView.class);
    target.tv8580Frequency = Utils.findRequiredViewAsType(source, R.id.tv_8580_frequency, "field 'tv8580Frequency'", TextView.class);
    target.iv8580Scene = Utils.findRequiredViewAsType(source, R.id.iv_8580_scene, "field 'iv8580Scene'", ImageView.class);
    target.tv8580Scene = Utils.findRequiredViewAsType(source, R.id.tv_8580_scene, "field 'tv8580Scene'", TextView.class);
    target.iv8580DirectionalMode = Utils.findRequiredViewAsType(source, R.id.iv_8580_directional_mode, "field 'iv8580DirectionalMode'", ImageView.class);
    target.tv8580DirectionalMode = Utils.findRequiredViewAsType(source, R.id.tv_8580_directional_mode, "field 'tv8580DirectionalMode'", TextView.class);
    target.iv8580BreathingLight = Utils.findRequiredViewAsType(source, R.id.iv_8580_breathing_light, "field 'iv8580BreathingLight'", ImageView.class);
    target.tv8580BreathingLight = Utils.findRequiredViewAsType(source, R.id.tv_8580_breathing_light, "field 'tv8580BreathingLight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8580RealtimeFragment target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Dropping each view reference stops the fragment from holding the old view tree after its
    // views are gone. Any code that touches these fields after unbind sees null.
    target.tv8580RealtimeTitle = null;
    target.iv8580RealtimeConnectState = null;
    target.iv8580RealtimeDevicePic = null;
    target.tv8580RealtimeTip = null;
    target.iv8580DeviceStartStop = null;
    target.tv8580DeviceStartStop = null;
    target.iv8580Frequency = null;
    target.tv8580Frequency = null;
    target.iv8580Scene = null;
    target.tv8580Scene = null;
    target.iv8580DirectionalMode = null;
    target.tv8580DirectionalMode = null;
    target.iv8580BreathingLight = null;
    target.tv8580BreathingLight = null;
  }
}

/*
 * Binds the seven views of Device3918RealtimeFragment to its @BindView fields and clears them
 * again. The constructor finds each view under the source view by id, with a type check, and
 * stores it in the fragment. unbind releases the fragment and sets every field to null, which is
 * why the fragment's countdown callbacks check its views for null before using them. unbind may be
 * called only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3918;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3918RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so a null value here means the bindings were already released.
   */
  private Device3918RealtimeFragment target;

  @UiThread
  public Device3918RealtimeFragment_ViewBinding(Device3918RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another class.
    target.tv3918RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3918_realtime_title, "field 'tv3918RealtimeTitle'", TextView.class);
    target.iv3918RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3918_realtime_battery, "field 'iv3918RealtimeBattery'", ImageView.class);
    target.iv3918RealtimeDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_3918_realtime_device_pic, "field 'iv3918RealtimeDevicePic'", ImageView.class);
    target.tv3918RealtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_3918_realtime_tip, "field 'tv3918RealtimeTip'", TextView.class);
    target.iv3918RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3918_realtime_connect_state, "field 'iv3918RealtimeConnectState'", ImageView.class);
    target.tv3918RealtimeTime = Utils.findRequiredViewAsType(source, R.id.tv_3918_realtime_time, "field 'tv3918RealtimeTime'", TextView.class);
    target.iv3918RealtimeStartStop = Utils.findRequiredViewAsType(source, R.id.iv_3918_realtime_start_stop, "field 'iv3918RealtimeStartStop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3918RealtimeFragment target = this.target;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv3918RealtimeTitle = null;
    target.iv3918RealtimeBattery = null;
    target.iv3918RealtimeDevicePic = null;
    target.tv3918RealtimeTip = null;
    target.iv3918RealtimeConnectState = null;
    target.tv3918RealtimeTime = null;
    target.iv3918RealtimeStartStop = null;
  }
}

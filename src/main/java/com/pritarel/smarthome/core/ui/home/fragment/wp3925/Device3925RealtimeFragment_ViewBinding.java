/*
 * Connects seven views of a realtime layout to fields of a Device3925RealtimeFragment and later
 * disconnects them. The constructor resolves each view by resource id inside source and assigns it
 * directly to the matching fragment field, so those fields must be reachable from this package.
 * unbind is valid once, after construction: it forgets the fragment first, then sets every bound
 * field to null so the fragment stops holding the views.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3925;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3925RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null after that means the binding is
   * used up.
   */
  private Device3925RealtimeFragment fragment;

  @UiThread
  public Device3925RealtimeFragment_ViewBinding(Device3925RealtimeFragment fragment, View source) {
    this.fragment = fragment;
    // Throws if the id is absent under source or the found view is not the requested class; the
    // quoted label identifies the field in the exception message.
    fragment.tv3925RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3925_realtime_title, "field 'tv3925RealtimeTitle'", TextView.class);
    fragment.iv3925RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3925_realtime_battery, "field 'iv3925RealtimeBattery'", ImageView.class);
    fragment.iv3925RealtimeDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_3925_realtime_device_pic, "field 'iv3925RealtimeDevicePic'", ImageView.class);
    fragment.tv3925RealtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_3925_realtime_tip, "field 'tv3925RealtimeTip'", TextView.class);
    fragment.iv3925RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3925_realtime_connect_state, "field 'iv3925RealtimeConnectState'", ImageView.class);
    fragment.tv3925RealtimeTime = Utils.findRequiredViewAsType(source, R.id.tv_3925_realtime_time, "field 'tv3925RealtimeTime'", TextView.class);
    fragment.iv3925RealtimeStartStop = Utils.findRequiredViewAsType(source, R.id.iv_3925_realtime_start_stop, "field 'iv3925RealtimeStartStop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3925RealtimeFragment fragment = this.fragment;
    // Only a repeated unbind gets here, since the first call nulled the reference.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.tv3925RealtimeTitle = null;
    fragment.iv3925RealtimeBattery = null;
    fragment.iv3925RealtimeDevicePic = null;
    fragment.tv3925RealtimeTip = null;
    fragment.iv3925RealtimeConnectState = null;
    fragment.tv3925RealtimeTime = null;
    fragment.iv3925RealtimeStartStop = null;
  }
}

/*
 * Binds seven views of a realtime layout to fields of a Device3918RealtimeFragment and later
 * releases them. The constructor looks up each view by resource id under the given root view and
 * writes it directly into the fragment's fields, so those fields must be visible from this
 * package. unbind has to follow the constructor and may run only once: it drops its own reference
 * to the fragment first, then nulls every bound field so the fragment no longer holds the view
 * tree.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3918;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3918RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks this binding as spent.
   */
  private Device3918RealtimeFragment fragment;

  @UiThread
  public Device3918RealtimeFragment_ViewBinding(Device3918RealtimeFragment fragment, View source) {
    this.fragment = fragment;
    // Each lookup throws if the id is not found under source or the view has another type; the
    // quoted text names the field in that error, so a layout change fails here rather than later.
    fragment.tv3918RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3918_realtime_title, "field 'tv3918RealtimeTitle'", TextView.class);
    fragment.iv3918RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3918_realtime_battery, "field 'iv3918RealtimeBattery'", ImageView.class);
    fragment.iv3918RealtimeDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_3918_realtime_device_pic, "field 'iv3918RealtimeDevicePic'", ImageView.class);
    fragment.tv3918RealtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_3918_realtime_tip, "field 'tv3918RealtimeTip'", TextView.class);
    fragment.iv3918RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3918_realtime_connect_state, "field 'iv3918RealtimeConnectState'", ImageView.class);
    fragment.tv3918RealtimeTime = Utils.findRequiredViewAsType(source, R.id.tv_3918_realtime_time, "field 'tv3918RealtimeTime'", TextView.class);
    fragment.iv3918RealtimeStartStop = Utils.findRequiredViewAsType(source, R.id.iv_3918_realtime_start_stop, "field 'iv3918RealtimeStartStop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3918RealtimeFragment fragment = this.fragment;
    // A second call reaches this branch, because the first call set the reference to null.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.tv3918RealtimeTitle = null;
    fragment.iv3918RealtimeBattery = null;
    fragment.iv3918RealtimeDevicePic = null;
    fragment.tv3918RealtimeTip = null;
    fragment.iv3918RealtimeConnectState = null;
    fragment.tv3918RealtimeTime = null;
    fragment.iv3918RealtimeStartStop = null;
  }
}

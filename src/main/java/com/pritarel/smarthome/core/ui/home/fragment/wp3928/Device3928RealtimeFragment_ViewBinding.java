/*
 * Populates seven fields of a Device3928RealtimeFragment with views from a realtime layout and
 * empties them again. Construction resolves each view by resource id beneath source and stores it
 * directly into the fragment, which therefore needs those fields visible to this package. unbind
 * must come after construction and only once; it first drops the fragment reference, then assigns
 * null to every field it filled so the view tree can be released.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3928;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3928RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind; null thereafter signals that unbind has already run.
   */
  private Device3928RealtimeFragment fragment;

  @UiThread
  public Device3928RealtimeFragment_ViewBinding(Device3928RealtimeFragment fragment, View source) {
    this.fragment = fragment;
    // Fails with an exception naming the quoted field when the id is missing under source or the
    // view does not match the given class.
    fragment.tv3928RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3928_realtime_title, "field 'tv3928RealtimeTitle'", TextView.class);
    fragment.iv3928RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3928_realtime_battery, "field 'iv3928RealtimeBattery'", ImageView.class);
    fragment.iv3928RealtimeDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_3928_realtime_device_pic, "field 'iv3928RealtimeDevicePic'", ImageView.class);
    fragment.tv3928RealtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_3928_realtime_tip, "field 'tv3928RealtimeTip'", TextView.class);
    fragment.iv3928RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3928_realtime_connect_state, "field 'iv3928RealtimeConnectState'", ImageView.class);
    fragment.tv3928RealtimeTime = Utils.findRequiredViewAsType(source, R.id.tv_3928_realtime_time, "field 'tv3928RealtimeTime'", TextView.class);
    fragment.iv3928RealtimeStartStop = Utils.findRequiredViewAsType(source, R.id.iv_3928_realtime_start_stop, "field 'iv3928RealtimeStartStop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3928RealtimeFragment fragment = this.fragment;
    // Only a repeat call to unbind reaches this check, since the first call cleared the field.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.tv3928RealtimeTitle = null;
    fragment.iv3928RealtimeBattery = null;
    fragment.iv3928RealtimeDevicePic = null;
    fragment.tv3928RealtimeTip = null;
    fragment.iv3928RealtimeConnectState = null;
    fragment.tv3928RealtimeTime = null;
    fragment.iv3928RealtimeStartStop = null;
  }
}

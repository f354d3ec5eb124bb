/*
 * Looks up the realtime fragment's title, connection, temperature and power views by id and
 * assigns them to its fields, then nulls the same eight fields in unbind. The lookups happen only
 * in the constructor, on the UI thread, so views added to source afterwards are never seen. The
 * stored fragment reference doubles as the bound or unbound flag.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SemicircleProgressBarView;

public class Device8659RealtimeFragment_ViewBinding implements Unbinder {
  private Device8659RealtimeFragment fragment;

  @UiThread
  public Device8659RealtimeFragment_ViewBinding(Device8659RealtimeFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_8659_realtime_title, "field 'tvTitle'", TextView.class);
    fragment.ivConnectedState = Utils.findRequiredViewAsType(source, R.id.iv_8659_realtime_connected_state, "field 'ivConnectedState'", ImageView.class);
    // The type check also applies to this project view, so the layout must declare
    // SemicircleProgressBarView or a subclass of it under this id.
    fragment.spbvTempRange = Utils.findRequiredViewAsType(source, R.id.spbv_8659_realtime_temp_range, "field 'spbvTempRange'", SemicircleProgressBarView.class);
    fragment.tvCurTemp = Utils.findRequiredViewAsType(source, R.id.tv_8659_realtime_cur_temp, "field 'tvCurTemp'", TextView.class);
    fragment.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_8659_realtime_power, "field 'tvPower'", TextView.class);
    fragment.tvSetTemp = Utils.findRequiredViewAsType(source, R.id.tv_8659_realtime_set_temp, "field 'tvSetTemp'", TextView.class);
    fragment.ivTempSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8659_realtime_temp_switch, "field 'ivTempSwitch'", ImageView.class);
    fragment.tvTempInterval = Utils.findRequiredViewAsType(source, R.id.tv_8659_realtime_temp_interval, "field 'tvTempInterval'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is captured, checked and cleared before any field is touched, so a repeated
    // call throws without modifying the fragment.
    Device8659RealtimeFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // From here on, the fragment's view fields stay null until a new binding is built for a fresh
    // view.
    target.tvTitle = null;
    target.ivConnectedState = null;
    target.spbvTempRange = null;
    target.tvCurTemp = null;
    target.tvPower = null;
    target.tvSetTemp = null;
    target.ivTempSwitch = null;
    target.tvTempInterval = null;
  }
}

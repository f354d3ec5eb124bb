/*
 * Wires the realtime screen of a Device8625dRealtimeFragment, including a battery icon and a
 * BubbleSeekBar, from the 8625d layout ids into the fragment's fields, and clears them on unbind;
 * the fields are valid only between those two calls.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625d;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

public class Device8625dRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and set back to null by unbind, so the binding supports a single
   * release.
   */
  private Device8625dRealtimeFragment target;

  /**
   * Runs on the main thread; the first missing or wrongly typed view throws IllegalStateException,
   * and the fields after it stay unbound.
   */
  @UiThread
  public Device8625dRealtimeFragment_ViewBinding(Device8625dRealtimeFragment target, View source) {
    this.target = target;

    // Several fields keep 8621 prefixes, but every lookup here reads an 8625d id, so the id, not
    // the field name, decides the view.
    target.mTv8621PlusRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8625d_realtime_title, "field 'mTv8621PlusRealtimeTitle'", TextView.class);
    target.mIv8621PlusConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8625d_realtime_connect_state, "field 'mIv8621PlusConnectState'", ImageView.class);
    target.mIv8621PlusRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8625d_realtime_battery, "field 'mIv8621PlusRealtimeBattery'", ImageView.class);
    target.mIv8621PlusRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8625d_realtime_back, "field 'mIv8621PlusRealtimeBack'", ImageView.class);
    // Any class other than BubbleSeekBar under this id fails the type check.
    target.mSb8621PlusPump = Utils.findRequiredViewAsType(source, R.id.sb_8625d_pump, "field 'mSb8621PlusPump'", BubbleSeekBar.class);
    target.mIv8621PlusPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8625d_pump_switch, "field 'mIv8621PlusPumpSwitch'", ImageView.class);
    target.mTv8621PlusPumpSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8625d_pump_switch, "field 'mTv8621PlusPumpSwitch'", TextView.class);
    target.mIv8625dPumpPause = Utils.findRequiredViewAsType(source, R.id.iv_8625d_pump_pause, "field 'mIv8625dPumpPause'", ImageView.class);
    target.mTv8626dPumpPause = Utils.findRequiredViewAsType(source, R.id.tv_8625d_pump_pause, "field 'mTv8626dPumpPause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8625dRealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the old views; the fragment must not touch them after this until
    // a new binding is made.
    target.mTv8621PlusRealtimeTitle = null;
    target.mIv8621PlusConnectState = null;
    target.mIv8621PlusRealtimeBattery = null;
    target.mIv8621PlusRealtimeBack = null;
    target.mSb8621PlusPump = null;
    target.mIv8621PlusPumpSwitch = null;
    target.mTv8621PlusPumpSwitch = null;
    target.mIv8625dPumpPause = null;
    target.mTv8626dPumpPause = null;
  }
}

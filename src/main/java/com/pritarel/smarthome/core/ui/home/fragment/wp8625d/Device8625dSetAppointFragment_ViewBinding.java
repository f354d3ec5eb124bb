/*
 * Binds the editing screen of a Device8625dSetAppointFragment, whose views all use 8621 pump
 * timing ids, into the fragment's fields, then clears them on unbind.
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

public class Device8625dSetAppointFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which turns a second unbind into an exception.
   */
  private Device8625dSetAppointFragment target;

  /**
   * Must be called on the main thread with the root view that holds all nine ids; a missing one
   * throws IllegalStateException naming its field.
   */
  @UiThread
  public Device8625dSetAppointFragment_ViewBinding(Device8625dSetAppointFragment target,
      View source) {
    this.target = target;

    // Despite its Tv prefix, this field is filled with an ImageView, the type requested for the
    // back id.
    target.mTv8621PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_pump_timing_setting_back, "field 'mTv8621PumpBack'", ImageView.class);
    target.mTv8621PumpTimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_timing_setting_save, "field 'mTv8621PumpTimingSave'", TextView.class);
    target.mTv8621PumpOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_open_time, "field 'mTv8621PumpOpenTime'", TextView.class);
    // The end time field reads the close time id.
    target.mTv8621PumpEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_close_time, "field 'mTv8621PumpEndTime'", TextView.class);
    target.mTv8621PumpRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_repeat_time, "field 'mTv8621PumpRepeatTime'", TextView.class);
    // The three row containers are fetched as plain views with no type check, unlike the text
    // labels above.
    target.mRl8621PumpOpenTime = Utils.findRequiredView(source, R.id.rl_8621_pump_open_time, "field 'mRl8621PumpOpenTime'");
    target.mRl8621PumpEndTime = Utils.findRequiredView(source, R.id.rl_8621_pump_close_time, "field 'mRl8621PumpEndTime'");
    target.mRl8621PumpRepeatTime = Utils.findRequiredView(source, R.id.rl_8621_pump_repeat_time, "field 'mRl8621PumpRepeatTime'");
    target.mTv8621PumpTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_time_delete, "field 'mTv8621PumpTimeDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8625dSetAppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above fails on any later call.
    this.target = null;

    target.mTv8621PumpBack = null;
    target.mTv8621PumpTimingSave = null;
    target.mTv8621PumpOpenTime = null;
    target.mTv8621PumpEndTime = null;
    target.mTv8621PumpRepeatTime = null;
    target.mRl8621PumpOpenTime = null;
    target.mRl8621PumpEndTime = null;
    target.mRl8621PumpRepeatTime = null;
    target.mTv8621PumpTimeDelete = null;
  }
}

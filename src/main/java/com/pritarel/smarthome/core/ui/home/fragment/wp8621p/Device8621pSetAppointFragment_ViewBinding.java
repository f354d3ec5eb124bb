/*
 * Binds nine view fields of Device8621pSetAppointFragment from its inflated layout in the
 * constructor and nulls the same nine in unbind(). The stored fragment reference lets unbind() run
 * only once; a repeated call finds it null and throws. Each lookup is required, so the layout
 * passed in must contain every listed ID with a matching view class.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8621pSetAppointFragment_ViewBinding implements Unbinder {
  private Device8621pSetAppointFragment target;

  @UiThread
  public Device8621pSetAppointFragment_ViewBinding(Device8621pSetAppointFragment target,
      View source) {
    this.target = target;

    // Looked up as an ImageView, so the fragment's mTv8621PumpBack field must be declared with a
    // type that an ImageView can be assigned to.
    target.mTv8621PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_pump_timing_setting_back, "field 'mTv8621PumpBack'", ImageView.class);
    target.mTv8621PumpTimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_timing_setting_save, "field 'mTv8621PumpTimingSave'", TextView.class);
    target.mTv8621PumpOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_open_time, "field 'mTv8621PumpOpenTime'", TextView.class);
    target.mTv8621PumpEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_close_time, "field 'mTv8621PumpEndTime'", TextView.class);
    target.mTv8621PumpRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_repeat_time, "field 'mTv8621PumpRepeatTime'", TextView.class);
    // The three row containers are fetched without a class check and come back as plain View.
    target.mRl8621PumpOpenTime = Utils.findRequiredView(source, R.id.rl_8621_pump_open_time, "field 'mRl8621PumpOpenTime'");
    target.mRl8621PumpEndTime = Utils.findRequiredView(source, R.id.rl_8621_pump_close_time, "field 'mRl8621PumpEndTime'");
    target.mRl8621PumpRepeatTime = Utils.findRequiredView(source, R.id.rl_8621_pump_repeat_time, "field 'mRl8621PumpRepeatTime'");
    target.mTv8621PumpTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_time_delete, "field 'mTv8621PumpTimeDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621pSetAppointFragment target = this.target;
    // Guards against a second call: the first unbind() already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

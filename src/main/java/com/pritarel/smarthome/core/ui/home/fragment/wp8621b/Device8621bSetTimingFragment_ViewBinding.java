/*
 * Binds the timing editor's widgets into Device8621bSetTimingFragment's fields, and clears them on
 * unbind. The constructor resolves each id under the inflated root and assigns it directly, so
 * those fields cannot be private. unbind releases exactly the same set of fields and refuses to
 * run twice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

/**
 * Device8621bSetTimingFragment_ViewBinding
 */

public class Device8621bSetTimingFragment_ViewBinding implements Unbinder {
  private Device8621bSetTimingFragment target;

  /**
   * Runs on the UI thread once the layout under source is inflated. Every lookup is required, so a
   * missing id or a view of the wrong class throws IllegalStateException from ButterKnife's Utils.
   */
  @UiThread
  public Device8621bSetTimingFragment_ViewBinding(Device8621bSetTimingFragment target, View source) {
    this.target = target;

    // Requested as ImageView, so the field's declared type must be ImageView or a supertype for
    // this assignment to compile.
    target.mTv8621PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_pump_timing_setting_back, "field 'mTv8621PumpBack'", ImageView.class);
    target.mTv8621PumpTimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_timing_setting_save, "field 'mTv8621PumpTimingSave'", TextView.class);
    target.mTv8621PumpOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_open_time, "field 'mTv8621PumpOpenTime'", TextView.class);
    target.mTv8621PumpEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_close_time, "field 'mTv8621PumpEndTime'", TextView.class);
    target.mTv8621PumpRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_repeat_time, "field 'mTv8621PumpRepeatTime'", TextView.class);
    // These row containers are fetched untyped, so they only need to exist in the layout. Any View
    // subclass is accepted.
    target.mRl8621PumpOpenTime = Utils.findRequiredView(source, R.id.rl_8621_pump_open_time, "field 'mRl8621PumpOpenTime'");
    target.mRl8621PumpEndTime = Utils.findRequiredView(source, R.id.rl_8621_pump_close_time, "field 'mRl8621PumpEndTime'");
    target.mRl8621PumpRepeatTime = Utils.findRequiredView(source, R.id.rl_8621_pump_repeat_time, "field 'mRl8621PumpRepeatTime'");
    target.mTv8621PumpTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_time_delete, "field 'mTv8621PumpTimeDelete'", TextView.class);
  }

  /**
   * Subclasses overriding this must call it. The null check on target makes a second call throw
   * instead of clearing again.
   */
  @CallSuper
  @Override
  public void unbind() {
    Device8621bSetTimingFragment target = this.target;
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

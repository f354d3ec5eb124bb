/*
 * Binds the pump-setting fragment's views: the constructor looks up ten views in the supplied root
 * by resource id and writes them into the fragment's fields, and unbind later sets those same
 * fields to null. The constructor must run before the fragment uses any of these fields. unbind
 * may run only once: the first call clears the stored target, and a second call throws
 * IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class Device8621cSetPumpFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value means the bindings are
   * already released.
   */
  private Device8621cSetPumpFragment target;

  @UiThread
  public Device8621cSetPumpFragment_ViewBinding(Device8621cSetPumpFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent from
    // source or the view is of another class. The quoted field description appears in that
    // message, so a layout lacking any of these ids fails here at binding time.
    target.mIv8621cSetPumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_set_pump_back, "field 'mIv8621cSetPumpBack'", ImageView.class);
    target.mIv8621cSetPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8621c_set_pump_switch, "field 'mIv8621cSetPumpSwitch'", ImageView.class);
    target.mTv8621cSetPumpSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8621c_set_pump_switch, "field 'mTv8621cSetPumpSwitch'", TextView.class);
    target.mBsb8621cSetPump = Utils.findRequiredViewAsType(source, R.id.bsb_8621c_set_pump, "field 'mBsb8621cSetPump'", BubbleSeekBar.class);
    target.mSwb8621cSetPumpAutoClose = Utils.findRequiredViewAsType(source, R.id.swb_8621c_set_pump_auto_close, "field 'mSwb8621cSetPumpAutoClose'", SwitchButton.class);
    target.mTv8621cSetPumpAutoClose = Utils.findRequiredViewAsType(source, R.id.tv_8621c_set_pump_auto_close, "field 'mTv8621cSetPumpAutoClose'", TextView.class);
    target.mSwb8621cSetPumpAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8621c_set_pump_appoint, "field 'mSwb8621cSetPumpAppoint'", SwitchButton.class);
    // findRequiredView returns a plain View without a cast, so the fragment can use this row only
    // through View methods.
    target.mLl8621cSetPumpAppoint = Utils.findRequiredView(source, R.id.ll_8621c_set_pump_appoint, "field 'mLl8621cSetPumpAppoint'");
    target.mTv8621cSetPumpAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8621c_set_pump_appoint_count, "field 'mTv8621cSetPumpAppointCount'", TextView.class);
    target.mTv8621cSetPumpDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621c_set_pump_delete, "field 'mTv8621cSetPumpDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621cSetPumpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind is caught by the guard
    // above.
    this.target = null;

    target.mIv8621cSetPumpBack = null;
    target.mIv8621cSetPumpSwitch = null;
    target.mTv8621cSetPumpSwitch = null;
    target.mBsb8621cSetPump = null;
    target.mSwb8621cSetPumpAutoClose = null;
    target.mTv8621cSetPumpAutoClose = null;
    target.mSwb8621cSetPumpAppoint = null;
    target.mLl8621cSetPumpAppoint = null;
    target.mTv8621cSetPumpAppointCount = null;
    target.mTv8621cSetPumpDelete = null;
  }
}

/*
 * Binds the eight view fields of Device8626SetPumpFragment from its layout and nulls them on
 * unbind. target is the state that joins the two calls.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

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

public class Device8626SetPumpFragment_ViewBinding implements Unbinder {
  private Device8626SetPumpFragment target;

  @UiThread
  public Device8626SetPumpFragment_ViewBinding(Device8626SetPumpFragment target, View source) {
    this.target = target;

    // Five of these ids (pump switch icon and text, seek bar, appointment switch and count) are
    // the same ones Device8626SetGermicidalFragment_ViewBinding binds. Each binding searches only
    // its own source view.
    target.mIv8626SetPumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_set_pump_back, "field 'mIv8626SetPumpBack'", ImageView.class);
    target.mIv8626SetPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8626_set_pump_switch, "field 'mIv8626SetPumpSwitch'", ImageView.class);
    target.mTv8626SetPumpSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_pump_switch, "field 'mTv8626SetPumpSwitch'", TextView.class);
    target.mBsb8626SetPump = Utils.findRequiredViewAsType(source, R.id.bsb_8626_set_pump, "field 'mBsb8626SetPump'", BubbleSeekBar.class);
    target.mSwb8626SetPumpAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8626_set_pump_appoint, "field 'mSwb8626SetPumpAppoint'", SwitchButton.class);
    // Bound with findRequiredView, so only the id's presence is checked and the field holds a
    // plain View.
    target.mLl8626SetPumpAppoint = Utils.findRequiredView(source, R.id.ll_8626_set_pump_appoint, "field 'mLl8626SetPumpAppoint'");
    target.mTv8626SetPumpAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_pump_appoint_count, "field 'mTv8626SetPumpAppointCount'", TextView.class);
    target.mTv8626SetPumpDelete = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_pump_delete, "field 'mTv8626SetPumpDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing again.
    Device8626SetPumpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the eight fields in constructor order.
    target.mIv8626SetPumpBack = null;
    target.mIv8626SetPumpSwitch = null;
    target.mTv8626SetPumpSwitch = null;
    target.mBsb8626SetPump = null;
    target.mSwb8626SetPumpAppoint = null;
    target.mLl8626SetPumpAppoint = null;
    target.mTv8626SetPumpAppointCount = null;
    target.mTv8626SetPumpDelete = null;
  }
}

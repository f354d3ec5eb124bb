/*
 * Binds the eight view fields of Device8626SetOxyFragment from its layout and nulls them on
 * unbind. target links the two calls and makes a second unbind throw.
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

public class Device8626SetOxyFragment_ViewBinding implements Unbinder {
  private Device8626SetOxyFragment target;

  @UiThread
  public Device8626SetOxyFragment_ViewBinding(Device8626SetOxyFragment target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException on a missing id or a view of the wrong class, so each id
    // below must exist in source with that type.
    target.mIv8626SetOxyBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_set_oxy_back, "field 'mIv8626SetOxyBack'", ImageView.class);
    target.mIv8626SetOxySwitch = Utils.findRequiredViewAsType(source, R.id.iv_8626_set_oxy_switch, "field 'mIv8626SetOxySwitch'", ImageView.class);
    target.mTv8626SetOxySwitch = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_oxy_switch, "field 'mTv8626SetOxySwitch'", TextView.class);
    target.mBsb8626SetOxy = Utils.findRequiredViewAsType(source, R.id.bsb_8626_set_oxy, "field 'mBsb8626SetOxy'", BubbleSeekBar.class);
    target.mSwb8626SetOxyAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8626_set_oxy_appoint, "field 'mSwb8626SetOxyAppoint'", SwitchButton.class);
    // Only the appointment container is bound with findRequiredView as a plain View, so its layout
    // class can change without breaking the binding.
    target.mLl8626SetOxyAppoint = Utils.findRequiredView(source, R.id.ll_8626_set_oxy_appoint, "field 'mLl8626SetOxyAppoint'");
    target.mTv8626SetOxyAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_oxy_appoint_count, "field 'mTv8626SetOxyAppointCount'", TextView.class);
    target.mTv8626SetOxyDelete = Utils.findRequiredViewAsType(source, R.id.tv_8626_set_oxy_delete, "field 'mTv8626SetOxyDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and nulled before the fields, so calling unbind twice throws.
    Device8626SetOxyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the eight fields in constructor order.
    target.mIv8626SetOxyBack = null;
    target.mIv8626SetOxySwitch = null;
    target.mTv8626SetOxySwitch = null;
    target.mBsb8626SetOxy = null;
    target.mSwb8626SetOxyAppoint = null;
    target.mLl8626SetOxyAppoint = null;
    target.mTv8626SetOxyAppointCount = null;
    target.mTv8626SetOxyDelete = null;
  }
}

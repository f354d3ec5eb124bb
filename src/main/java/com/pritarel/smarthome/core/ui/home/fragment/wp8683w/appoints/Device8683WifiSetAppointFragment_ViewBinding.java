/*
 * Wires nine views of Device8683WifiSetAppointFragment from a root view into its fields: image and
 * text views plus three plain row views. The constructor looks each one up by resource id in
 * source and assigns it. unbind later sets the same nine fields back to null, so the fragment
 * keeps no views past its layout's life. Calling unbind twice throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.appoints;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8683WifiSetAppointFragment_ViewBinding implements Unbinder {
  private Device8683WifiSetAppointFragment target;

  @UiThread
  public Device8683WifiSetAppointFragment_ViewBinding(Device8683WifiSetAppointFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different class, so a layout change shows up here at bind time rather than as a
    // later null.
    target.mTv8626SetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_timing_setting_back, "field 'mTv8626SetAppointBack'", ImageView.class);
    target.mTv8626SetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8626_timing_setting_save, "field 'mTv8626SetAppointSave'", TextView.class);
    target.mTv8626SetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_open_time, "field 'mTv8626SetAppointOpenTime'", TextView.class);
    target.mTv8626SetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_close_time, "field 'mTv8626SetAppointEndTime'", TextView.class);
    target.mTv8626SetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_repeat_time, "field 'mTv8626SetAppointRepeatTime'", TextView.class);
    // These three use findRequiredView, which returns a plain View and does no cast, so only the
    // id's presence is checked.
    target.mRl8626SetAppointOpenTime = Utils.findRequiredView(source, R.id.rl_8626_open_time, "field 'mRl8626SetAppointOpenTime'");
    target.mRl8626SetAppointEndTime = Utils.findRequiredView(source, R.id.rl_8626_close_time, "field 'mRl8626SetAppointEndTime'");
    target.mRl8626SetAppointRepeatTime = Utils.findRequiredView(source, R.id.rl_8626_repeat_time, "field 'mRl8626SetAppointRepeatTime'");
    target.mTv8626SetAppointTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8626_time_delete, "field 'mTv8626SetAppointTimeDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the fragment while a repeated call sees null and throws.
    Device8683WifiSetAppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8626SetAppointBack = null;
    target.mTv8626SetAppointSave = null;
    target.mTv8626SetAppointOpenTime = null;
    target.mTv8626SetAppointEndTime = null;
    target.mTv8626SetAppointRepeatTime = null;
    target.mRl8626SetAppointOpenTime = null;
    target.mRl8626SetAppointEndTime = null;
    target.mRl8626SetAppointRepeatTime = null;
    target.mTv8626SetAppointTimeDelete = null;
  }
}

/*
 * Binds the nine view fields of Device8626SetAppointFragment from its layout and clears them on
 * unbind. It keeps the same once-only target lifecycle as the other bindings in this package.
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

public class Device8626SetAppointFragment_ViewBinding implements Unbinder {
  private Device8626SetAppointFragment target;

  @UiThread
  public Device8626SetAppointFragment_ViewBinding(Device8626SetAppointFragment target,
      View source) {
    this.target = target;

    // Field names and ids differ here. mTv8626SetAppointBack receives an ImageView from
    // iv_8626_timing_setting_back, and the open and end time texts come from tv_8626_open_time and
    // tv_8626_close_time.
    target.mTv8626SetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_timing_setting_back, "field 'mTv8626SetAppointBack'", ImageView.class);
    target.mTv8626SetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8626_timing_setting_save, "field 'mTv8626SetAppointSave'", TextView.class);
    target.mTv8626SetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_open_time, "field 'mTv8626SetAppointOpenTime'", TextView.class);
    target.mTv8626SetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_close_time, "field 'mTv8626SetAppointEndTime'", TextView.class);
    target.mTv8626SetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8626_repeat_time, "field 'mTv8626SetAppointRepeatTime'", TextView.class);
    // The three row containers use findRequiredView. It checks only that the id exists and returns
    // a plain View with no cast, so any layout class is accepted for them.
    target.mRl8626SetAppointOpenTime = Utils.findRequiredView(source, R.id.rl_8626_open_time, "field 'mRl8626SetAppointOpenTime'");
    target.mRl8626SetAppointEndTime = Utils.findRequiredView(source, R.id.rl_8626_close_time, "field 'mRl8626SetAppointEndTime'");
    target.mRl8626SetAppointRepeatTime = Utils.findRequiredView(source, R.id.rl_8626_repeat_time, "field 'mRl8626SetAppointRepeatTime'");
    target.mTv8626SetAppointTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8626_time_delete, "field 'mTv8626SetAppointTimeDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same guard as in the other bindings: target is taken and nulled first, so a second unbind
    // throws IllegalStateException.
    Device8626SetAppointFragment target = this.target;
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
    // The nine fields are nulled in constructor order, including the three plain-View rows.
    target.mTv8626SetAppointTimeDelete = null;
  }
}

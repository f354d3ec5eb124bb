/*
 * Binds the set-appointment fragment's controls: a back image, a save text, open, close and repeat
 * time texts, the three rows that hold them, and a delete text. The time texts use typed lookups.
 * The three rows use the untyped lookup, so any view class placed at those ids binds. The
 * constructor runs once against the inflated layout, and unbind clears all nine fields and throws
 * if called twice.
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

public class Device8659SetAppointFragment_ViewBinding implements Unbinder {
  private Device8659SetAppointFragment fragment;

  @UiThread
  public Device8659SetAppointFragment_ViewBinding(Device8659SetAppointFragment fragment,
      View source) {
    this.fragment = fragment;

    // The back control must be an ImageView and the save control a TextView. A mismatch throws
    // IllegalStateException with the quoted field name.
    fragment.mTv8659SetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8659_timing_setting_back, "field 'mTv8659SetAppointBack'", ImageView.class);
    fragment.mTv8659SetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8659_timing_setting_save, "field 'mTv8659SetAppointSave'", TextView.class);
    fragment.mTv8659SetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8659_open_time, "field 'mTv8659SetAppointOpenTime'", TextView.class);
    fragment.mTv8659SetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8659_close_time, "field 'mTv8659SetAppointEndTime'", TextView.class);
    fragment.mTv8659SetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8659_repeat_time, "field 'mTv8659SetAppointRepeatTime'", TextView.class);
    // findRequiredView checks only that the id is present, not the view's type. These rows
    // therefore bind whatever view class the layout uses at these ids.
    fragment.mRl8659SetAppointOpenTime = Utils.findRequiredView(source, R.id.rl_8659_open_time, "field 'mRl8659SetAppointOpenTime'");
    fragment.mRl8659SetAppointEndTime = Utils.findRequiredView(source, R.id.rl_8659_close_time, "field 'mRl8659SetAppointEndTime'");
    fragment.mRl8659SetAppointRepeatTime = Utils.findRequiredView(source, R.id.rl_8659_repeat_time, "field 'mRl8659SetAppointRepeatTime'");
    fragment.mTv8659SetAppointTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8659_time_delete, "field 'mTv8659SetAppointTimeDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8659SetAppointFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored fragment first makes this the last unbind that can succeed.
    this.fragment = null;

    target.mTv8659SetAppointBack = null;
    target.mTv8659SetAppointSave = null;
    target.mTv8659SetAppointOpenTime = null;
    target.mTv8659SetAppointEndTime = null;
    target.mTv8659SetAppointRepeatTime = null;
    target.mRl8659SetAppointOpenTime = null;
    target.mRl8659SetAppointEndTime = null;
    target.mRl8659SetAppointRepeatTime = null;
    target.mTv8659SetAppointTimeDelete = null;
  }
}

/*
 * Connects nine views of a timing-setting layout to a Device8621cSetAppointFragment and clears
 * them in unbind. The open-time, close-time and repeat rows each get a container and a text view,
 * alongside back, save and delete controls. Fields are written directly into the fragment, and
 * unbind may be called only once.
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

public class Device8621cSetAppointFragment_ViewBinding implements Unbinder {
  private Device8621cSetAppointFragment target;

  @UiThread
  public Device8621cSetAppointFragment_ViewBinding(Device8621cSetAppointFragment target,
      View source) {
    this.target = target;

    // Despite its mTv prefix, this field receives the ImageView found at
    // iv_8621c_timing_setting_back, so its declared type must accept an ImageView.
    target.mTv8621PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_timing_setting_back, "field 'mTv8621PumpBack'", ImageView.class);
    target.mTv8621PumpTimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621c_timing_setting_save, "field 'mTv8621PumpTimingSave'", TextView.class);
    target.mTv8621PumpOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_open_time, "field 'mTv8621PumpOpenTime'", TextView.class);
    target.mTv8621PumpEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_close_time, "field 'mTv8621PumpEndTime'", TextView.class);
    target.mTv8621PumpRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_repeat_time, "field 'mTv8621PumpRepeatTime'", TextView.class);
    // The row containers use findRequiredView with no class check, so these fields hold a plain
    // View and any widget type in the layout is accepted.
    target.mRl8621PumpOpenTime = Utils.findRequiredView(source, R.id.rl_8621c_open_time, "field 'mRl8621PumpOpenTime'");
    target.mRl8621PumpEndTime = Utils.findRequiredView(source, R.id.rl_8621c_close_time, "field 'mRl8621PumpEndTime'");
    target.mRl8621PumpRepeatTime = Utils.findRequiredView(source, R.id.rl_8621c_repeat_time, "field 'mRl8621PumpRepeatTime'");
    target.mTv8621PumpTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621c_time_delete, "field 'mTv8621PumpTimeDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the target already null and throws, because the reference is cleared
    // before the fields.
    Device8621cSetAppointFragment target = this.target;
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

/*
 * Resolves nine views of one layout by id and assigns them to a
 * Device8686OutletSubSetAppointFragment, six as typed views and three as plain Views. unbind()
 * nulls those nine fields. The fragment's view fields are valid only between this object's
 * construction and its single successful unbind().
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.outletsub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8686OutletSubSetAppointFragment_ViewBinding implements Unbinder {
  /**
   * The target reference doubles as the already-unbound flag: it is null after unbind().
   */
  private Device8686OutletSubSetAppointFragment target;

  @UiThread
  public Device8686OutletSubSetAppointFragment_ViewBinding(
      Device8686OutletSubSetAppointFragment target, View source) {
    this.target = target;

    // This field must be an ImageView, and the view under this id must match. Otherwise
    // findRequiredViewAsType throws and binding stops.
    target.mTv8621PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_timing_setting_back, "field 'mTv8621PumpBack'", ImageView.class);
    target.mTv8621PumpTimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621c_timing_setting_save, "field 'mTv8621PumpTimingSave'", TextView.class);
    target.mTv8621PumpOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_open_time, "field 'mTv8621PumpOpenTime'", TextView.class);
    target.mTv8621PumpEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_close_time, "field 'mTv8621PumpEndTime'", TextView.class);
    target.mTv8621PumpRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_repeat_time, "field 'mTv8621PumpRepeatTime'", TextView.class);
    // These three row fields are fetched with findRequiredView, which only requires the id to
    // exist and performs no class check.
    target.mRl8621PumpOpenTime = Utils.findRequiredView(source, R.id.rl_8621c_open_time, "field 'mRl8621PumpOpenTime'");
    target.mRl8621PumpEndTime = Utils.findRequiredView(source, R.id.rl_8621c_close_time, "field 'mRl8621PumpEndTime'");
    target.mRl8621PumpRepeatTime = Utils.findRequiredView(source, R.id.rl_8621c_repeat_time, "field 'mRl8621PumpRepeatTime'");
    // The last lookup runs only if all eight before it succeeded, since any failure throws out of
    // the constructor.
    target.mTv8621PumpTimeDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621c_time_delete, "field 'mTv8621PumpTimeDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686OutletSubSetAppointFragment target = this.target;
    // Refuses a repeated unbind() by throwing when target is already null.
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
    // After this line the fragment holds no references to the nine views bound above.
    target.mTv8621PumpTimeDelete = null;
  }
}

/*
 * Looks up nine views of the 3913 realtime layout (five ImageViews, three TextViews and a
 * ProgressBar) and assigns them to fields of the given Device3913RealtimeFragment. unbind sets the
 * same nine fields back to null. The annotations mark both calls for the UI thread, and unbind
 * must follow the constructor exactly once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3913;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

/**
 * 实时状态
 */
public class Device3913RealtimeFragment_ViewBinding implements Unbinder {
  private Device3913RealtimeFragment target;

  @UiThread
  public Device3913RealtimeFragment_ViewBinding(Device3913RealtimeFragment target, View source) {
    this.target = target;

    target.mIv3913RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3913_realtime_back, "field 'mIv3913RealtimeBack'", ImageView.class);
    target.mTv3913RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3913_realtime_title, "field 'mTv3913RealtimeTitle'", TextView.class);
    target.mIv3913RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3913_realtime_battery, "field 'mIv3913RealtimeBattery'", ImageView.class);
    target.mIv3913OnlineState = Utils.findRequiredViewAsType(source, R.id.iv_3913_realtime_online_state, "field 'mIv3913OnlineState'", ImageView.class);
    target.mIv3913Device = Utils.findRequiredViewAsType(source, R.id.iv_device_3913, "field 'mIv3913Device'", ImageView.class);
    target.mTv3913WorkState = Utils.findRequiredViewAsType(source, R.id.tv_3913_work_state, "field 'mTv3913WorkState'", TextView.class);
    // The ProgressBar cast means the view at this id must be a ProgressBar or a subclass;
    // otherwise the lookup throws with the quoted field name.
    target.mPb3913Detection = Utils.findRequiredViewAsType(source, R.id.pb_3913_detection, "field 'mPb3913Detection'", ProgressBar.class);
    target.mTv3913WorkTime = Utils.findRequiredViewAsType(source, R.id.tv_3913_work_time, "field 'mTv3913WorkTime'", TextView.class);
    target.mIv3913WorkStatus = Utils.findRequiredViewAsType(source, R.id.iv_3913_work_status, "field 'mIv3913WorkStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3913RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Taking the local copy and nulling this.target before the fields are cleared makes any
    // repeated call fail at the check above.
    this.target = null;

    target.mIv3913RealtimeBack = null;
    target.mTv3913RealtimeTitle = null;
    target.mIv3913RealtimeBattery = null;
    target.mIv3913OnlineState = null;
    target.mIv3913Device = null;
    target.mTv3913WorkState = null;
    target.mPb3913Detection = null;
    target.mTv3913WorkTime = null;
    target.mIv3913WorkStatus = null;
  }
}

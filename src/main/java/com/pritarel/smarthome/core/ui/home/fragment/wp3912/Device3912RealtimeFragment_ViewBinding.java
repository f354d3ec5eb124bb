/*
 * Looks up ten views of the realtime layout by id and stores each in a field of the given
 * Device3912RealtimeFragment, then clears those same fields on unbind. The constructor must run
 * with the root View that holds every listed id, and unbind is the matching teardown, which may be
 * called only once. Between the two calls the fragment's fields point at live views, while the
 * binding itself keeps only the fragment reference.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3912;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

/**
 * 实时状态
 */
public class Device3912RealtimeFragment_ViewBinding implements Unbinder {
  private Device3912RealtimeFragment target;

  @UiThread
  public Device3912RealtimeFragment_ViewBinding(Device3912RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. A missing id or a
    // view of another type throws, with the quoted text naming the field in the message, and
    // fields assigned before the failure stay set.
    target.mIv3912RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3912_realtime_back, "field 'mIv3912RealtimeBack'", ImageView.class);
    target.mTv3912RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3912_realtime_title, "field 'mTv3912RealtimeTitle'", TextView.class);
    target.mIv3912RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3912_realtime_connect_state, "field 'mIv3912RealtimeConnectState'", ImageView.class);
    target.mIv3912RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3912_realtime_battery, "field 'mIv3912RealtimeBattery'", ImageView.class);
    target.mTv3911ModeTip = Utils.findRequiredViewAsType(source, R.id.tv_3912_mode, "field 'mTv3911ModeTip'", TextView.class);
    target.mTv3912WorkState = Utils.findRequiredViewAsType(source, R.id.tv_3912_work_state, "field 'mTv3912WorkState'", TextView.class);
    target.mTv3912RemainWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_3912_work_time, "field 'mTv3912RemainWorkTime'", TextView.class);
    target.mIv3912OpenWork = Utils.findRequiredViewAsType(source, R.id.iv_3912_open_work, "field 'mIv3912OpenWork'", ImageView.class);
    target.mIv3912Device = Utils.findRequiredViewAsType(source, R.id.iv_device_3912, "field 'mIv3912Device'", ImageView.class);
    target.mTv3912WorkTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_3912_work_time_tip, "field 'mTv3912WorkTimeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3912RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means a second call hits the check above and throws
    // instead of running again.
    this.target = null;

    target.mIv3912RealtimeBack = null;
    target.mTv3912RealtimeTitle = null;
    target.mIv3912RealtimeConnectState = null;
    target.mIv3912RealtimeBattery = null;
    target.mTv3911ModeTip = null;
    target.mTv3912WorkState = null;
    target.mTv3912RemainWorkTime = null;
    target.mIv3912OpenWork = null;
    target.mIv3912Device = null;
    target.mTv3912WorkTimeTip = null;
  }
}

/*
 * Fills a Device8613RealtimeFragment's view fields from its inflated layout. These are the back,
 * title, connection and battery views, the work-state and remaining-time texts, the open-work
 * image and card, the device picture, a seek bar, and a switch icon with its label. unbind()
 * empties the same thirteen fields and drops the target reference. Fragment code can rely on these
 * fields being non-null only between the constructor and unbind().
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

public class Device8613RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Held only to know what to clear. unbind() sets it to null and checks it there to reject a
   * second call.
   */
  private Device8613RealtimeFragment target;

  @UiThread
  public Device8613RealtimeFragment_ViewBinding(Device8613RealtimeFragment target, View source) {
    this.target = target;

    target.mIv8613RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8613_realtime_back, "field 'mIv8613RealtimeBack'", ImageView.class);
    target.mTv8613RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8613_realtime_title, "field 'mTv8613RealtimeTitle'", TextView.class);
    target.mIv8613RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8613_realtime_connect_state, "field 'mIv8613RealtimeConnectState'", ImageView.class);
    target.mIv8613RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8613_realtime_battery, "field 'mIv8613RealtimeBattery'", ImageView.class);
    target.mTv8613WorkState = Utils.findRequiredViewAsType(source, R.id.tv_8613_work_state, "field 'mTv8613WorkState'", TextView.class);
    target.mTv8613RemainWorkTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_8613_work_time_tip, "field 'mTv8613RemainWorkTimeTip'", TextView.class);
    target.mTv8613RemainWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_8613_work_time, "field 'mTv8613RemainWorkTime'", TextView.class);
    target.mIv8613OpenWork = Utils.findRequiredViewAsType(source, R.id.iv_8613_open_work, "field 'mIv8613OpenWork'", ImageView.class);
    // The card is found by id cv_8613_pump and cast to CardView; a layout giving that id another
    // type makes construction throw IllegalStateException.
    target.mCv8613OpenWork = Utils.findRequiredViewAsType(source, R.id.cv_8613_pump, "field 'mCv8613OpenWork'", CardView.class);
    target.mIv8613Device = Utils.findRequiredViewAsType(source, R.id.iv_device_8613, "field 'mIv8613Device'", ImageView.class);
    // BubbleSeekBar comes from a third-party library. findRequiredViewAsType casts the view, so
    // the layout must declare that class or a subclass.
    target.mSb8613Controller = Utils.findRequiredViewAsType(source, R.id.sb_8613_controller, "field 'mSb8613Controller'", BubbleSeekBar.class);
    target.mIv8613ControllerSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8613_controller_switch, "field 'mIv8613ControllerSwitch'", ImageView.class);
    target.mTv8613ControllerSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8613_controller_switch, "field 'mTv8613ControllerSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8613RealtimeFragment target = this.target;
    // If the bindings were already cleared, this throws before touching any field, leaving the
    // fragment's fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8613RealtimeBack = null;
    target.mTv8613RealtimeTitle = null;
    target.mIv8613RealtimeConnectState = null;
    target.mIv8613RealtimeBattery = null;
    target.mTv8613WorkState = null;
    target.mTv8613RemainWorkTimeTip = null;
    target.mTv8613RemainWorkTime = null;
    target.mIv8613OpenWork = null;
    target.mCv8613OpenWork = null;
    target.mIv8613Device = null;
    target.mSb8613Controller = null;
    target.mIv8613ControllerSwitch = null;
    target.mTv8613ControllerSwitch = null;
  }
}

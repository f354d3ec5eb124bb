/*
 * Binds the ten views of Device1103RealtimeFragment's real-time screen to the fragment's fields by
 * id: five ImageViews, four TextViews and one TouchHighProgress. unbind releases all ten and can
 * run only once, throwing on a repeat call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.TouchHighProgress;

public class Device1103RealtimeFragment_ViewBinding implements Unbinder {
  private Device1103RealtimeFragment target;

  @UiThread
  public Device1103RealtimeFragment_ViewBinding(Device1103RealtimeFragment target, View source) {
    this.target = target;

    target.mIvBack1103Realtime = Utils.findRequiredViewAsType(source, R.id.iv_back_1103_realtime, "field 'mIvBack1103Realtime'", ImageView.class);
    target.mTvTitle1103Realtime = Utils.findRequiredViewAsType(source, R.id.tv_title_1103_realtime, "field 'mTvTitle1103Realtime'", TextView.class);
    // Binds the battery icon from iv_battery_1103_realtime as an ImageView, so changing that
    // element in the layout to a widget of another type makes this lookup throw.
    target.mIbBattery1103Realtime = Utils.findRequiredViewAsType(source, R.id.iv_battery_1103_realtime, "field 'mIbBattery1103Realtime'", ImageView.class);
    target.mIvOnline1103Realtime = Utils.findRequiredViewAsType(source, R.id.iv_online_1103_realtime, "field 'mIvOnline1103Realtime'", ImageView.class);
    // The custom TouchHighProgress is checked against its class, so a layout that places a view
    // not of that class under this id fails at bind time.
    target.mThp1103Realtime = Utils.findRequiredViewAsType(source, R.id.thp_1103_realtime, "field 'mThp1103Realtime'", TouchHighProgress.class);
    target.mTvHitTime1103Realtime = Utils.findRequiredViewAsType(source, R.id.tv_hit_time_1103_realtime, "field 'mTvHitTime1103Realtime'", TextView.class);
    target.mTvAccHigh1103Realtime = Utils.findRequiredViewAsType(source, R.id.tv_acc_high_1103_realtime, "field 'mTvAccHigh1103Realtime'", TextView.class);
    target.mIvAccCounts1103Realtime = Utils.findRequiredViewAsType(source, R.id.iv_acc_counts_1103_realtime, "field 'mIvAccCounts1103Realtime'", ImageView.class);
    target.mIvSingleCount1103Realtime = Utils.findRequiredViewAsType(source, R.id.iv_single_count_1103_realtime, "field 'mIvSingleCount1103Realtime'", ImageView.class);
    target.mTvReset1103Realtime = Utils.findRequiredViewAsType(source, R.id.tv_reset_1103_realtime, "field 'mTvReset1103Realtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1103RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before the fields means a second unbind finds null and
    // throws, as checked above.
    this.target = null;

    target.mIvBack1103Realtime = null;
    target.mTvTitle1103Realtime = null;
    target.mIbBattery1103Realtime = null;
    target.mIvOnline1103Realtime = null;
    target.mThp1103Realtime = null;
    target.mTvHitTime1103Realtime = null;
    target.mTvAccHigh1103Realtime = null;
    target.mIvAccCounts1103Realtime = null;
    target.mIvSingleCount1103Realtime = null;
    target.mTvReset1103Realtime = null;
  }
}

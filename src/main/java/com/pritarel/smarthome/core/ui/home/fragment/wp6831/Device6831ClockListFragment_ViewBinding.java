/*
 * Looks up the back ImageView, the RecyclerView and the add-timing TextView in a root view and
 * stores them in fields of Device6831ClockListFragment; unbind clears those fields again. The
 * constructor must run first, with a root that holds all three ids, and unbind may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device6831ClockListFragment_ViewBinding implements Unbinder {
  private Device6831ClockListFragment target;

  @UiThread
  public Device6831ClockListFragment_ViewBinding(Device6831ClockListFragment target, View source) {
    this.target = target;

    target.mIv6831TimingClockBack = Utils.findRequiredViewAsType(source, R.id.iv_6831_timing_clock_back, "field 'mIv6831TimingClockBack'", ImageView.class);
    target.mRv6831Timing = Utils.findRequiredViewAsType(source, R.id.rv_6831_timing, "field 'mRv6831Timing'", RecyclerView.class);
    target.mTv6831ClockAddTiming = Utils.findRequiredViewAsType(source, R.id.tv_6831_clock_timing_add, "field 'mTv6831ClockAddTiming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6831ClockListFragment target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv6831TimingClockBack = null;
    target.mRv6831Timing = null;
    target.mTv6831ClockAddTiming = null;
  }
}

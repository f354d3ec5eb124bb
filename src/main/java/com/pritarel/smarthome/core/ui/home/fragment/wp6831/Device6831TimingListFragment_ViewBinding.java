/*
 * Binds the back ImageView, a RecyclerView and an add TextView of Device6831TimingListFragment
 * from its root view. unbind clears the three fields and refuses a second call.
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

public class Device6831TimingListFragment_ViewBinding implements Unbinder {
  private Device6831TimingListFragment target;

  @UiThread
  public Device6831TimingListFragment_ViewBinding(Device6831TimingListFragment target,
      View source) {
    this.target = target;

    target.mIv6831TimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_6831_timing_list_back, "field 'mIv6831TimingListBack'", ImageView.class);
    // Device6831ClockListFragment_ViewBinding reads this same rv_6831_timing id. Each binding
    // searches only the source view it is given, so which RecyclerView a fragment gets depends on
    // the layout inflated for it.
    target.mRv6831Timing = Utils.findRequiredViewAsType(source, R.id.rv_6831_timing, "field 'mRv6831Timing'", RecyclerView.class);
    target.mTv6831AddTiming = Utils.findRequiredViewAsType(source, R.id.tv_6831_timing_add_reservation, "field 'mTv6831AddTiming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6831TimingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv6831TimingListBack = null;
    target.mRv6831Timing = null;
    target.mTv6831AddTiming = null;
  }
}

/*
 * Binds the back icon, the list and the add button of the timing list screen to the fields of
 * Device3912TimingListFragment, and releases them. initView and setListener dereference these
 * fields, so the constructor must have run on the inflated layout first. unbind throws if it is
 * called a second time.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3912;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3912TimingListFragment_ViewBinding implements Unbinder {
  private Device3912TimingListFragment target;

  @UiThread
  public Device3912TimingListFragment_ViewBinding(Device3912TimingListFragment target,
      View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the declared class.
    target.mIv3912TimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_3912_timing_list_back, "field 'mIv3912TimingListBack'", ImageView.class);
    target.mRv3912Timing = Utils.findRequiredViewAsType(source, R.id.rv_3912_timing, "field 'mRv3912Timing'", RecyclerView.class);
    target.mTv3912AddTiming = Utils.findRequiredViewAsType(source, R.id.tv_3912_timing_add_reservation, "field 'mTv3912AddTiming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3912TimingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv3912TimingListBack = null;
    target.mRv3912Timing = null;
    target.mTv3912AddTiming = null;
  }
}

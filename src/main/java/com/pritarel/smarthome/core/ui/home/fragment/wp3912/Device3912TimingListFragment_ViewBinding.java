/*
 * Binds the timing list screen's back image, RecyclerView and add text view into fields of the
 * given Device3912TimingListFragment by id, and nulls them again on unbind. Each lookup throws if
 * its id is missing from source or holds a view of another type.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3912;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3912TimingListFragment_ViewBinding implements Unbinder {
  private Device3912TimingListFragment target;

  @UiThread
  public Device3912TimingListFragment_ViewBinding(Device3912TimingListFragment target, View source) {
    this.target = target;

    target.mIv3912TimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_3912_timing_list_back, "field 'mIv3912TimingListBack'", ImageView.class);
    target.mRv3912Timing = Utils.findRequiredViewAsType(source, R.id.rv_3912_timing, "field 'mRv3912Timing'", RecyclerView.class);
    target.mTv3912AddTiming = Utils.findRequiredViewAsType(source, R.id.tv_3912_timing_add_reservation, "field 'mTv3912AddTiming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3912TimingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a second unbind fail at the check above.
    this.target = null;

    target.mIv3912TimingListBack = null;
    target.mRv3912Timing = null;
    target.mTv3912AddTiming = null;
  }
}

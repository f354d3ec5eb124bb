/*
 * Attaches the timing-list fragment's back ImageView, RecyclerView and two TextViews to views
 * looked up by id in a root view, and detaches them on unbind. The binding holds the fragment only
 * between construction and the single unbind call it permits.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8613sTimingListFragment_ViewBinding implements Unbinder {
  private Device8613sTimingListFragment target;

  @UiThread
  public Device8613sTimingListFragment_ViewBinding(Device8613sTimingListFragment target,
      View source) {
    this.target = target;

    target.mIv8613TimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8613_timing_list_back, "field 'mIv8613TimingListBack'", ImageView.class);
    // The element with this id must be a RecyclerView or a subclass of it; otherwise the typed
    // lookup throws during binding.
    target.mRv8613Timing = Utils.findRequiredViewAsType(source, R.id.rv_8613_timing, "field 'mRv8613Timing'", RecyclerView.class);
    target.mTv8613AddTiming = Utils.findRequiredViewAsType(source, R.id.tv_8613_timing_add_reservation, "field 'mTv8613AddTiming'", TextView.class);
    target.mTv8613Title = Utils.findRequiredViewAsType(source, R.id.tv_8613_timing_list, "field 'mTv8613Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8613sTimingListFragment target = this.target;
    // Guards against unbinding twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four fields are cleared after the binding drops its own reference, so the fragment keeps
    // no view from the old hierarchy.
    target.mIv8613TimingListBack = null;
    target.mRv8613Timing = null;
    target.mTv8613AddTiming = null;
    target.mTv8613Title = null;
  }
}

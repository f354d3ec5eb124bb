/*
 * Fills the fields of the feed schedule editing fragment with views from its layout, and nulls
 * them again on unbind. The three row containers (open time, feed frequency, week) are looked up
 * as plain views, while the text and image views are cast to their classes. Each row is therefore
 * bound twice: once as its container and once as its label.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8681FeedSetAppointFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means this binding is spent.
   */
  private Device8681FeedSetAppointFragment target;

  @UiThread
  public Device8681FeedSetAppointFragment_ViewBinding(Device8681FeedSetAppointFragment target,
      View source) {
    this.target = target;

    target.mIv8621cFeedSetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_feed_set_appoint_back, "field 'mIv8621cFeedSetAppointBack'", ImageView.class);
    target.mTv8621cFeedSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_set_appoint_save, "field 'mTv8621cFeedSetAppointSave'", TextView.class);
    // Untyped lookup: only the presence of the id is enforced, with no class check.
    target.mRl8621TimingOpenTime = Utils.findRequiredView(source, R.id.rl_8621_timing_open_time, "field 'mRl8621TimingOpenTime'");
    target.mTv8621TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_open_time, "field 'mTv8621TimingOpenTime'", TextView.class);
    target.mRl8621TimingFeedFreq = Utils.findRequiredView(source, R.id.rl_8621_timing_feed_freq, "field 'mRl8621TimingFeedFreq'");
    target.mTv8621TimingFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_feed_freq, "field 'mTv8621TimingFeedFreq'", TextView.class);
    target.mRl8621TimingWeek = Utils.findRequiredView(source, R.id.rl_8621_timing_week, "field 'mRl8621TimingWeek'");
    target.mTv8621TimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_week, "field 'mTv8621TimingWeek'", TextView.class);
    target.mTv8621TimingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_delete, "field 'mTv8621TimingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681FeedSetAppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are nulled so the binding itself stops keeping the fragment
    // reachable.
    this.target = null;

    // Each view field goes back to null, so fragment code that touches these after unbind must
    // check for null.
    target.mIv8621cFeedSetAppointBack = null;
    target.mTv8621cFeedSetAppointSave = null;
    target.mRl8621TimingOpenTime = null;
    target.mTv8621TimingOpenTime = null;
    target.mRl8621TimingFeedFreq = null;
    target.mTv8621TimingFeedFreq = null;
    target.mRl8621TimingWeek = null;
    target.mTv8621TimingWeek = null;
    target.mTv8621TimingDelete = null;
  }
}

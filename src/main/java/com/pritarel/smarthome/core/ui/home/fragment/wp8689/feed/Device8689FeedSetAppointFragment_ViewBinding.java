/*
 * Binds the widgets of the single feed appointment editor into Device8689FeedSetAppointFragment.
 * These are the back and save controls, three setting rows each paired with its value text, and a
 * delete control. The constructor fills the fragment's fields from the inflated layout, and unbind
 * nulls the same fields once, with the private target reference marking whether binding is still
 * active.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8689FeedSetAppointFragment_ViewBinding implements Unbinder {
  private Device8689FeedSetAppointFragment target;

  @UiThread
  public Device8689FeedSetAppointFragment_ViewBinding(Device8689FeedSetAppointFragment target,
      View source) {
    this.target = target;

    target.mIv8621cFeedSetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_feed_set_appoint_back, "field 'mIv8621cFeedSetAppointBack'", ImageView.class);
    target.mTv8621cFeedSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_set_appoint_save, "field 'mTv8621cFeedSetAppointSave'", TextView.class);
    // The open-time, frequency and week rows are fetched with findRequiredView as untyped Views.
    // Only their presence is checked, not their class, while the text views inside them are cast
    // to TextView.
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
    Device8689FeedSetAppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting target here makes a later unbind throw IllegalStateException rather than clear
    // already-cleared fields.
    this.target = null;

    // All nine fields set in the constructor are reset, so the fragment keeps no reference to the
    // destroyed layout.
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

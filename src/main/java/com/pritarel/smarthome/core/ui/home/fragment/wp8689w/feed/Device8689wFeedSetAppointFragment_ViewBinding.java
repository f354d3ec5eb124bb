/*
 * Binds the feed appointment editor views of Device8689wFeedSetAppointFragment: back and save
 * controls, three rows for open time, feed frequency and week, each paired with a text showing its
 * value, and a delete text. The constructor sets the fields from one root view, and unbind sets
 * them back to null; unbind accepts a single call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8689wFeedSetAppointFragment_ViewBinding implements Unbinder {
  private Device8689wFeedSetAppointFragment target;

  @UiThread
  public Device8689wFeedSetAppointFragment_ViewBinding(Device8689wFeedSetAppointFragment target,
      View source) {
    this.target = target;

    target.mIv8621cFeedSetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_feed_set_appoint_back, "field 'mIv8621cFeedSetAppointBack'", ImageView.class);
    target.mTv8621cFeedSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_set_appoint_save, "field 'mTv8621cFeedSetAppointSave'", TextView.class);
    // The three row containers are found with findRequiredView and typed as plain View, so the
    // lookup checks only that the ID exists; the paired TextView lookup after each row also checks
    // the class.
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
    Device8689wFeedSetAppointFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here so the fragment keeps no view references
    // after unbind.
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

/*
 * Binds the views of an edit form for a single feed appointment into a
 * Device8621cFeedSetAppointFragment. The form has back and save controls, three rows for open
 * time, feed frequency and weekdays, each with a separate value TextView, and a delete TextView.
 * The constructor fills all nine fields from the given root view. unbind nulls them and the
 * fragment reference, and a second unbind throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8621cFeedSetAppointFragment_ViewBinding implements Unbinder {
  private Device8621cFeedSetAppointFragment feedSetAppointFragment;

  @UiThread
  public Device8621cFeedSetAppointFragment_ViewBinding(
      Device8621cFeedSetAppointFragment feedSetAppointFragment, View source) {
    this.feedSetAppointFragment = feedSetAppointFragment;
    feedSetAppointFragment.mIv8621cFeedSetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_feed_set_appoint_back, "field 'mIv8621cFeedSetAppointBack'", ImageView.class);
    feedSetAppointFragment.mTv8621cFeedSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_set_appoint_save, "field 'mTv8621cFeedSetAppointSave'", TextView.class);
    // Row containers use findRequiredView without a cast, so only their presence is checked. The
    // TextView showing each row's value is a separate lookup, so the row and its text must both
    // exist in the layout.
    feedSetAppointFragment.mRl8621TimingOpenTime = Utils.findRequiredView(source, R.id.rl_8621_timing_open_time, "field 'mRl8621TimingOpenTime'");
    feedSetAppointFragment.mTv8621TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_open_time, "field 'mTv8621TimingOpenTime'", TextView.class);
    feedSetAppointFragment.mRl8621TimingFeedFreq = Utils.findRequiredView(source, R.id.rl_8621_timing_feed_freq, "field 'mRl8621TimingFeedFreq'");
    feedSetAppointFragment.mTv8621TimingFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_feed_freq, "field 'mTv8621TimingFeedFreq'", TextView.class);
    feedSetAppointFragment.mRl8621TimingWeek = Utils.findRequiredView(source, R.id.rl_8621_timing_week, "field 'mRl8621TimingWeek'");
    feedSetAppointFragment.mTv8621TimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_week, "field 'mTv8621TimingWeek'", TextView.class);
    // The delete control is a required lookup like the rest, so the layout must always contain it,
    // even when the form edits a new appointment.
    feedSetAppointFragment.mTv8621TimingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_delete, "field 'mTv8621TimingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621cFeedSetAppointFragment feedSetAppointFragment = this.feedSetAppointFragment;
    if (feedSetAppointFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields so that a second unbind hits the check above instead of clearing
    // fields that are already null.
    this.feedSetAppointFragment = null;
    feedSetAppointFragment.mIv8621cFeedSetAppointBack = null;
    feedSetAppointFragment.mTv8621cFeedSetAppointSave = null;
    feedSetAppointFragment.mRl8621TimingOpenTime = null;
    feedSetAppointFragment.mTv8621TimingOpenTime = null;
    feedSetAppointFragment.mRl8621TimingFeedFreq = null;
    feedSetAppointFragment.mTv8621TimingFeedFreq = null;
    feedSetAppointFragment.mRl8621TimingWeek = null;
    feedSetAppointFragment.mTv8621TimingWeek = null;
    feedSetAppointFragment.mTv8621TimingDelete = null;
  }
}

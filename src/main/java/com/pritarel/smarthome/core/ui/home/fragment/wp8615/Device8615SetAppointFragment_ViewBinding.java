/*
 * Binds the single-appointment editor's views into the fragment's fields and clears them on
 * unbind. The views are the back icon, the save and delete labels, and three rows with their value
 * labels for open time, feed frequency and weekdays. The constructor runs on the UI thread against
 * an inflated layout, and unbind may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8615SetAppointFragment_ViewBinding implements Unbinder {
  private Device8615SetAppointFragment target;

  @UiThread
  public Device8615SetAppointFragment_ViewBinding(Device8615SetAppointFragment target,
      View source) {
    this.target = target;

    target.mIv8621TimingBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_timing_back, "field 'mIv8621TimingBack'", ImageView.class);
    target.mTv8621TimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_save, "field 'mTv8621TimingSave'", TextView.class);
    // Row containers use findRequiredView with no class, so they come back as plain View with no
    // type check; only the labels are checked as TextView.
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
    // Copied to a local so the instance field can be cleared before the fragment's fields are
    // nulled.
    Device8615SetAppointFragment target = this.target;
    // A second call throws IllegalStateException rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8621TimingBack = null;
    target.mTv8621TimingSave = null;
    target.mRl8621TimingOpenTime = null;
    target.mTv8621TimingOpenTime = null;
    target.mRl8621TimingFeedFreq = null;
    target.mTv8621TimingFeedFreq = null;
    target.mRl8621TimingWeek = null;
    target.mTv8621TimingWeek = null;
    target.mTv8621TimingDelete = null;
  }
}

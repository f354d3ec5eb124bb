/*
 * Binds nine views of a fragment: a back icon, a save text, three row containers each paired with
 * a value text, and a delete text. The rows are fetched as plain View and everything else is cast
 * to its class, so only those views get a type check. unbind clears all nine after checking that
 * the binding has not already been cleared.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8621pFeedSetAppointFragment_ViewBinding implements Unbinder {
  private Device8621pFeedSetAppointFragment target;

  @UiThread
  public Device8621pFeedSetAppointFragment_ViewBinding(
      Device8621pFeedSetAppointFragment target, View source) {
    this.target = target;

    target.mIv8621pFeedSetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8621p_feed_set_appoint_back, "field 'mIv8621pFeedSetAppointBack'", ImageView.class);
    target.mTv8621pFeedSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8621p_feed_set_appoint_save, "field 'mTv8621pFeedSetAppointSave'", TextView.class);
    // findRequiredView skips the cast, so any view class the layout uses for this row is accepted
    // and only its presence is required.
    target.mRl8621TimingOpenTime = Utils.findRequiredView(source, R.id.rl_8621_timing_open_time, "field 'mRl8621TimingOpenTime'");
    target.mTv8621TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_open_time, "field 'mTv8621TimingOpenTime'", TextView.class);
    target.mRl8621TimingFeedFreq = Utils.findRequiredView(source, R.id.rl_8621_timing_feed_freq, "field 'mRl8621TimingFeedFreq'");
    target.mTv8621TimingFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_feed_freq, "field 'mTv8621TimingFeedFreq'", TextView.class);
    target.mRl8621TimingWeek = Utils.findRequiredView(source, R.id.rl_8621_timing_week, "field 'mRl8621TimingWeek'");
    target.mTv8621TimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_week, "field 'mTv8621TimingWeek'", TextView.class);
    // If this last lookup fails, the eight fields above are already set when the constructor
    // throws, so the fragment is left partly bound.
    target.mTv8621TimingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_delete, "field 'mTv8621TimingDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621pFeedSetAppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nine assignments the fragment holds no reference to the bound views, and code
    // reading them after unbind sees null.
    target.mIv8621pFeedSetAppointBack = null;
    target.mTv8621pFeedSetAppointSave = null;
    target.mRl8621TimingOpenTime = null;
    target.mTv8621TimingOpenTime = null;
    target.mRl8621TimingFeedFreq = null;
    target.mTv8621TimingFeedFreq = null;
    target.mRl8621TimingWeek = null;
    target.mTv8621TimingWeek = null;
    target.mTv8621TimingDelete = null;
  }
}

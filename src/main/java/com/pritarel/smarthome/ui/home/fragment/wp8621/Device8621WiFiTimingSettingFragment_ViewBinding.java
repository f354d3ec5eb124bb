/*
 * ButterKnife-style binder for the timing fragment: the constructor looks up the nine annotated
 * views in the inflated layout and assigns them to the fragment's fields. unbind clears them all
 * and may run only once. The ids and field names match the @BindView annotations in
 * Device8621WiFiTimingSettingFragment.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8621WiFiTimingSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private Device8621WiFiTimingSettingFragment target;

  @UiThread
  public Device8621WiFiTimingSettingFragment_ViewBinding(Device8621WiFiTimingSettingFragment target,
      View source) {
    this.target = target;

    // Each lookup is "required": a missing id fails with the quoted field name. The container rows
    // are kept as plain View; the labels and icon are cast to their widget types.
    target.mIv8621TimingBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_timing_back, "field 'mIv8621TimingBack'", ImageView.class);
    target.mTv8621TimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_save, "field 'mTv8621TimingSave'", TextView.class);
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
    Device8621WiFiTimingSettingFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view drops the fragment's references to the view hierarchy.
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

/*
 * Binds the realtime screen's inflated widgets into Device8621bRealtimeFragment's fields, and
 * later releases them. The constructor resolves every id under the root view, casts each view to
 * the class the field expects, and assigns it directly, so those fields cannot be private. unbind
 * nulls the stored target and then each field. Binding and unbinding must cover the same fields,
 * and unbind may run only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Device8621bRealtimeFragment_ViewBinding
 */

public class Device8621bRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It stays non-null from construction until unbind, and null afterwards.
   */
  private Device8621bRealtimeFragment target;

  /**
   * Must run on the UI thread after the layout under source has been inflated. Every lookup is
   * required: ButterKnife's Utils throws IllegalStateException, naming the field from the
   * description string, if an id is not found under source or the view found is not of the
   * requested class.
   */
  @UiThread
  public Device8621bRealtimeFragment_ViewBinding(Device8621bRealtimeFragment target, View source) {
    this.target = target;

    target.mTv8621PlusRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_realtime_title, "field 'mTv8621PlusRealtimeTitle'", TextView.class);
    target.mIv8621PlusConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8621_pump_realtime_connect_state, "field 'mIv8621PlusConnectState'", ImageView.class);
    target.mIv8621PlusRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8621_pump_realtime_battery, "field 'mIv8621PlusRealtimeBattery'", ImageView.class);
    target.mIv8621PlusRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_pump_realtime_back, "field 'mIv8621PlusRealtimeBack'", ImageView.class);
    target.mIvDevice8621PlusBehind = Utils.findRequiredViewAsType(source, R.id.iv_device_8621_pump_behind, "field 'mIvDevice8621PlusBehind'", ImageView.class);
    target.mIvDevice8621PlusFeed = Utils.findRequiredViewAsType(source, R.id.iv_device_8621_pump_feed, "field 'mIvDevice8621PlusFeed'", ImageView.class);
    target.mTv8621PlusFeed = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_feed, "field 'mTv8621PlusFeed'", TextView.class);
    target.mTv8621PlusFeedTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_feed_time, "field 'mTv8621PlusFeedTime'", TextView.class);
    target.mTv8621PlusFeedShort = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_feed_short, "field 'mTv8621PlusFeedShort'", TextView.class);
    target.mTv8621PlusChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_change_water_day, "field 'mTv8621PlusChangeWaterDay'", TextView.class);
    target.mTv8621PlusChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_change_water_reset, "field 'mTv8621PlusChangeWaterReset'", TextView.class);
    target.mTv8621PlusChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_change_water_tips, "field 'mTv8621PlusChangeWaterTips'", TextView.class);
    // Cast to ProgressBar, so the layout must use ProgressBar or a subclass for this id, or
    // binding throws.
    target.mPb8621WiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8621_pump_clean, "field 'mPb8621WiFiClean'", ProgressBar.class);
    target.mTvChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_change_water_period, "field 'mTvChangeWaterPeriod'", TextView.class);
    // BubbleSeekBar comes from a separate widget library. The layout must declare that exact
    // class, or a subclass, for this id, or the cast check fails.
    target.mSb8621PlusPump = Utils.findRequiredViewAsType(source, R.id.sb_8621_pump_pump, "field 'mSb8621PlusPump'", BubbleSeekBar.class);
    target.mIv8621PlusPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8621_pump_pump_switch, "field 'mIv8621PlusPumpSwitch'", ImageView.class);
    target.mTv8621PlusPumpSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8621_pump_pump_switch, "field 'mTv8621PlusPumpSwitch'", TextView.class);
    target.mTvCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness_percent, "field 'mTvCleanlinessPercent'", TextView.class);
    // Typed as the androidx NestedScrollView, so the layout's container for this id has to be that
    // class.
    target.mNsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNsvContainer'", NestedScrollView.class);
    // Untyped lookup: the view only needs to exist, and no class check is made.
    target.mLl8621PumpPump = Utils.findRequiredView(source, R.id.ll_8621_pump_pump, "field 'mLl8621PumpPump'");
  }

  /**
   * Copies target to a local and nulls the stored reference before clearing, so a second call
   * throws IllegalStateException. Overrides must call through (CallSuper). Once this runs,
   * fragment code reading these fields gets null.
   */
  @CallSuper
  @Override
  public void unbind() {
    Device8621bRealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8621PlusRealtimeTitle = null;
    target.mIv8621PlusConnectState = null;
    target.mIv8621PlusRealtimeBattery = null;
    target.mIv8621PlusRealtimeBack = null;
    target.mIvDevice8621PlusBehind = null;
    target.mIvDevice8621PlusFeed = null;
    target.mTv8621PlusFeed = null;
    target.mTv8621PlusFeedTime = null;
    target.mTv8621PlusFeedShort = null;
    target.mTv8621PlusChangeWaterDay = null;
    target.mTv8621PlusChangeWaterReset = null;
    target.mTv8621PlusChangeWaterTips = null;
    target.mPb8621WiFiClean = null;
    target.mTvChangeWaterPeriod = null;
    target.mSb8621PlusPump = null;
    target.mIv8621PlusPumpSwitch = null;
    target.mTv8621PlusPumpSwitch = null;
    target.mTvCleanlinessPercent = null;
    target.mNsvContainer = null;
    target.mLl8621PumpPump = null;
  }
}

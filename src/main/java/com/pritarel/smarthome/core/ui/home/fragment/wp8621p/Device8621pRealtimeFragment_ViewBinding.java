/*
 * Binds the realtime fragment's view fields to widgets found by resource ID in an already inflated
 * layout, and later clears them. The constructor does every lookup at once and writes each result
 * straight into a package-visible field of the fragment, so those fields can be used only after
 * this object exists. unbind() may run once: it drops the stored fragment reference and sets every
 * field the constructor bound back to null, and a second call throws. The lookup list and the
 * nulling list match field for field, so adding a view means editing both.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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

public class Device8621pRealtimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is held only between construction and unbind() and is null
   * afterwards, which is how unbind() detects a repeated call.
   */
  private Device8621pRealtimeFragment target;

  /**
   * Must run on the UI thread, as annotated, with source being the root of the fragment's inflated
   * layout. Each lookup is required, so a missing ID or a view of the wrong class throws with the
   * quoted field description in the message, and binding stops at the first bad view while the
   * fields set before it stay assigned.
   */
  @UiThread
  public Device8621pRealtimeFragment_ViewBinding(Device8621pRealtimeFragment target, View source) {
    this.target = target;

    target.mTv8621PlusRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621p_realtime_title, "field 'mTv8621PlusRealtimeTitle'", TextView.class);
    target.mIv8621PlusConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8621p_realtime_connect_state, "field 'mIv8621PlusConnectState'", ImageView.class);
    target.mIv8621PlusRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8621p_realtime_battery, "field 'mIv8621PlusRealtimeBattery'", ImageView.class);
    target.mIv8621PlusRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8621p_realtime_back, "field 'mIv8621PlusRealtimeBack'", ImageView.class);
    target.mIvDevice8621PlusBehind = Utils.findRequiredViewAsType(source, R.id.iv_device_8621p_behind, "field 'mIvDevice8621PlusBehind'", ImageView.class);
    target.mIvDevice8621PlusFeed = Utils.findRequiredViewAsType(source, R.id.iv_device_8621p_feed, "field 'mIvDevice8621PlusFeed'", ImageView.class);
    target.mTv8621PlusFeed = Utils.findRequiredViewAsType(source, R.id.tv_8621p_feed, "field 'mTv8621PlusFeed'", TextView.class);
    target.mTv8621PlusFeedTime = Utils.findRequiredViewAsType(source, R.id.tv_8621p_feed_time, "field 'mTv8621PlusFeedTime'", TextView.class);
    target.mTv8621PlusFeedShort = Utils.findRequiredViewAsType(source, R.id.tv_8621p_feed_short, "field 'mTv8621PlusFeedShort'", TextView.class);
    target.mTv8621PlusChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8621p_change_water_day, "field 'mTv8621PlusChangeWaterDay'", TextView.class);
    target.mTv8621PlusChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8621p_change_water_reset, "field 'mTv8621PlusChangeWaterReset'", TextView.class);
    target.mTv8621PlusChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8621p_change_water_tips, "field 'mTv8621PlusChangeWaterTips'", TextView.class);
    target.mPb8621WiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8621p_clean, "field 'mPb8621WiFiClean'", ProgressBar.class);
    target.mTvChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_change_water_period, "field 'mTvChangeWaterPeriod'", TextView.class);
    // This field and mBsb8621PumpLight are looked up as the third-party BubbleSeekBar, so the
    // layout must use that widget class at these IDs for the typed lookup to pass.
    target.mSb8621PlusPump = Utils.findRequiredViewAsType(source, R.id.sb_8621p_pump, "field 'mSb8621PlusPump'", BubbleSeekBar.class);
    target.mIv8621PlusPumpSwitch = Utils.findRequiredViewAsType(source, R.id.iv_8621p_pump_switch, "field 'mIv8621PlusPumpSwitch'", ImageView.class);
    target.mTv8621PlusPumpSwitch = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_switch, "field 'mTv8621PlusPumpSwitch'", TextView.class);
    target.mTvCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness_percent, "field 'mTvCleanlinessPercent'", TextView.class);
    target.mNsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNsvContainer'", NestedScrollView.class);
    // These three containers are fetched with no class check and come back as plain View, so the
    // layout may use any view class at these IDs and the fragment fields must accept a View.
    target.mLl8621PumpPump = Utils.findRequiredView(source, R.id.ll_8621p_pump, "field 'mLl8621PumpPump'");
    target.mLl8621PumpZengYang = Utils.findRequiredView(source, R.id.ll_8621p_zeng_yang, "field 'mLl8621PumpZengYang'");
    target.mLl8621PumpLight = Utils.findRequiredView(source, R.id.ll_8621p_light, "field 'mLl8621PumpLight'");
    target.mIv8621PumpZengYang = Utils.findRequiredViewAsType(source, R.id.iv_8621p_zeng_yang, "field 'mIv8621PumpZengYang'", ImageView.class);
    target.mTv8621PumpZengYang = Utils.findRequiredViewAsType(source, R.id.tv_8621p_zeng_yang, "field 'mTv8621PumpZengYang'", TextView.class);
    target.mTv8621PumpRunTime = Utils.findRequiredViewAsType(source, R.id.tv_8621p_run_time, "field 'mTv8621PumpRunTime'", TextView.class);
    target.mIv8621PumpLight = Utils.findRequiredViewAsType(source, R.id.iv_8621p_light, "field 'mIv8621PumpLight'", ImageView.class);
    target.mTv8621PumpLight = Utils.findRequiredViewAsType(source, R.id.tv_8621p_light, "field 'mTv8621PumpLight'", TextView.class);
    target.mBsb8621PumpLight = Utils.findRequiredViewAsType(source, R.id.bsb_8621p_light, "field 'mBsb8621PumpLight'", BubbleSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621pRealtimeFragment target = this.target;
    // Throws on a second call, because the first call already set target to null.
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
    target.mLl8621PumpZengYang = null;
    target.mLl8621PumpLight = null;
    target.mIv8621PumpZengYang = null;
    target.mTv8621PumpZengYang = null;
    target.mTv8621PumpRunTime = null;
    target.mIv8621PumpLight = null;
    target.mTv8621PumpLight = null;
    target.mBsb8621PumpLight = null;
  }
}

/*
 * Binds 30 of the realtime fragment's fields from the root view. They cover the status header, an
 * item progress view with three labels, four per-quantity readings with their row containers, the
 * fan, wind-speed, filter and mode controls, two turn views and the scroll container. Typed
 * lookups are checked against ProgressBarView, BubbleSeekBar, ProgressBar, NestedScrollView and
 * the plain widgets. The four reading rows and the two turn views come back as plain View. Unbind
 * nulls all 30 fields and detaches the fragment, so it follows construction and runs only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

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
import com.pritarel.smarthome.core.view.ProgressBarView;
import com.xw.repo.BubbleSeekBar;

public class Device3201RealtimeFragment_ViewBinding implements Unbinder {
  private Device3201RealtimeFragment fragment;

  @UiThread
  public Device3201RealtimeFragment_ViewBinding(Device3201RealtimeFragment fragment, View source) {
    this.fragment = fragment;

    // Lookups run on the UI thread against source, which must contain every ID below. The first
    // missing ID or mismatched class throws, fields assigned before it stay set, and the rest stay
    // unset.
    fragment.mTv3201OnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_3201_online_status, "field 'mTv3201OnlineStatus'", TextView.class);
    fragment.mTv3201RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_title, "field 'mTv3201RealtimeTitle'", TextView.class);
    fragment.mIv3201ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3201_realtime_connect_state, "field 'mIv3201ConnectState'", ImageView.class);
    fragment.mIv3201RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3201_realtime_battery, "field 'mIv3201RealtimeBattery'", ImageView.class);
    fragment.mIv3201RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3201_realtime_back, "field 'mIv3201RealtimeBack'", ImageView.class);
    // This group pairs a ProgressBarView from the project's own view package with three TextViews
    // whose IDs end in item, item_value and item_unit.
    fragment.mPb3201RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_item, "field 'mPb3201RealtimeItem'", ProgressBarView.class);
    fragment.mTv3201RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_item, "field 'mTv3201RealtimeItem'", TextView.class);
    fragment.mTv3201RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_item_value, "field 'mTv3201RealtimeItemValue'", TextView.class);
    fragment.mTv3201RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_item_unit, "field 'mTv3201RealtimeItemUnit'", TextView.class);
    fragment.mTv3201RealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_pm25, "field 'mTv3201RealtimePm25'", TextView.class);
    fragment.mTv3201RealtimeTemp = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_temp, "field 'mTv3201RealtimeTemp'", TextView.class);
    fragment.mTv3201RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_humidity, "field 'mTv3201RealtimeHumidity'", TextView.class);
    fragment.mTv3201RealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_co2, "field 'mTv3201RealtimeCo2'", TextView.class);
    // These four row containers are kept as plain View without a cast, so they can be any View
    // subclass in the layout. They match the text fields above by quantity: pm25, temp, humidity
    // and co2.
    fragment.mRl3201RealtimePm25 = Utils.findRequiredView(source, R.id.rl_3201_realtime_pm25, "field 'mRl3201RealtimePm25'");
    fragment.mRl3201RealtimeTemp = Utils.findRequiredView(source, R.id.rl_3201_realtime_temp, "field 'mRl3201RealtimeTemp'");
    fragment.mRl3201RealtimeHumidity = Utils.findRequiredView(source, R.id.rl_3201_realtime_humidity, "field 'mRl3201RealtimeHumidity'");
    fragment.mRl3201RealtimeCo2 = Utils.findRequiredView(source, R.id.rl_3201_realtime_co2, "field 'mRl3201RealtimeCo2'");
    fragment.mIv3201FanSwitchStatus = Utils.findRequiredViewAsType(source, R.id.iv_3201_fan_switch_status, "field 'mIv3201FanSwitchStatus'", ImageView.class);
    fragment.mTv3201FanSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_3201_fan_switch_status, "field 'mTv3201FanSwitchStatus'", TextView.class);
    // BubbleSeekBar comes from a third-party library. If this view's class changes in the layout,
    // the type here must change with it, and the fragment's field must still accept it.
    fragment.mSb3201WindSpeed = Utils.findRequiredViewAsType(source, R.id.sb_3201_wind_speed, "field 'mSb3201WindSpeed'", BubbleSeekBar.class);
    fragment.mTv3201FilterRemainingDay = Utils.findRequiredViewAsType(source, R.id.tv_3201_filter_remaining_day, "field 'mTv3201FilterRemainingDay'", TextView.class);
    // The resource ID keeps the spelling fileter while the field says Filter, so renaming the ID
    // in the layout requires the same rename here.
    fragment.mTv3201GoShopFilter = Utils.findRequiredViewAsType(source, R.id.tv_3201_go_shop_fileter, "field 'mTv3201GoShopFilter'", TextView.class);
    fragment.mPb3201Remaining = Utils.findRequiredViewAsType(source, R.id.pb_3201_remaining, "field 'mPb3201Remaining'", ProgressBar.class);
    fragment.mTv3201RemainingPercent = Utils.findRequiredViewAsType(source, R.id.tv_3201_remaining_percent, "field 'mTv3201RemainingPercent'", TextView.class);
    fragment.mIv3201AutoMode = Utils.findRequiredViewAsType(source, R.id.iv_3201_auto_mode, "field 'mIv3201AutoMode'", ImageView.class);
    fragment.mIv3201SleepMode = Utils.findRequiredViewAsType(source, R.id.iv_3201_sleep_mode, "field 'mIv3201SleepMode'", ImageView.class);
    fragment.mIv3201CustomMode = Utils.findRequiredViewAsType(source, R.id.iv_3201_custom_mode, "field 'mIv3201CustomMode'", ImageView.class);
    // The two turn views are also plain View, so only their presence is checked.
    fragment.mLlTurnDown3201Realtime = Utils.findRequiredView(source, R.id.ll_turn_down_3201_realtime, "field 'mLlTurnDown3201Realtime'");
    fragment.mLlTurnUp3201Realtime = Utils.findRequiredView(source, R.id.ll_turn_up_3201_realtime, "field 'mLlTurnUp3201Realtime'");
    fragment.mNsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNsvContainer'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // This is the same guard as in the other binders: a second unbind finds the reference already
    // null and throws instead of clearing the fields again.
    Device3201RealtimeFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // All 30 fields set in the constructor are cleared here. A field added above without a line
    // here would still reference its old view after unbind.
    fragment.mTv3201OnlineStatus = null;
    fragment.mTv3201RealtimeTitle = null;
    fragment.mIv3201ConnectState = null;
    fragment.mIv3201RealtimeBattery = null;
    fragment.mIv3201RealtimeBack = null;
    fragment.mPb3201RealtimeItem = null;
    fragment.mTv3201RealtimeItem = null;
    fragment.mTv3201RealtimeItemValue = null;
    fragment.mTv3201RealtimeItemUnit = null;
    fragment.mTv3201RealtimePm25 = null;
    fragment.mTv3201RealtimeTemp = null;
    fragment.mTv3201RealtimeHumidity = null;
    fragment.mTv3201RealtimeCo2 = null;
    fragment.mRl3201RealtimePm25 = null;
    fragment.mRl3201RealtimeTemp = null;
    fragment.mRl3201RealtimeHumidity = null;
    fragment.mRl3201RealtimeCo2 = null;
    fragment.mIv3201FanSwitchStatus = null;
    fragment.mTv3201FanSwitchStatus = null;
    fragment.mSb3201WindSpeed = null;
    fragment.mTv3201FilterRemainingDay = null;
    fragment.mTv3201GoShopFilter = null;
    fragment.mPb3201Remaining = null;
    fragment.mTv3201RemainingPercent = null;
    fragment.mIv3201AutoMode = null;
    fragment.mIv3201SleepMode = null;
    fragment.mIv3201CustomMode = null;
    fragment.mLlTurnDown3201Realtime = null;
    fragment.mLlTurnUp3201Realtime = null;
    fragment.mNsvContainer = null;
  }
}

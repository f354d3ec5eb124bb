/*
 * Binds the realtime device screen's view fields to the views with matching ids under a root view,
 * and later clears them. The constructor fills each field of the target fragment from
 * Utils.findRequiredView or Utils.findRequiredViewAsType, which fail when a view is missing or has
 * the wrong type and use the quoted field name in the error. unbind first clears the stored target
 * and then sets every bound field back to null, so the fragment's fields are only usable between
 * these two calls.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.ProgressBarView;

public class Device3201RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, or null once unbind has run; unbind uses null here to detect a
   * second call.
   */
  private Device3201RealtimeFragment target;

  /**
   * Must run on the UI thread, after the layout containing all the ids below has been inflated
   * into source.
   */
  @UiThread
  public Device3201RealtimeFragment_ViewBinding(Device3201RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view against the given class, so a layout
    // that drops or retypes one of these views fails here rather than later in the fragment.
    target.mTv3201OnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_3201_online_status, "field 'mTv3201OnlineStatus'", TextView.class);
    target.mTv3201RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_title, "field 'mTv3201RealtimeTitle'", TextView.class);
    target.mIv3201ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3201_realtime_connect_state, "field 'mIv3201ConnectState'", ImageView.class);
    target.mIv3201RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3201_realtime_battery, "field 'mIv3201RealtimeBattery'", ImageView.class);
    target.mIv3201RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3201_realtime_back, "field 'mIv3201RealtimeBack'", ImageView.class);
    // ProgressBarView is a project view class; the typed lookup checks the found view against it,
    // not against the platform ProgressBar.
    target.mPb3201RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_3201_realtime_item, "field 'mPb3201RealtimeItem'", ProgressBarView.class);
    target.mTv3201RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_item, "field 'mTv3201RealtimeItem'", TextView.class);
    target.mTv3201RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_item_value, "field 'mTv3201RealtimeItemValue'", TextView.class);
    target.mTv3201RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_item_unit, "field 'mTv3201RealtimeItemUnit'", TextView.class);
    target.mTv3201RealtimePM25 = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_pm25, "field 'mTv3201RealtimePM25'", TextView.class);
    target.mTv3201RealtimeTemp = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_temp, "field 'mTv3201RealtimeTemp'", TextView.class);
    target.mTv3201RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_humidity, "field 'mTv3201RealtimeHumidity'", TextView.class);
    target.mTv3201RealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_3201_realtime_co2, "field 'mTv3201RealtimeCo2'", TextView.class);
    // The four containers are bound as plain View with no type check, so any view type may carry
    // these ids in the layout.
    target.mRl3201RealtimePM25 = Utils.findRequiredView(source, R.id.rl_3201_realtime_pm25, "field 'mRl3201RealtimePM25'");
    target.mRl3201RealtimeTemp = Utils.findRequiredView(source, R.id.rl_3201_realtime_temp, "field 'mRl3201RealtimeTemp'");
    target.mRl3201RealtimeHumidity = Utils.findRequiredView(source, R.id.rl_3201_realtime_humidity, "field 'mRl3201RealtimeHumidity'");
    target.mRl3201RealtimeCO2 = Utils.findRequiredView(source, R.id.rl_3201_realtime_co2, "field 'mRl3201RealtimeCO2'");
    target.mIv3201OnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_3201_online_status, "field 'mIv3201OnlineStatus'", ImageView.class);
    target.mTv3201Switch = Utils.findRequiredViewAsType(source, R.id.tv_3201_switch, "field 'mTv3201Switch'", TextView.class);
    target.mSb3201WindSpeed = Utils.findRequiredViewAsType(source, R.id.sb_3201_wind_speed, "field 'mSb3201WindSpeed'", SeekBar.class);
    target.mTv3201FilterRemainingDay = Utils.findRequiredViewAsType(source, R.id.tv_3201_filter_remaining_day, "field 'mTv3201FilterRemainingDay'", TextView.class);
    // The id is used exactly as spelled in the resource, which differs from the field name; the
    // two must stay as they are unless the layout id changes too.
    target.mTv3201GoShopFilter = Utils.findRequiredViewAsType(source, R.id.tv_3201_go_shop_fileter, "field 'mTv3201GoShopFilter'", TextView.class);
    target.mPb3201Remaining = Utils.findRequiredViewAsType(source, R.id.pb_3201_remaining, "field 'mPb3201Remaining'", ProgressBar.class);
    target.mTv3201RemainingPercent = Utils.findRequiredViewAsType(source, R.id.tv_3201_remaining_percent, "field 'mTv3201RemainingPercent'", TextView.class);
  }

  /**
   * Releases every view reference taken in the constructor; callers must call it once, since a
   * second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable while this.target is cleared first, so the guard
    // below catches repeated calls.
    Device3201RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is no longer in
    // use.
    target.mTv3201OnlineStatus = null;
    target.mTv3201RealtimeTitle = null;
    target.mIv3201ConnectState = null;
    target.mIv3201RealtimeBattery = null;
    target.mIv3201RealtimeBack = null;
    target.mPb3201RealtimeItem = null;
    target.mTv3201RealtimeItem = null;
    target.mTv3201RealtimeItemValue = null;
    target.mTv3201RealtimeItemUnit = null;
    target.mTv3201RealtimePM25 = null;
    target.mTv3201RealtimeTemp = null;
    target.mTv3201RealtimeHumidity = null;
    target.mTv3201RealtimeCo2 = null;
    target.mRl3201RealtimePM25 = null;
    target.mRl3201RealtimeTemp = null;
    target.mRl3201RealtimeHumidity = null;
    target.mRl3201RealtimeCO2 = null;
    target.mIv3201OnlineStatus = null;
    target.mTv3201Switch = null;
    target.mSb3201WindSpeed = null;
    target.mTv3201FilterRemainingDay = null;
    target.mTv3201GoShopFilter = null;
    target.mPb3201Remaining = null;
    target.mTv3201RemainingPercent = null;
  }
}

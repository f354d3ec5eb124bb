/*
 * Connects a Device6831RealtimeFragment to the views of its layout and later lets them go. The
 * constructor looks up each id under the given root view and stores the view in the matching
 * package-visible field of the fragment, and unbind clears the same fields. One binding object
 * serves one target: it is built once, unbound once, and refuses a second unbind.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.LineChartView;
import com.pritarel.smarthome.view.ProgressBarView;

public class Device6831RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private Device6831RealtimeFragment target;

  /**
   * Must run on the main thread. Each ButterKnife lookup throws IllegalStateException naming the
   * field when the id is missing under source, and the typed lookups also fail when the view is of
   * another class. A layout edit that drops or retypes a view therefore fails here rather than as
   * a later null.
   */
  @UiThread
  public Device6831RealtimeFragment_ViewBinding(Device6831RealtimeFragment target, View source) {
    this.target = target;

    target.mTv6831RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6831_realtime_title, "field 'mTv6831RealtimeTitle'", TextView.class);
    target.mIv6831ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6831_realtime_connect_state, "field 'mIv6831ConnectState'", ImageView.class);
    target.mIv6831RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6831_realtime_battery, "field 'mIv6831RealtimeBattery'", ImageView.class);
    target.mIv6831RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_6831_realtime_back, "field 'mIv6831RealtimeBack'", ImageView.class);
    target.mPb6831RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6831_realtime_item, "field 'mPb6831RealtimeItem'", ProgressBarView.class);
    target.mTv6831RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6831_realtime_item, "field 'mTv6831RealtimeItem'", TextView.class);
    target.mTv6831RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6831_realtime_item_value, "field 'mTv6831RealtimeItemValue'", TextView.class);
    target.mTv6831RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6831_realtime_item_unit, "field 'mTv6831RealtimeItemUnit'", TextView.class);
    target.mTv6831RealtimeCount = Utils.findRequiredViewAsType(source, R.id.tv_6831_realtime_timing_count, "field 'mTv6831RealtimeCount'", TextView.class);
    target.mTv6831RealtimeTemp = Utils.findRequiredViewAsType(source, R.id.tv_6831_realtime_temp, "field 'mTv6831RealtimeTemp'", TextView.class);
    // The rl_ rows are fetched with untyped findRequiredView, so they stay plain View and any
    // layout class works for them.
    target.mRl6831RealtimeTemp = Utils.findRequiredView(source, R.id.rl_6831_realtime_temp, "field 'mRl6831RealtimeTemp'");
    target.mTv6831RealtimeHumidity = Utils.findRequiredViewAsType(source, R.id.tv_6831_realtime_humidity, "field 'mTv6831RealtimeHumidity'", TextView.class);
    target.mRl6831RealtimeHumidity = Utils.findRequiredView(source, R.id.rl_6831_realtime_humidity, "field 'mRl6831RealtimeHumidity'");
    target.mTv6831RealtimeCo2 = Utils.findRequiredViewAsType(source, R.id.tv_6831_realtime_co2, "field 'mTv6831RealtimeCo2'", TextView.class);
    target.mRl6831RealtimeCo2 = Utils.findRequiredView(source, R.id.rl_6831_realtime_co2, "field 'mRl6831RealtimeCo2'");
    target.mLcv6831Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6831_realtime, "field 'mLcv6831Realtime'", LineChartView.class);
    target.mTv6831RealtimeTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_6831_realtime_temp_unit, "field 'mTv6831RealtimeTempUnit'", TextView.class);
    target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'mIvQuestion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6831RealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call trips the guard
    // above.
    this.target = null;

    // Every field set in the constructor is cleared here, so a view added there needs a matching
    // line in this list.
    target.mTv6831RealtimeTitle = null;
    target.mIv6831ConnectState = null;
    target.mIv6831RealtimeBattery = null;
    target.mIv6831RealtimeBack = null;
    target.mPb6831RealtimeItem = null;
    target.mTv6831RealtimeItem = null;
    target.mTv6831RealtimeItemValue = null;
    target.mTv6831RealtimeItemUnit = null;
    target.mTv6831RealtimeCount = null;
    target.mTv6831RealtimeTemp = null;
    target.mRl6831RealtimeTemp = null;
    target.mTv6831RealtimeHumidity = null;
    target.mRl6831RealtimeHumidity = null;
    target.mTv6831RealtimeCo2 = null;
    target.mRl6831RealtimeCo2 = null;
    target.mLcv6831Realtime = null;
    target.mTv6831RealtimeTempUnit = null;
    target.mIvQuestion = null;
  }
}

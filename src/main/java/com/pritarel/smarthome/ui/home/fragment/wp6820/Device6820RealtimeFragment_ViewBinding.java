/*
 * Connects the realtime fragment's annotated view fields to the inflated layout and clears them
 * again in unbind, following ButterKnife's Unbinder contract.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6820;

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

/**
 * CO2检测设备 - 实时数据Fragment butterKnife ViewBinding
 */
public class Device6820RealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the binding as already released.
   */
  private Device6820RealtimeFragment target;

  @UiThread
  public Device6820RealtimeFragment_ViewBinding(Device6820RealtimeFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is missing or
    // the view has another type. The quoted field name goes into that error message.
    target.mIv6820RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_6820_realtime_back, "field 'mIv6820RealtimeBack'", ImageView.class);
    target.mTv6820RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6820_realtime_title, "field 'mTv6820RealtimeTitle'", TextView.class);
    target.mIv6820RealtimeConnect = Utils.findRequiredViewAsType(source, R.id.iv_6820_realtime_connect_state, "field 'mIv6820RealtimeConnect'", ImageView.class);
    target.mTv6820RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6820_realtime_item_value, "field 'mTv6820RealtimeItemValue'", TextView.class);
    target.mTv6820RealtimeValueRef = Utils.findRequiredViewAsType(source, R.id.tv_6820_realtime_value_ref, "field 'mTv6820RealtimeValueRef'", TextView.class);
    target.mLcv6820Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6820_realtime, "field 'mLcv6820Realtime'", LineChartView.class);
    target.mPb6820RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6820_realtime_item, "field 'mPb6820RealtimeItem'", ProgressBarView.class);
    target.mIv6820RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6820_realtime_battery, "field 'mIv6820RealtimeBattery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6820RealtimeFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views. The fragment must not
    // touch them again until it is bound again.
    target.mIv6820RealtimeBack = null;
    target.mTv6820RealtimeTitle = null;
    target.mIv6820RealtimeConnect = null;
    target.mTv6820RealtimeItemValue = null;
    target.mTv6820RealtimeValueRef = null;
    target.mLcv6820Realtime = null;
    target.mPb6820RealtimeItem = null;
    target.mIv6820RealtimeBattery = null;
  }
}

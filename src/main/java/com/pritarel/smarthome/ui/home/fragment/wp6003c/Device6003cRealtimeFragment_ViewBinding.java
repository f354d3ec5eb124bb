/*
 * Binds the realtime fragment's back icon, title, connection icon, value text, reference text,
 * chart and progress bar from an inflated view into its fields. The constructor looks up each one
 * by id, and unbind nulls them all; unbind may run only once per binding.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003c;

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

public class Device6003cRealtimeFragment_ViewBinding implements Unbinder {
  private Device6003cRealtimeFragment target;

  @UiThread
  public Device6003cRealtimeFragment_ViewBinding(Device6003cRealtimeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not the expected class, and the quoted field
    // name goes into the error.
    target.mIv6003cRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_6003c_realtime_back, "field 'mIv6003cRealtimeBack'", ImageView.class);
    target.mTv6003cRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6003c_realtime_title, "field 'mTv6003cRealtimeTitle'", TextView.class);
    target.mIv6003cRealtimeConnect = Utils.findRequiredViewAsType(source, R.id.iv_6003c_realtime_connect_state, "field 'mIv6003cRealtimeConnect'", ImageView.class);
    target.mTv6003cRealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6003c_realtime_item_value, "field 'mTv6003cRealtimeItemValue'", TextView.class);
    target.mTv6003cRealtimeValueRef = Utils.findRequiredViewAsType(source, R.id.tv_6003c_realtime_value_ref, "field 'mTv6003cRealtimeValueRef'", TextView.class);
    target.mLcv6003cRealtime = Utils.findRequiredViewAsType(source, R.id.lcv_6003c_realtime, "field 'mLcv6003cRealtime'", LineChartView.class);
    target.mPb6003cRealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6003c_realtime_item, "field 'mPb6003cRealtimeItem'", ProgressBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003cRealtimeFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these views gets null.
    target.mIv6003cRealtimeBack = null;
    target.mTv6003cRealtimeTitle = null;
    target.mIv6003cRealtimeConnect = null;
    target.mTv6003cRealtimeItemValue = null;
    target.mTv6003cRealtimeValueRef = null;
    target.mLcv6003cRealtime = null;
    target.mPb6003cRealtimeItem = null;
  }
}

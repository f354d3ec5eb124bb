/*
 * Connects the back button, list, add button and refresh container of a
 * Device8601AppointsFragment's layout to its fields, and clears them on unbind; each constructor
 * call pairs with exactly one unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8601AppointsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the only record that unbind has
   * run.
   */
  private Device8601AppointsFragment target;

  /**
   * Expected on the main thread. Each lookup throws IllegalStateException if its id is missing or
   * its view is not the stated class, for example a list id whose view is not a RecyclerView.
   */
  @UiThread
  public Device8601AppointsFragment_ViewBinding(Device8601AppointsFragment target,
      View source) {
    this.target = target;

    target.mIv8601WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_timing_list_back, "field 'mIv8601WiFiTimingListBack'", ImageView.class);
    target.mRv8601WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_timing, "field 'mRv8601WiFiTiming'", RecyclerView.class);
    target.mTv8601WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_add_reservation, "field 'mTv8601WiFiTimingAdd'", TextView.class);
    target.mSrl8601Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8601_appoints, "field 'mSrl8601Appoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601AppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mIv8601WiFiTimingListBack = null;
    target.mRv8601WiFiTiming = null;
    target.mTv8601WiFiTimingAdd = null;
    target.mSrl8601Appoints = null;
  }
}

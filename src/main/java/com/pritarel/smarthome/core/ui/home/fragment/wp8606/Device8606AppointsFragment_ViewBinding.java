/*
 * Connects the appointments fragment's four view fields to views in an inflated layout and later
 * clears them. The constructor looks up each id under the given root and stores the typed view on
 * the fragment. unbind may then be called at most once, after which the fragment holds no
 * references to those views.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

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

public class Device8606AppointsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets this to null, which marks the binding as
   * spent.
   */
  private Device8606AppointsFragment target;

  @UiThread
  public Device8606AppointsFragment_ViewBinding(Device8606AppointsFragment target, View source) {
    this.target = target;

    target.mIv8601WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_timing_list_back, "field 'mIv8601WiFiTimingListBack'", ImageView.class);
    target.mRv8601WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_timing, "field 'mRv8601WiFiTiming'", RecyclerView.class);
    target.mTv8601WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_add_reservation, "field 'mTv8601WiFiTimingAdd'", TextView.class);
    target.mSrl8601Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8601_appoints, "field 'mSrl8601Appoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8606AppointsFragment target = this.target;
    // A second unbind call ends here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8601WiFiTimingListBack = null;
    target.mRv8601WiFiTiming = null;
    target.mTv8601WiFiTimingAdd = null;
    target.mSrl8601Appoints = null;
  }
}

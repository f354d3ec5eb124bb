/*
 * Binds three views of the timing-list layout into a Device310102TimingListFragment's fields, and
 * clears them in unbind, which throws if called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device310102TimingListFragment_ViewBinding implements Unbinder {
  private Device310102TimingListFragment target;

  @UiThread
  public Device310102TimingListFragment_ViewBinding(Device310102TimingListFragment target,
      View source) {
    this.target = target;

    target.mIv3101And3102WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_timing_list_back, "field 'mIv3101And3102WiFiTimingListBack'", ImageView.class);
    // This only locates the RecyclerView; setting its adapter and layout manager is left to the
    // fragment.
    target.mRv3101And3102WiTiming = Utils.findRequiredViewAsType(source, R.id.rv_3101_3102_wifi_timing, "field 'mRv3101And3102WiTiming'", RecyclerView.class);
    target.mTv3101And3102WiAddTiming = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_timing_add_reservation, "field 'mTv3101And3102WiAddTiming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device310102TimingListFragment target = this.target;
    // Execution reaches this when unbind is called after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after this point sees null for all three views.
    target.mIv3101And3102WiFiTimingListBack = null;
    target.mRv3101And3102WiTiming = null;
    target.mTv3101And3102WiAddTiming = null;
  }
}

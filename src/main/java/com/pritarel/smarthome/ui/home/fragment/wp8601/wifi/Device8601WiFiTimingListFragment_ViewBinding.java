/*
 * Binds the timing list fragment's back image, RecyclerView and add text to its fields by resource
 * id, and clears them on unbind. Each lookup throws if its view is missing or is of another class.
 * unbind may run only once and throws when the target is already cleared.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8601WiFiTimingListFragment_ViewBinding implements Unbinder {
  private Device8601WiFiTimingListFragment target;

  @UiThread
  public Device8601WiFiTimingListFragment_ViewBinding(Device8601WiFiTimingListFragment target,
      View source) {
    this.target = target;

    target.mIv8601WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_timing_list_back, "field 'mIv8601WiFiTimingListBack'", ImageView.class);
    target.mRv8601WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_timing, "field 'mRv8601WiFiTiming'", RecyclerView.class);
    target.mTv8601WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8601_wifi_timing_add_reservation, "field 'mTv8601WiFiTimingAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiTimingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the three fields lets the old views be released while the fragment object itself
    // lives on.
    target.mIv8601WiFiTimingListBack = null;
    target.mRv8601WiFiTiming = null;
    target.mTv8601WiFiTimingAdd = null;
  }
}

/*
 * Binds the list fragment's back icon, timing RecyclerView and add-entry label to its fields by
 * view id, and clears those fields again on unbind.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3911;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3911WiFiTimingListFragment_ViewBinding implements Unbinder {
  private Device3911WiFiTimingListFragment target;

  @UiThread
  public Device3911WiFiTimingListFragment_ViewBinding(Device3911WiFiTimingListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from source or belongs to another view
    // type, so the layout must provide all three views.
    target.mIv3911WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_timing_list_back, "field 'mIv3911WiFiTimingListBack'", ImageView.class);
    target.mRv3911WiTiming = Utils.findRequiredViewAsType(source, R.id.rv_3911_wifi_timing, "field 'mRv3911WiTiming'", RecyclerView.class);
    target.mTv3911WiAddTiming = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_timing_add_reservation, "field 'mTv3911WiAddTiming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3911WiFiTimingListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv3911WiFiTimingListBack = null;
    target.mRv3911WiTiming = null;
    target.mTv3911WiAddTiming = null;
  }
}

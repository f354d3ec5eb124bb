/*
 * Binds the timing-list screen's back icon, RecyclerView and add-reservation text into a
 * Device3911WiFiTimingListFragment. unbind releases those three fields and the fragment reference,
 * per ButterKnife's Unbinder.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3911;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3911WiFiTimingListFragment_ViewBinding implements Unbinder {
  private Device3911WiFiTimingListFragment timingListFragment;

  @UiThread
  public Device3911WiFiTimingListFragment_ViewBinding(Device3911WiFiTimingListFragment timingListFragment,
      View source) {
    // Kept so unbind can reach the fragment. Its null value after unbind is what rejects a second
    // call.
    this.timingListFragment = timingListFragment;
    timingListFragment.mIv3911WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_3911_wifi_timing_list_back, "field 'mIv3911WiFiTimingListBack'", ImageView.class);
    // Throws IllegalStateException naming the field if the id is missing from source or the view
    // there is not a RecyclerView.
    timingListFragment.mRv3911WiTiming = Utils.findRequiredViewAsType(source, R.id.rv_3911_wifi_timing, "field 'mRv3911WiTiming'", RecyclerView.class);
    timingListFragment.mTv3911WiAddTiming = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_timing_add_reservation, "field 'mTv3911WiAddTiming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3911WiFiTimingListFragment timingListFragment = this.timingListFragment;
    if (timingListFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding cannot be released twice.
    this.timingListFragment = null;

    timingListFragment.mIv3911WiFiTimingListBack = null;
    timingListFragment.mRv3911WiTiming = null;
    timingListFragment.mTv3911WiAddTiming = null;
  }
}

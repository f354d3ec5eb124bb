/*
 * Finds the four views of the appointment list screen by id under a given root view and stores
 * them in the fragment's fields, and unbind clears them again. The constructor has to run on the
 * inflated layout before the fragment reads those fields, and unbind may run only once after that.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8631;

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

public class Device8631AppointsFragment_ViewBinding implements Unbinder {
  private Device8631AppointsFragment fragment;

  @UiThread
  public Device8631AppointsFragment_ViewBinding(Device8631AppointsFragment fragment, View source) {
    this.fragment = fragment;

    // If the id is missing from source, or the view found is not of the requested class, the
    // lookup throws IllegalStateException naming the field, so a layout mismatch fails at bind
    // time.
    fragment.mIv8631BackTimingList = Utils.findRequiredViewAsType(source, R.id.iv_8631_back_timing_list, "field 'mIv8631BackTimingList'", ImageView.class);
    fragment.mRv8631Timing = Utils.findRequiredViewAsType(source, R.id.rv_8631_timing, "field 'mRv8631Timing'", RecyclerView.class);
    fragment.mTv8631AddTiming = Utils.findRequiredViewAsType(source, R.id.tv_8631_add_timing, "field 'mTv8631AddTiming'", TextView.class);
    fragment.mSrl8631Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8631_appoints, "field 'mSrl8631Appoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8631AppointsFragment fragment = this.fragment;
    // A second unbind throws instead of quietly doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mIv8631BackTimingList = null;
    fragment.mRv8631Timing = null;
    fragment.mTv8631AddTiming = null;
    fragment.mSrl8631Appoints = null;
  }
}

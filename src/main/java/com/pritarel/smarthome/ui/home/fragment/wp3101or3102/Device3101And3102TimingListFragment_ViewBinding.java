/*
 * ButterKnife binding for the list fragment: the constructor looks up the back icon, the
 * RecyclerView and the add label in the source view by id and assigns them to the fragment's
 * fields, and unbind sets those fields back to null. findRequiredViewAsType throws when an id is
 * absent or the view has another type. unbind clears target before the fields, so a second call
 * finds null and throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3101or3102;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3101And3102TimingListFragment_ViewBinding implements Unbinder {
  private Device3101And3102TimingListFragment target;

  @UiThread
  public Device3101And3102TimingListFragment_ViewBinding(
      Device3101And3102TimingListFragment target, View source) {
    this.target = target;

    target.mIv3101And3102WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_3101_3102_wifi_timing_list_back, "field 'mIv3101And3102WiFiTimingListBack'", ImageView.class);
    target.mRv3101And3102WiTiming = Utils.findRequiredViewAsType(source, R.id.rv_3101_3102_wifi_timing, "field 'mRv3101And3102WiTiming'", RecyclerView.class);
    target.mTv3101And3102WiAddTiming = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_timing_add_reservation, "field 'mTv3101And3102WiAddTiming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3101And3102TimingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv3101And3102WiFiTimingListBack = null;
    target.mRv3101And3102WiTiming = null;
    target.mTv3101And3102WiAddTiming = null;
  }
}

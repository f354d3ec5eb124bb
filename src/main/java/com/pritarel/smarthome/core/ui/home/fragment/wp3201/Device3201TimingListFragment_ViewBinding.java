/*
 * Binds a back icon, a timing list RecyclerView and an add label from the inflated layout into
 * Device3201TimingListFragment, and unbind() later clears the fragment reference and nulls those
 * fields once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3201TimingListFragment_ViewBinding implements Unbinder {
  private Device3201TimingListFragment fragment;

  /**
   * Must run on the UI thread; each lookup throws if its id is absent or the view is of another
   * class.
   */
  @UiThread
  public Device3201TimingListFragment_ViewBinding(Device3201TimingListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mIv3201TimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_3201_timing_list_back, "field 'mIv3201TimingListBack'", ImageView.class);
    fragment.mRv3201TimingList = Utils.findRequiredViewAsType(source, R.id.rv_3201_timing_list, "field 'mRv3201TimingList'", RecyclerView.class);
    // The field name and the id differ here; the binding goes by the id
    // tv_3201_timing_add_reservation.
    fragment.mTv3201TimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_3201_timing_add_reservation, "field 'mTv3201TimingAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201TimingListFragment fragment = this.fragment;
    // A second unbind finds the reference already null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mIv3201TimingListBack = null;
    fragment.mRv3201TimingList = null;
    fragment.mTv3201TimingAdd = null;
  }
}

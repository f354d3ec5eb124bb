/*
 * Copies three views from the inflated Device3201TimingListFragment layout into that fragment's
 * fields: the back icon, the RecyclerView and the add text. unbind clears the same three fields
 * again.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3201TimingListFragment_ViewBinding implements Unbinder {
  private Device3201TimingListFragment target;

  @UiThread
  public Device3201TimingListFragment_ViewBinding(Device3201TimingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.mIv3201TimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_3201_timing_list_back, "field 'mIv3201TimingListBack'", ImageView.class);
    target.mRv3201TimingList = Utils.findRequiredViewAsType(source, R.id.rv_3201_timing_list, "field 'mRv3201TimingList'", RecyclerView.class);
    target.mTv3201TimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_3201_timing_add_reservation, "field 'mTv3201TimingAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201TimingListFragment target = this.target;
    // unbind may run only once: the first call nulls target just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv3201TimingListBack = null;
    target.mRv3201TimingList = null;
    target.mTv3201TimingAdd = null;
  }
}

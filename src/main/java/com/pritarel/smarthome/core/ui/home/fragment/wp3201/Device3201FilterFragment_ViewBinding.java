/*
 * Binds the filter-record fragment's refresh layout, list and used-time label from the root view
 * into its fields, and unbind drops all three references again. The binder holds the fragment only
 * between construction and the first unbind, which is why a second unbind fails.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device3201FilterFragment_ViewBinding implements Unbinder {
  private Device3201FilterFragment fragment;

  @UiThread
  public Device3201FilterFragment_ViewBinding(Device3201FilterFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mSrl3201FilterRecord = Utils.findRequiredViewAsType(source, R.id.srl_3201_filter_record, "field 'mSrl3201FilterRecord'", SmartRefreshLayout.class);
    fragment.mRv3201FilterRecord = Utils.findRequiredViewAsType(source, R.id.rv_3201_filter_record, "field 'mRv3201FilterRecord'", RecyclerView.class);
    fragment.mTvUsedTimeFilterRecord = Utils.findRequiredViewAsType(source, R.id.tv_used_time_filter_record, "field 'mTvUsedTimeFilterRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201FilterFragment fragment = this.fragment;
    // A null fragment means unbind already ran, so a repeated call fails with an exception instead
    // of silently doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mSrl3201FilterRecord = null;
    fragment.mRv3201FilterRecord = null;
    fragment.mTvUsedTimeFilterRecord = null;
  }
}

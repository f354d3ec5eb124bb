/*
 * Binds the refresh layout, record list and used-time text of Device3201FilterFragment to its
 * fields, and clears them on unbind. The constructor looks each one up by id in source with a type
 * check, so the layout needs all three ids. unbind nulls the three fields and the fragment
 * reference, and calling it again throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device3201FilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private Device3201FilterFragment target;

  @UiThread
  public Device3201FilterFragment_ViewBinding(Device3201FilterFragment target, View source) {
    this.target = target;

    target.mSrl3201FilterRecord = Utils.findRequiredViewAsType(source, R.id.srl_3201_filter_record, "field 'mSrl3201FilterRecord'", SmartRefreshLayout.class);
    target.mRv3201FilterRecord = Utils.findRequiredViewAsType(source, R.id.rv_3201_filter_record, "field 'mRv3201FilterRecord'", RecyclerView.class);
    target.mTvUsedTimeFilterRecord = Utils.findRequiredViewAsType(source, R.id.tv_used_time_filter_record, "field 'mTvUsedTimeFilterRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl3201FilterRecord = null;
    target.mRv3201FilterRecord = null;
    target.mTvUsedTimeFilterRecord = null;
  }
}

/*
 * Binds a Device6003cAlarmRecordFragment's refresh layout and list to views in an inflated root
 * view, and nulls both fields on unbind so the fragment stops holding that view tree.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003c;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device6003cAlarmRecordFragment_ViewBinding implements Unbinder {
  private Device6003cAlarmRecordFragment target;

  @UiThread
  public Device6003cAlarmRecordFragment_ViewBinding(Device6003cAlarmRecordFragment target,
      View source) {
    this.target = target;

    // Each quoted field string only labels the error raised when the id is not found or the view
    // has another type.
    target.mSrl6003cAlarmRecord = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'mSrl6003cAlarmRecord'", SmartRefreshLayout.class);
    target.mRv6003cAlarmRecord = Utils.findRequiredViewAsType(source, R.id.rv_record_info, "field 'mRv6003cAlarmRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003cAlarmRecordFragment target = this.target;
    // Reading and clearing this.target first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl6003cAlarmRecord = null;
    target.mRv6003cAlarmRecord = null;
  }
}

/*
 * Binds the alarm-record fragment's refresh layout and recycler view from an inflated view into
 * its fields, and clears them again on unbind. The constructor looks up each view by id. unbind
 * nulls the fields and may run only once per binding.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003c;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device6003cAlarmRecordFragment_ViewBinding implements Unbinder {
  private Device6003cAlarmRecordFragment target;

  @UiThread
  public Device6003cAlarmRecordFragment_ViewBinding(Device6003cAlarmRecordFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not the expected class;
    // the quoted field name goes into that error.
    target.mSrl6003cAlarmRecord = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'mSrl6003cAlarmRecord'", SmartRefreshLayout.class);
    target.mRv6003cAlarmRecord = Utils.findRequiredViewAsType(source, R.id.rv_record_info, "field 'mRv6003cAlarmRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003cAlarmRecordFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl6003cAlarmRecord = null;
    target.mRv6003cAlarmRecord = null;
  }
}

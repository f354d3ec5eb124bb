/*
 * Binds the refresh layout and the record list into a Device6223AlarmRecordFragment's @BindView
 * fields, and nulls them in unbind, which throws on a second call. The fragment's initData and
 * setListener use both fields, so they must run while the binding is live.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6223;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device6223AlarmRecordFragment_ViewBinding implements Unbinder {
  private Device6223AlarmRecordFragment target;

  @UiThread
  public Device6223AlarmRecordFragment_ViewBinding(Device6223AlarmRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // stated class.
    target.srlRecordInfo = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'srlRecordInfo'", SmartRefreshLayout.class);
    target.rvRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_record_info, "field 'rvRecordInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223AlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRecordInfo = null;
    target.rvRecordInfo = null;
  }
}

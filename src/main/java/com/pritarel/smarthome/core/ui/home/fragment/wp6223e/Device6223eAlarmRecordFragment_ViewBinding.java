/*
 * Binds the refresh container and the list of the alarm record layout into a
 * Device6223eAlarmRecordFragment, and nulls both fields again on unbind. Each binding is unbound
 * once; a repeated unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223e;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device6223eAlarmRecordFragment_ViewBinding implements Unbinder {
  private Device6223eAlarmRecordFragment target;

  @UiThread
  public Device6223eAlarmRecordFragment_ViewBinding(Device6223eAlarmRecordFragment target,
      View source) {
    this.target = target;

    // Both ids must resolve in source to the stated types, or construction stops with an
    // IllegalStateException that names the field.
    target.srlRecordInfo = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'srlRecordInfo'", SmartRefreshLayout.class);
    target.rvRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_record_info, "field 'rvRecordInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223eAlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call is caught by the check above.
    this.target = null;

    target.srlRecordInfo = null;
    target.rvRecordInfo = null;
  }
}

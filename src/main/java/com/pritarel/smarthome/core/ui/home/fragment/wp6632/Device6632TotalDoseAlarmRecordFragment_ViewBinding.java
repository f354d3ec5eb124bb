/*
 * Connects the SmartRefreshLayout and AutoLoadRecyclerView of the total dose alarm record screen
 * to fields of Device6632TotalDoseAlarmRecordFragment, and clears them in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class Device6632TotalDoseAlarmRecordFragment_ViewBinding implements Unbinder {
  private Device6632TotalDoseAlarmRecordFragment target;

  @UiThread
  public Device6632TotalDoseAlarmRecordFragment_ViewBinding(
      Device6632TotalDoseAlarmRecordFragment target, View source) {
    this.target = target;

    target.srlDevice6632TotalDoseAlarmRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_6632_total_dose_alarm_record, "field 'srlDevice6632TotalDoseAlarmRecord'", SmartRefreshLayout.class);
    // The recycler's id is rv_device_6632_total_dose_alarm, shorter than its field name. A layout
    // lacking that exact id makes this throw IllegalStateException.
    target.rvDevice6632TotalDoseAlarmRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_6632_total_dose_alarm, "field 'rvDevice6632TotalDoseAlarmRecordInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6632TotalDoseAlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these two assignments the fragment holds no view from this binding, and this.target is
    // already null, so a repeat call throws above.
    target.srlDevice6632TotalDoseAlarmRecord = null;
    target.rvDevice6632TotalDoseAlarmRecordInfo = null;
  }
}

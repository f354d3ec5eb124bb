/*
 * Connects a SmartRefreshLayout and an AutoLoadRecyclerView of the instantaneous dose alarm record
 * screen to fields of Device6632InstantaneousDoseAlarmRecordFragment, and clears them again in
 * unbind.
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

public class Device6632InstantaneousDoseAlarmRecordFragment_ViewBinding implements Unbinder {
  private Device6632InstantaneousDoseAlarmRecordFragment target;

  /**
   * Must run on the main thread with both views already present under source, since each is looked
   * up there and a missing or mistyped one throws IllegalStateException.
   */
  @UiThread
  public Device6632InstantaneousDoseAlarmRecordFragment_ViewBinding(
      Device6632InstantaneousDoseAlarmRecordFragment target, View source) {
    this.target = target;

    target.srlDevice6632InstantaneousDoseAlarmRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_6632_instantaneous_dose_alarm_record, "field 'srlDevice6632InstantaneousDoseAlarmRecord'", SmartRefreshLayout.class);
    target.rvDevice6632InstantaneousDoseAlarmRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_6632_instantaneous_dose_alarm_record_info, "field 'rvDevice6632InstantaneousDoseAlarmRecordInfo'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6632InstantaneousDoseAlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlDevice6632InstantaneousDoseAlarmRecord = null;
    target.rvDevice6632InstantaneousDoseAlarmRecordInfo = null;
  }
}

/*
 * Binds a SmartRefreshLayout and a RecyclerView from a record screen layout to a
 * Device8689wCommonRecordFragment. unbind nulls both fields and the target, throwing if called
 * twice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8689wCommonRecordFragment_ViewBinding implements Unbinder {
  private Device8689wCommonRecordFragment target;

  @UiThread
  public Device8689wCommonRecordFragment_ViewBinding(Device8689wCommonRecordFragment target,
      View source) {
    this.target = target;

    // Both lookups are required: an absent id or a view of the wrong class throws
    // IllegalStateException quoting the field text.
    target.mSrl8686WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.srl_8686_water_pump_record, "field 'mSrl8686WaterPumpRecord'", SmartRefreshLayout.class);
    target.mRv8686WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.rv_8686_water_pump_record, "field 'mRv8686WaterPumpRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wCommonRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both references lets the old list and refresh views be collected after the fragment
    // stops using them.
    target.mSrl8686WaterPumpRecord = null;
    target.mRv8686WaterPumpRecord = null;
  }
}

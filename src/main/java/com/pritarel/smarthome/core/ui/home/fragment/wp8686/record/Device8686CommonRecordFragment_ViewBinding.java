/*
 * Wires a Device8686CommonRecordFragment to its layout through ButterKnife's Unbinder contract.
 * The constructor finds a SmartRefreshLayout and a RecyclerView inside the given root view and
 * stores them in the fragment's fields. unbind nulls those same fields again, and it can succeed
 * only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8686CommonRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state marks the binding as already
   * cleared.
   */
  private Device8686CommonRecordFragment target;

  @UiThread
  public Device8686CommonRecordFragment_ViewBinding(Device8686CommonRecordFragment target,
      View source) {
    this.target = target;

    target.mSrl8686WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.srl_8686_water_pump_record, "field 'mSrl8686WaterPumpRecord'", SmartRefreshLayout.class);
    target.mRv8686WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.rv_8686_water_pump_record, "field 'mRv8686WaterPumpRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686CommonRecordFragment target = this.target;
    // A second unbind call ends here with an exception rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8686WaterPumpRecord = null;
    target.mRv8686WaterPumpRecord = null;
  }
}

/*
 * Binds the pump-record screen's SmartRefreshLayout and RecyclerView to the fragment and releases
 * them in unbind. Both lookups run in the constructor under the given source view. A missing id,
 * or a view of another class, makes ButterKnife throw, so the layout must contain both.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8626WaterPumpRecordFragment_ViewBinding implements Unbinder {
  private Device8626WaterPumpRecordFragment fragment;

  @UiThread
  public Device8626WaterPumpRecordFragment_ViewBinding(Device8626WaterPumpRecordFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.mSrl8626WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.srl_8626_water_pump_record, "field 'mSrl8626WaterPumpRecord'", SmartRefreshLayout.class);
    fragment.mRv8626WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.rv_8626_water_pump_record, "field 'mRv8626WaterPumpRecord'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8626WaterPumpRecordFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later unbind call hits the null check above and
    // throws.
    this.fragment = null;
    fragment.mSrl8626WaterPumpRecord = null;
    fragment.mRv8626WaterPumpRecord = null;
  }
}

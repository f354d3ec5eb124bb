/*
 * Attaches a Device8626AerationPumpRecordFragment to the refresh layout and list found in its
 * inflated view, and detaches them in unbind. Both lookups are required: a missing id or a view of
 * another class throws IllegalStateException from the constructor, leaving the binding unusable.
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

public class Device8626AerationPumpRecordFragment_ViewBinding implements Unbinder {
  private Device8626AerationPumpRecordFragment device8626AerationPumpRecordFragment;

  @UiThread
  public Device8626AerationPumpRecordFragment_ViewBinding(
      Device8626AerationPumpRecordFragment device8626AerationPumpRecordFragment, View source) {
    this.device8626AerationPumpRecordFragment = device8626AerationPumpRecordFragment;
    device8626AerationPumpRecordFragment.mSrl8626WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.srl_8626_water_pump_record, "field 'mSrl8626WaterPumpRecord'", SmartRefreshLayout.class);
    device8626AerationPumpRecordFragment.mRv8626WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.rv_8626_water_pump_record, "field 'mRv8626WaterPumpRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check turns a repeated unbind into an IllegalStateException; the field is cleared
    // before the views so that the check holds for every later call.
    Device8626AerationPumpRecordFragment target = device8626AerationPumpRecordFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    device8626AerationPumpRecordFragment = null;

    target.mSrl8626WaterPumpRecord = null;
    target.mRv8626WaterPumpRecord = null;
  }
}

/*
 * Attaches a fragment's pull-to-refresh layout and its record list to their views in an inflated
 * layout by writing them straight into the fragment's fields, and later detaches them. The
 * constructor must run before the fragment reads those fields, and unbind then clears them; a
 * second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8681CommonRecordFragment_ViewBinding implements Unbinder {
  private Device8681CommonRecordFragment target;

  @UiThread
  public Device8681CommonRecordFragment_ViewBinding(Device8681CommonRecordFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if source has no view with this id or the view is not of the
    // given class, and the quoted field text names the field in that error.
    target.mSrl8681WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.srl_8681_water_pump_record, "field 'mSrl8681WaterPumpRecord'", SmartRefreshLayout.class);
    target.mRv8681WaterPumpRecord = Utils.findRequiredViewAsType(source, R.id.rv_8681_water_pump_record, "field 'mRv8681WaterPumpRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681CommonRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8681WaterPumpRecord = null;
    target.mRv8681WaterPumpRecord = null;
  }
}

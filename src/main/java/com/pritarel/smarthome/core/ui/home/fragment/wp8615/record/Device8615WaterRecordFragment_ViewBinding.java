/*
 * Binds the refresh layout and the list of a Device8615WaterRecordFragment to its fields, then
 * clears them. The constructor fills both fields, and unbind empties them once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8615WaterRecordFragment_ViewBinding implements Unbinder {
  private Device8615WaterRecordFragment target;

  /**
   * A missing id, or a view that is not a SmartRefreshLayout or RecyclerView as required, throws
   * IllegalStateException.
   */
  @UiThread
  public Device8615WaterRecordFragment_ViewBinding(Device8615WaterRecordFragment target,
      View source) {
    this.target = target;

    target.mSrl8621WiFiWaterRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_wifi_water_record, "field 'mSrl8621WiFiWaterRecord'", SmartRefreshLayout.class);
    target.mRv8621WiFiWaterRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_water_record, "field 'mRv8621WiFiWaterRecord'", RecyclerView.class);
  }

  /**
   * The target is cleared before the fields, so calling this a second time throws rather than
   * passing silently. Afterwards the fragment's two fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8615WaterRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8621WiFiWaterRecord = null;
    target.mRv8621WiFiWaterRecord = null;
  }
}

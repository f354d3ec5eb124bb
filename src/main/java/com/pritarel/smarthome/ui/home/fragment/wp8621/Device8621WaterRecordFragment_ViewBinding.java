/*
 * Fills Device8621WaterRecordFragment's refresh layout and record list from the given root view
 * and empties them in unbind. The constructor must run before the fragment reads these fields.
 * Because unbind clears its target before anything else, a repeated unbind throws rather than
 * nulling the fields again.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device8621WaterRecordFragment_ViewBinding implements Unbinder {
  private Device8621WaterRecordFragment target;

  @UiThread
  public Device8621WaterRecordFragment_ViewBinding(Device8621WaterRecordFragment target,
      View source) {
    this.target = target;

    // Throws, quoting the field name, if the id is not found under source or the view is of the
    // wrong type.
    target.mSrl8621WiFiWaterRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_wifi_water_record, "field 'mSrl8621WiFiWaterRecord'", SmartRefreshLayout.class);
    target.mRv8621WiFiWaterRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_water_record, "field 'mRv8621WiFiWaterRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621WaterRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8621WiFiWaterRecord = null;
    target.mRv8621WiFiWaterRecord = null;
  }
}

/*
 * Binds the refresh container and list of the water record layout into
 * Device8621WaterRecordFragment's fields, and clears them on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

/**
 * Device8621WaterRecordFragment_ViewBinding
 */

public class Device8621WaterRecordFragment_ViewBinding implements Unbinder {
  private Device8621WaterRecordFragment target;

  /**
   * Runs on the UI thread once the layout under source exists. Each lookup is required and typed,
   * so an absent id or a mismatched view class throws IllegalStateException.
   */
  @UiThread
  public Device8621WaterRecordFragment_ViewBinding(Device8621WaterRecordFragment target,
                                                   View source) {
    this.target = target;

    target.mSrl8621WiFiWaterRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_wifi_water_record, "field 'mSrl8621WiFiWaterRecord'", SmartRefreshLayout.class);
    target.mRv8621WiFiWaterRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_water_record, "field 'mRv8621WiFiWaterRecord'", RecyclerView.class);
  }

  /**
   * Clearing target first marks the binding as released, so any repeated call throws. The fields
   * are then nulled so the fragment keeps no views after teardown.
   */
  @CallSuper
  @Override
  public void unbind() {
    Device8621WaterRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8621WiFiWaterRecord = null;
    target.mRv8621WiFiWaterRecord = null;
  }
}

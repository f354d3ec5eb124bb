/*
 * Connects the short-record screen's refresh layout and list to Device8621ShortRecordFragment and
 * lets them go in unbind. The fragment must not use these fields before the constructor has run.
 * unbind nulls its target before clearing, so calling it a second time throws.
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

public class Device8621ShortRecordFragment_ViewBinding implements Unbinder {
  private Device8621ShortRecordFragment target;

  @UiThread
  public Device8621ShortRecordFragment_ViewBinding(Device8621ShortRecordFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming the quoted field when the id is missing or the view has
    // another type.
    target.mSrl8621WiFiShortRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_wifi_short_record, "field 'mSrl8621WiFiShortRecord'", SmartRefreshLayout.class);
    target.mRv8621WiFiShortRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_short_record, "field 'mRv8621WiFiShortRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621ShortRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8621WiFiShortRecord = null;
    target.mRv8621WiFiShortRecord = null;
  }
}

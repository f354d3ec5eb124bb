/*
 * Binds the work-record fragment's refresh layout and RecyclerView to its fields by resource id.
 * unbind nulls both fields and the fragment reference, and it throws if called again.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device8601WiFiWorkRecordFragment_ViewBinding implements Unbinder {
  private Device8601WiFiWorkRecordFragment target;

  @UiThread
  public Device8601WiFiWorkRecordFragment_ViewBinding(Device8601WiFiWorkRecordFragment target,
      View source) {
    this.target = target;

    target.mSrl8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_8601_wifi_work_record, "field 'mSrl8601WiFiWorkRecord'", SmartRefreshLayout.class);
    target.mRv8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_work_record, "field 'mRv8601WiFiWorkRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiWorkRecordFragment target = this.target;
    // Null target means unbind already ran; a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8601WiFiWorkRecord = null;
    target.mRv8601WiFiWorkRecord = null;
  }
}

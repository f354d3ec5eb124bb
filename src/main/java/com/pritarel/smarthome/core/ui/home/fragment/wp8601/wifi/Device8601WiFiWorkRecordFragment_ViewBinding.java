/*
 * Binds the refresh layout and the RecyclerView of a Device8601WiFiWorkRecordFragment to views
 * found under a root view, and nulls both fields again in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8601WiFiWorkRecordFragment_ViewBinding implements Unbinder {
  private Device8601WiFiWorkRecordFragment fragment;

  /**
   * Must run on the UI thread. Both ids must exist under source with the requested classes,
   * otherwise the lookup throws an IllegalStateException that names the field.
   */
  @UiThread
  public Device8601WiFiWorkRecordFragment_ViewBinding(Device8601WiFiWorkRecordFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.mSrl8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_8601_wifi_work_record, "field 'mSrl8601WiFiWorkRecord'", SmartRefreshLayout.class);
    fragment.mRv8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_work_record, "field 'mRv8601WiFiWorkRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiWorkRecordFragment target = this.fragment;
    // The first unbind nulls this.fragment, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    target.mSrl8601WiFiWorkRecord = null;
    target.mRv8601WiFiWorkRecord = null;
  }
}

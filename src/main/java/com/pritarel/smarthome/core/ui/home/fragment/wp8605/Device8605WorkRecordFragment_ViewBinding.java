/*
 * Binds a SmartRefreshLayout and a RecyclerView of a Device8605WorkRecordFragment from a root
 * view, and nulls both fields again in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8605WorkRecordFragment_ViewBinding implements Unbinder {
  private Device8605WorkRecordFragment fragment;

  /**
   * Must run on the UI thread. Both lookups are required and typed, so a missing or mistyped view
   * throws an IllegalStateException.
   */
  @UiThread
  public Device8605WorkRecordFragment_ViewBinding(Device8605WorkRecordFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.mSrl8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_8601_wifi_work_record, "field 'mSrl8601WiFiWorkRecord'", SmartRefreshLayout.class);
    fragment.mRv8601WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_work_record, "field 'mRv8601WiFiWorkRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8605WorkRecordFragment target = this.fragment;
    // Once unbind has nulled this.fragment, any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    target.mSrl8601WiFiWorkRecord = null;
    target.mRv8601WiFiWorkRecord = null;
  }
}

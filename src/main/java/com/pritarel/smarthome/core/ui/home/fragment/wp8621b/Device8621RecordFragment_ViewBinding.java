/*
 * Binds the SmartRefreshLayout and RecyclerView of the pump record layout into
 * Device8621RecordFragment's fields, and clears both on unbind.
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
 * Device8621RecordFragment_ViewBinding
 */

public class Device8621RecordFragment_ViewBinding implements Unbinder {
  private Device8621RecordFragment target;

  /**
   * Runs on the UI thread once the layout is inflated. Each required lookup throws
   * IllegalStateException if its id is missing or its view is not of the requested class.
   */
  @UiThread
  public Device8621RecordFragment_ViewBinding(Device8621RecordFragment target, View source) {
    this.target = target;

    target.mSrl8621PumpRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_pump_record, "field 'mSrl8621PumpRecord'", SmartRefreshLayout.class);
    target.mRv8621PumpRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_pump_record, "field 'mRv8621PumpRecord'", RecyclerView.class);
  }

  /**
   * Overriding subclasses must call this. It fails with IllegalStateException on a second call
   * because target is already null.
   */
  @CallSuper
  @Override
  public void unbind() {
    Device8621RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8621PumpRecord = null;
    target.mRv8621PumpRecord = null;
  }
}

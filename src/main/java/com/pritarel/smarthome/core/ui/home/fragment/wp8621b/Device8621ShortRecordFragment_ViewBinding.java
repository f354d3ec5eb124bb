/*
 * Binds the refresh container and list of the short record layout into
 * Device8621ShortRecordFragment's fields, and clears them on unbind.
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
 * Device8621ShortRecordFragment_ViewBinding
 */

public class Device8621ShortRecordFragment_ViewBinding implements Unbinder {
  private Device8621ShortRecordFragment target;
  /**
   * Runs on the UI thread after inflation. Both lookups are required, so a missing id or a view
   * that is not the requested class throws IllegalStateException here.
   */
  @UiThread
  public Device8621ShortRecordFragment_ViewBinding(Device8621ShortRecordFragment target, View source) {
    this.target = target;

    target.mSrl8621WiFiShortRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_wifi_short_record, "field 'mSrl8621WiFiShortRecord'", SmartRefreshLayout.class);
    target.mRv8621WiFiShortRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_short_record, "field 'mRv8621WiFiShortRecord'", RecyclerView.class);
  }

  /**
   * Nulls both fields so the fragment no longer holds views of a torn-down layout. Calling it
   * twice throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    Device8621ShortRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8621WiFiShortRecord = null;
    target.mRv8621WiFiShortRecord = null;
  }
}

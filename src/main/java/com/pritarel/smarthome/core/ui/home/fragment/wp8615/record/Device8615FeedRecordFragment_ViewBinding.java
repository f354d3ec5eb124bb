/*
 * Binds the refresh layout and the list of a Device8615FeedRecordFragment to its fields, then
 * clears them. The ids carry 8601 in their names, and the layout must contain those exact ids.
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

public class Device8615FeedRecordFragment_ViewBinding implements Unbinder {
  private Device8615FeedRecordFragment target;

  /**
   * Either lookup throws IllegalStateException if its id is missing under source or its view is of
   * a different class.
   */
  @UiThread
  public Device8615FeedRecordFragment_ViewBinding(Device8615FeedRecordFragment target,
      View source) {
    this.target = target;

    target.mSrl8615WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_8601_wifi_work_record, "field 'mSrl8615WiFiWorkRecord'", SmartRefreshLayout.class);
    target.mRv8615WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_work_record, "field 'mRv8615WiFiWorkRecord'", RecyclerView.class);
  }

  /**
   * Nulling target first makes any second call throw, and afterwards both fields read as null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8615FeedRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8615WiFiWorkRecord = null;
    target.mRv8615WiFiWorkRecord = null;
  }
}

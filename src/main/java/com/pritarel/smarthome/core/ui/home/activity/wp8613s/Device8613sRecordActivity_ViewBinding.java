/*
 * Attaches a SmartRefreshLayout and a RecyclerView from the record screen's layout to two fields
 * of Device8613sRecordActivity, and detaches them in unbind. The target reference is kept only so
 * unbind can reach those fields. unbind sets it to null first, which is how a repeated unbind is
 * detected.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8613s;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8613sRecordActivity_ViewBinding implements Unbinder {
  private Device8613sRecordActivity target;

  @UiThread
  public Device8613sRecordActivity_ViewBinding(Device8613sRecordActivity target) {
    // Delegates to the two-argument constructor with the decor view, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8613sRecordActivity_ViewBinding(Device8613sRecordActivity target, View source) {
    this.target = target;

    target.mSrlDevice8661Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8661_record, "field 'mSrlDevice8661Record'", SmartRefreshLayout.class);
    target.mRvDevice8661Record = Utils.findRequiredViewAsType(source, R.id.rv_device_8661_record, "field 'mRvDevice8661Record'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8613sRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlDevice8661Record = null;
    target.mRvDevice8661Record = null;
  }
}

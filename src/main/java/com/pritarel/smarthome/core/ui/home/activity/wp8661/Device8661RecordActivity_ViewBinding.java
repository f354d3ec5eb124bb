/*
 * Connects two record-screen fields, a SmartRefreshLayout and the RecyclerView it wraps, to their
 * views by id, and clears both on unbind(). Both lookups use one root view: the window's decor
 * view by default, or a view the caller passes. unbind() nulls both fields in one pass and then
 * refuses further calls.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8661;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8661RecordActivity_ViewBinding implements Unbinder {
  private Device8661RecordActivity target;

  @UiThread
  public Device8661RecordActivity_ViewBinding(Device8661RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8661RecordActivity_ViewBinding(Device8661RecordActivity target, View source) {
    this.target = target;

    // The lookups run in order against the same root, so if the refresh layout is missing, the
    // exception stops binding before the list is looked up.
    target.mSrlDevice8661Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8661_record, "field 'mSrlDevice8661Record'", SmartRefreshLayout.class);
    target.mRvDevice8661Record = Utils.findRequiredViewAsType(source, R.id.rv_device_8661_record, "field 'mRvDevice8661Record'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8661RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the activity keeps no reference to these views once unbound.
    target.mSrlDevice8661Record = null;
    target.mRvDevice8661Record = null;
  }
}

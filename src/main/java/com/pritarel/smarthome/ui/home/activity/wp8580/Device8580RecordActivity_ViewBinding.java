/*
 * Finds the SmartRefreshLayout with id srl_device_8580_record and the RecyclerView with id
 * rv_device_8580_record_list under a root view, stores them in the record activity's fields, and
 * clears both on unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp8580;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device8580RecordActivity_ViewBinding implements Unbinder {
  private Device8580RecordActivity target;

  @UiThread
  public Device8580RecordActivity_ViewBinding(Device8580RecordActivity target) {
    // The decor view is the search root, so the content view must be set before binding; the
    // record activity uses both views in initData.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8580RecordActivity_ViewBinding(Device8580RecordActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the found view is not of the requested class, naming the
    // field in the error.
    target.srlDevice8580Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8580_record, "field 'srlDevice8580Record'", SmartRefreshLayout.class);
    target.rvDevice8580RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_8580_record_list, "field 'rvDevice8580RecordList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8580RecordActivity target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlDevice8580Record = null;
    target.rvDevice8580RecordList = null;
  }
}

/*
 * Butter Knife binding that looks up the history activity's record list and refresh layout by id
 * and stores them in its fields. unbind clears both fields and drops the target, so each binding
 * can be cleared only once.
 */
package com.pritarel.smarthome.ui.home.activity.wp1215;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device1215HistoryActivity_ViewBinding implements Unbinder {
  private Device1215HistoryActivity target;

  @UiThread
  public Device1215HistoryActivity_ViewBinding(Device1215HistoryActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device1215HistoryActivity_ViewBinding(Device1215HistoryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_device_1215_record_list, "field 'recordRecyclerView'", RecyclerView.class);
    target.recordRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'recordRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1215HistoryActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordRecyclerView = null;
    target.recordRefreshLayout = null;
  }
}

/*
 * Binds two views from a layout onto fields of a Device8613RecordActivity: a SmartRefreshLayout
 * and a RecyclerView. It later clears them. A caller builds the binding once the views exist and
 * keeps it as an Unbinder. It then calls unbind exactly once, because a second call throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8613;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8613RecordActivity_ViewBinding implements Unbinder {
  private Device8613RecordActivity target;

  @UiThread
  public Device8613RecordActivity_ViewBinding(Device8613RecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8613RecordActivity_ViewBinding(Device8613RecordActivity target, View source) {
    this.target = target;

    target.srlDevice8613Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8613_record, "field 'srlDevice8613Record'", SmartRefreshLayout.class);
    target.rvDevice8613RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_8613_record_list, "field 'rvDevice8613RecordList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8613RecordActivity target = this.target;
    // target was set to null by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlDevice8613Record = null;
    target.rvDevice8613RecordList = null;
  }
}

/*
 * Places a SmartRefreshLayout and a RecyclerView from the record layout into
 * Device8625RecordActivity's fields, and later sets them to null. A caller passes the activity,
 * with an explicit root view if needed. It calls unbind once when the views are no longer needed.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8625;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8625RecordActivity_ViewBinding implements Unbinder {
  private Device8625RecordActivity target;

  @UiThread
  public Device8625RecordActivity_ViewBinding(Device8625RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8625RecordActivity_ViewBinding(Device8625RecordActivity target, View source) {
    // Kept so unbind can find the activity whose fields it must clear.
    this.target = target;

    target.mSrlDevice8625Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8625_record, "field 'mSrlDevice8625Record'", SmartRefreshLayout.class);
    target.mRvDevice8625Record = Utils.findRequiredViewAsType(source, R.id.rv_device_8625_record, "field 'mRvDevice8625Record'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8625RecordActivity target = this.target;
    // A null target here means unbind already ran; the exception makes a double release visible
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlDevice8625Record = null;
    target.mRvDevice8625Record = null;
  }
}

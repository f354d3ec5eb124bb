/*
 * Binds the 3615 record screen's refresh container and record list into the activity, and clears
 * both on unbind. By default both lookups search the window decor view. Unbind may run only once
 * and throws if repeated.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3615;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

/**
 * 3615 记录
 *
 */
public class Device3615RecordActivity_ViewBinding implements Unbinder {
  private Device3615RecordActivity target;

  @UiThread
  public Device3615RecordActivity_ViewBinding(Device3615RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3615RecordActivity_ViewBinding(Device3615RecordActivity target, View source) {
    this.target = target;

    // Each id must hold the named class, a SmartRefreshLayout here and a RecyclerView next, or
    // construction throws before the activity can use either field.
    target.mSrlDevice3615Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8629_record, "field 'mSrlDevice3615Record'", SmartRefreshLayout.class);
    target.mRvDevice3615Record = Utils.findRequiredViewAsType(source, R.id.rv_device_8629_record_list, "field 'mRvDevice3615Record'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3615RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting the target first makes any later unbind fail at the guard.
    this.target = null;

    target.mSrlDevice3615Record = null;
    target.mRvDevice3615Record = null;
  }
}

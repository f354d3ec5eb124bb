/*
 * Binds the 3912 records screen's refresh layout and record list into the activity, and clears
 * both when unbound. Lookups start at the given root, or at the window decor view by default.
 * Unbind is single-use and throws if called again.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3912;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

/**
 * 3912 记录
 *
 */
public class Device3912RecordsActivity_ViewBinding implements Unbinder {
  private Device3912RecordsActivity target;

  @UiThread
  public Device3912RecordsActivity_ViewBinding(Device3912RecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3912RecordsActivity_ViewBinding(Device3912RecordsActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or the wrong class stops construction with an error
    // naming the field.
    target.mSrlDevice3912Record = Utils.findRequiredViewAsType(source, R.id.srl_device_3912_record, "field 'mSrlDevice3912Record'", SmartRefreshLayout.class);
    target.mRvDevice3912RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_3912_record_list, "field 'mRvDevice3912RecordList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3912RecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields, so the guard catches any repeat call.
    this.target = null;
    
    target.mSrlDevice3912Record = null;
    target.mRvDevice3912RecordList = null;
  }
}

/*
 * Wires the grow-records fragment's refresh layout, list and add button from its inflated view
 * into the fragment's fields, and clears them again in unbind(). Construct it after inflation.
 * unbind() may run only once, since it throws when the stored target is already gone.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8611;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8611GrowRecordsFragment_ViewBinding implements Unbinder {
  private Device8611GrowRecordsFragment target;

  @UiThread
  public Device8611GrowRecordsFragment_ViewBinding(Device8611GrowRecordsFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if srl_8611_grow_records is missing from source or is not a
    // SmartRefreshLayout, so the layout and the field type must match.
    target.mSrl8611GrowRecords = Utils.findRequiredViewAsType(source, R.id.srl_8611_grow_records, "field 'mSrl8611GrowRecords'", SmartRefreshLayout.class);
    target.mRv8611GrowRecords = Utils.findRequiredViewAsType(source, R.id.rv_8611_grow_records, "field 'mRv8611GrowRecords'", RecyclerView.class);
    target.mBtn8611GrowRecordsAdd = Utils.findRequiredViewAsType(source, R.id.btn_8611_grow_records_add, "field 'mBtn8611GrowRecordsAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611GrowRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8611GrowRecords = null;
    target.mRv8611GrowRecords = null;
    target.mBtn8611GrowRecordsAdd = null;
  }
}

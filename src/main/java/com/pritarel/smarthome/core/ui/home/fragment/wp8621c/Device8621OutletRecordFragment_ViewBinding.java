/*
 * Binds a SmartRefreshLayout and a RecyclerView of an outlet record screen into a
 * Device8621OutletRecordFragment, looking each one up by id in the given root view. unbind nulls
 * both fields and the fragment reference, and throws IllegalStateException if it is called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8621OutletRecordFragment_ViewBinding implements Unbinder {
  private Device8621OutletRecordFragment outletRecordFragment;

  @UiThread
  public Device8621OutletRecordFragment_ViewBinding(
      Device8621OutletRecordFragment outletRecordFragment, View source) {
    this.outletRecordFragment = outletRecordFragment;
    // Both ids must be found in source with exactly these types. A missing or differently typed
    // view throws here during construction, not later when the fields are used.
    outletRecordFragment.mSrl8621OutletRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_outlet_record, "field 'mSrl8621OutletRecord'", SmartRefreshLayout.class);
    outletRecordFragment.mRv8621OutletRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_outlet_record, "field 'mRv8621OutletRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621OutletRecordFragment outletRecordFragment = this.outletRecordFragment;
    if (outletRecordFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.outletRecordFragment = null;
    outletRecordFragment.mSrl8621OutletRecord = null;
    outletRecordFragment.mRv8621OutletRecord = null;
  }
}

/*
 * Binds the refresh layout and the record list of Device6831AlarmRecordFragment's layout into its
 * fields, and nulls them on unbind; a second unbind throws.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device6831AlarmRecordFragment_ViewBinding implements Unbinder {
  private Device6831AlarmRecordFragment target;

  @UiThread
  public Device6831AlarmRecordFragment_ViewBinding(Device6831AlarmRecordFragment target,
      View source) {
    this.target = target;

    // Both views are required and cast to their declared types; the fragment's initView and
    // setListener dereference these fields.
    target.mSrl6831AlarmRecord = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'mSrl6831AlarmRecord'", SmartRefreshLayout.class);
    target.mRv6831AlarmRecord = Utils.findRequiredViewAsType(source, R.id.rv_record_info, "field 'mRv6831AlarmRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6831AlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above rejects a repeated unbind.
    this.target = null;

    target.mSrl6831AlarmRecord = null;
    target.mRv6831AlarmRecord = null;
  }
}

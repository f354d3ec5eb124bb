/*
 * Binds the alarm record screen's refresh container and its RecyclerView list to the fragment, and
 * clears both on unbind, which may be called only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device6223AlarmRecordFragment_ViewBinding implements Unbinder {
  private Device6223AlarmRecordFragment target;

  @UiThread
  public Device6223AlarmRecordFragment_ViewBinding(Device6223AlarmRecordFragment target,
      View source) {
    this.target = target;

    // The refresh layout comes from an external library, so the layout's widget must be that exact
    // class, or a subclass of it, for the typed lookup to pass.
    target.srlRecordInfo = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'srlRecordInfo'", SmartRefreshLayout.class);
    target.rvRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_record_info, "field 'rvRecordInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223AlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRecordInfo = null;
    target.rvRecordInfo = null;
  }
}

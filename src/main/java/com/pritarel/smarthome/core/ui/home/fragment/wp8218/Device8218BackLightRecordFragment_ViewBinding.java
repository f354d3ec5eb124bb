/*
 * Finds the record screen's refresh layout and list in an inflated root view and stores them in
 * the fragment's fields, then nulls both on unbind; construction must come first and unbind works
 * only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8218;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8218BackLightRecordFragment_ViewBinding implements Unbinder {
  private Device8218BackLightRecordFragment target;

  @UiThread
  public Device8218BackLightRecordFragment_ViewBinding(Device8218BackLightRecordFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view found is not a SmartRefreshLayout; the
    // quoted field name identifies the failing binding in that message.
    target.mSrl8218BackLightRecord = Utils.findRequiredViewAsType(source, R.id.srl_8218_back_light_record, "field 'mSrl8218BackLightRecord'", SmartRefreshLayout.class);
    target.mRv8218BackLightRecord = Utils.findRequiredViewAsType(source, R.id.rv_8218_back_light_record, "field 'mRv8218BackLightRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8218BackLightRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8218BackLightRecord = null;
    target.mRv8218BackLightRecord = null;
  }
}

/*
 * Wires a back control, a list, an add button, a refresh container and a title from a fragment's
 * layout into its fields, and unbinds them later. The constructor fills the five fields in order.
 * If any view is missing or has the wrong class, it throws IllegalStateException and the fields
 * after it stay unset.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8621pAppointsFragment_ViewBinding implements Unbinder {
  private Device8621pAppointsFragment target;

  @UiThread
  public Device8621pAppointsFragment_ViewBinding(Device8621pAppointsFragment target, View source) {
    this.target = target;

    target.mIv8621pPumpAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_back, "field 'mIv8621pPumpAppointsBack'", ImageView.class);
    target.mRv8621pPumpAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621p_pump_appoints, "field 'mRv8621pPumpAppoints'", RecyclerView.class);
    target.mTv8621pPumpAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_add, "field 'mTv8621pPumpAppointsAdd'", TextView.class);
    // SmartRefreshLayout comes from a separate refresh library, and the layout must use that class
    // or a subclass at this id for the cast check to pass.
    target.mSrl8621pPumpAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621p_pump_appoints, "field 'mSrl8621pPumpAppoints'", SmartRefreshLayout.class);
    target.mTv8621pAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_title, "field 'mTv8621pAppointTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the member is cleared, so the nulling below can still
    // reach the fragment while any repeated call sees null and throws.
    Device8621pAppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8621pPumpAppointsBack = null;
    target.mRv8621pPumpAppoints = null;
    target.mTv8621pPumpAppointsAdd = null;
    target.mSrl8621pPumpAppoints = null;
    target.mTv8621pAppointTitle = null;
  }
}

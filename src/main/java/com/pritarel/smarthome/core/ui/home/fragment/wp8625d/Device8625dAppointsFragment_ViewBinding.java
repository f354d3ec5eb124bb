/*
 * Finds the views of a list screen under one root view, assigns them to a
 * Device8625dAppointsFragment's fields, and nulls the same fields on unbind; the constructor must
 * run before unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625d;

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

public class Device8625dAppointsFragment_ViewBinding implements Unbinder {
  private Device8625dAppointsFragment target;

  @UiThread
  public Device8625dAppointsFragment_ViewBinding(Device8625dAppointsFragment target, View source) {
    this.target = target;

    // The id carries a tv_ prefix but is requested as ImageView, so the view with this id must be
    // an ImageView or the lookup throws.
    target.mIv8621pPumpAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_back, "field 'mIv8621pPumpAppointsBack'", ImageView.class);
    target.mRv8621pPumpAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621p_pump_appoints, "field 'mRv8621pPumpAppoints'", RecyclerView.class);
    target.mTv8621pPumpAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_add, "field 'mTv8621pPumpAppointsAdd'", TextView.class);
    // The layout must declare a SmartRefreshLayout under this id, or the type check fails.
    target.mSrl8621pPumpAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621p_pump_appoints, "field 'mSrl8621pPumpAppoints'", SmartRefreshLayout.class);
    target.mTv8621pAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621p_pump_appoints_title, "field 'mTv8621pAppointTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8625dAppointsFragment target = this.target;
    // Throws on a second unbind, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8621pPumpAppointsBack = null;
    target.mRv8621pPumpAppoints = null;
    target.mTv8621pPumpAppointsAdd = null;
    target.mSrl8621pPumpAppoints = null;
    target.mTv8621pAppointTitle = null;
  }
}

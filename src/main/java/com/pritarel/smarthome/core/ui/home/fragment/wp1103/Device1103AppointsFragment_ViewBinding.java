/*
 * Attaches the back icon, appointment list, add label and pull-to-refresh layout of
 * Device1103AppointsFragment's screen to the fragment's fields, then detaches them on unbind.
 * Lookups run in constructor order against the root view passed in. The fragment may read these
 * fields only between construction and unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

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

public class Device1103AppointsFragment_ViewBinding implements Unbinder {
  private Device1103AppointsFragment target;

  /**
   * Marked for the UI thread because it reads the view hierarchy.
   */
  @UiThread
  public Device1103AppointsFragment_ViewBinding(Device1103AppointsFragment target, View source) {
    this.target = target;

    target.mIvBack1103Appoints = Utils.findRequiredViewAsType(source, R.id.iv_back_1103_appoints, "field 'mIvBack1103Appoints'", ImageView.class);
    target.mRv1103Appoints = Utils.findRequiredViewAsType(source, R.id.rv_1103_appoints, "field 'mRv1103Appoints'", RecyclerView.class);
    target.mTvAdd1103Appoints = Utils.findRequiredViewAsType(source, R.id.tv_add_1103_appoints, "field 'mTvAdd1103Appoints'", TextView.class);
    target.mSrl1103Appoints = Utils.findRequiredViewAsType(source, R.id.srl_1103_appoints, "field 'mSrl1103Appoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1103AppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer keeps its views reachable once unbind
    // has run.
    target.mIvBack1103Appoints = null;
    target.mRv1103Appoints = null;
    target.mTvAdd1103Appoints = null;
    target.mSrl1103Appoints = null;
  }
}

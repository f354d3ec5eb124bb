/*
 * Looks up five views, a RecyclerView, a SmartRefreshLayout, an ImageView and two TextViews, in a
 * layout root by id. It stores them in fields of a Device8686OutletSubAppointsFragment. unbind()
 * then releases them by nulling the fields. The constructor must run before the fragment uses the
 * fields, and unbind() may run once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.outletsub;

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

public class Device8686OutletSubAppointsFragment_ViewBinding implements Unbinder {
  /**
   * Points at the bound fragment until unbind() clears it.
   */
  private Device8686OutletSubAppointsFragment target;

  @UiThread
  public Device8686OutletSubAppointsFragment_ViewBinding(
      Device8686OutletSubAppointsFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not an ImageView throws here. The error text names the quoted
    // field, and the following fields are left unassigned.
    target.mIv8621cAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_back, "field 'mIv8621cAppointsBack'", ImageView.class);
    target.mRv8621cAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_appoints, "field 'mRv8621cAppoints'", RecyclerView.class);
    target.mTv8621cAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_add, "field 'mTv8621cAppointsAdd'", TextView.class);
    // SmartRefreshLayout comes from the scwang refresh library, so the layout must place that
    // class under this id.
    target.mSrl8621cAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_appoints, "field 'mSrl8621cAppoints'", SmartRefreshLayout.class);
    // The title view is bound after the list and refresh views. Its order matters only for which
    // failure is reported first if several ids are wrong.
    target.mTv8621pAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_title, "field 'mTv8621pAppointTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686OutletSubAppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind() call hits the exception on the line above.
    this.target = null;

    target.mIv8621cAppointsBack = null;
    target.mRv8621cAppoints = null;
    target.mTv8621cAppointsAdd = null;
    target.mSrl8621cAppoints = null;
    target.mTv8621pAppointTitle = null;
  }
}

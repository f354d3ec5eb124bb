/*
 * Connects five views of an appointments list layout (a back image, a RecyclerView, an add label,
 * a SmartRefreshLayout and a title) to a Device8689wOutletSubAppointsFragment, and later
 * disconnects them. The constructor looks up each view by id in source. unbind nulls those fields
 * and the target, and may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.outletsub;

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

public class Device8689wOutletSubAppointsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null here as a repeated call.
   */
  private Device8689wOutletSubAppointsFragment target;

  @UiThread
  public Device8689wOutletSubAppointsFragment_ViewBinding(
      Device8689wOutletSubAppointsFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException quoting the field
    // text; any fields bound before the failure stay set.
    target.mIv8621cAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_back, "field 'mIv8621cAppointsBack'", ImageView.class);
    target.mRv8621cAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_appoints, "field 'mRv8621cAppoints'", RecyclerView.class);
    target.mTv8621cAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_add, "field 'mTv8621cAppointsAdd'", TextView.class);
    target.mSrl8621cAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_appoints, "field 'mSrl8621cAppoints'", SmartRefreshLayout.class);
    target.mTv8621pAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_title, "field 'mTv8621pAppointTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wOutletSubAppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8621cAppointsBack = null;
    target.mRv8621cAppoints = null;
    target.mTv8621cAppointsAdd = null;
    target.mSrl8621cAppoints = null;
    target.mTv8621pAppointTitle = null;
  }
}

/*
 * Fills five view fields of a Device8626AppointsFragment from its inflated layout: a back image,
 * the appointment list, an add label, its refresh container and a title. Each lookup checks both
 * presence and class and throws IllegalStateException on a mismatch, naming the field in the
 * message. unbind reverses this once, nulling the same five fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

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

public class Device8626AppointsFragment_ViewBinding implements Unbinder {
  private Device8626AppointsFragment device8626AppointsFragment;

  @UiThread
  public Device8626AppointsFragment_ViewBinding(Device8626AppointsFragment device8626AppointsFragment,
      View source) {
    this.device8626AppointsFragment = device8626AppointsFragment;
    // The view under this id is cast to ImageView, so the layout must declare an ImageView or a
    // subclass of it there.
    device8626AppointsFragment.mIv8626AppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8626_appoints_back, "field 'mIv8626AppointsBack'", ImageView.class);
    device8626AppointsFragment.mRv8626Appoints = Utils.findRequiredViewAsType(source, R.id.rv_8626_appoints, "field 'mRv8626Appoints'", RecyclerView.class);
    device8626AppointsFragment.mTv8626AppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8626_appoints_add, "field 'mTv8626AppointsAdd'", TextView.class);
    device8626AppointsFragment.mSrl8626Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8626_appoints, "field 'mSrl8626Appoints'", SmartRefreshLayout.class);
    device8626AppointsFragment.mTv8626AppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8626_appoints_title, "field 'mTv8626AppointTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds the field already null and throws.
    Device8626AppointsFragment target = device8626AppointsFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    device8626AppointsFragment = null;

    target.mIv8626AppointsBack = null;
    target.mRv8626Appoints = null;
    target.mTv8626AppointsAdd = null;
    target.mSrl8626Appoints = null;
    target.mTv8626AppointTitle = null;
  }
}

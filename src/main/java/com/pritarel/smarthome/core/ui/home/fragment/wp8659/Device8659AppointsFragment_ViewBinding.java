/*
 * Binds the appointments fragment's back image, list and pull-to-refresh container to views in
 * source, and clears those three fields in unbind. The constructor must run once per inflated
 * layout before the fragment uses the fields. Unbind may then run once and throws if repeated.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8659AppointsFragment_ViewBinding implements Unbinder {
  private Device8659AppointsFragment fragment;

  @UiThread
  public Device8659AppointsFragment_ViewBinding(Device8659AppointsFragment fragment, View source) {
    this.fragment = fragment;

    // The view under this id must be an ImageView, otherwise the lookup throws
    // IllegalStateException with the quoted field name.
    fragment.mIv8659AppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8659_appoints_back, "field 'mIv8659AppointsBack'", ImageView.class);
    fragment.mRv8659Appoints = Utils.findRequiredViewAsType(source, R.id.rv_8659_appoints, "field 'mRv8659Appoints'", RecyclerView.class);
    fragment.mSrl8659Appoints = Utils.findRequiredViewAsType(source, R.id.srl_8659_appoints, "field 'mSrl8659Appoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8659AppointsFragment target = this.fragment;
    // A null fragment means unbind already ran, and throwing here stops a double unbind from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mIv8659AppointsBack = null;
    target.mRv8659Appoints = null;
    target.mSrl8659Appoints = null;
  }
}

/*
 * Binds the appointment list screen's RecyclerView, TextView and SmartRefreshLayout to the
 * fragment's fields, and nulls them again in unbind. The binder keeps the fragment only while
 * bound. Calling unbind twice throws instead of clearing twice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8629AppointsFragment_ViewBinding implements Unbinder {
  private Device8629AppointsFragment fragment;

  @UiThread
  public Device8629AppointsFragment_ViewBinding(Device8629AppointsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRvColorAppoints = Utils.findRequiredViewAsType(source, R.id.rv_color_appoints, "field 'mRvColorAppoints'", RecyclerView.class);
    fragment.mTvColorAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_color_appoint_add, "field 'mTvColorAppointsAdd'", TextView.class);
    // The match is cast to SmartRefreshLayout, so the view with id srl_color_appoints must be that
    // class or a subclass of it. Any other view class fails at binding time.
    fragment.mSrlColorAppoints = Utils.findRequiredViewAsType(source, R.id.srl_color_appoints, "field 'mSrlColorAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8629AppointsFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mRvColorAppoints = null;
    fragment.mTvColorAppointsAdd = null;
    fragment.mSrlColorAppoints = null;
  }
}

/*
 * Binds four views of the appointment list screen into fields of the given
 * Device3913AppointFragment: a back ImageView, a RecyclerView, an add TextView and a
 * SmartRefreshLayout. unbind nulls all four fields and clears the fragment reference, so it works
 * only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3913;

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

/**
 * 预约功能
 */
public class Device3913AppointFragment_ViewBinding implements Unbinder {
  private Device3913AppointFragment target;

  @UiThread
  public Device3913AppointFragment_ViewBinding(Device3913AppointFragment target, View source) {
    this.target = target;

    target.mIv3913BackAppoint = Utils.findRequiredViewAsType(source, R.id.iv_3913_back_appoint, "field 'mIv3913BackAppoint'", ImageView.class);
    target.mRv3913Appoint = Utils.findRequiredViewAsType(source, R.id.rv_3913_appoint, "field 'mRv3913Appoint'", RecyclerView.class);
    target.mTv3913AddAppoint = Utils.findRequiredViewAsType(source, R.id.tv_3913_add_appoint, "field 'mTv3913AddAppoint'", TextView.class);
    // The cast targets the library's SmartRefreshLayout, so the element at this id must be that
    // class or a subclass, or the lookup throws.
    target.mSrl3913Appoints = Utils.findRequiredViewAsType(source, R.id.srl_3913_appoints, "field 'mSrl3913Appoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3913AppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv3913BackAppoint = null;
    target.mRv3913Appoint = null;
    target.mTv3913AddAppoint = null;
    target.mSrl3913Appoints = null;
  }
}

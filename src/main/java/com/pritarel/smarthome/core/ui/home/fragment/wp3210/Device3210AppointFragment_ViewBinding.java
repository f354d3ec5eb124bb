/*
 * Wires four views of the fragment's layout into fields of a Device3210AppointFragment, then
 * clears them later. The constructor looks up each view by id under the given root and stores it
 * directly in the fragment's field. The fragment can therefore use these fields only between
 * construction and unbind(), which nulls them all and may run once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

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

public class Device3210AppointFragment_ViewBinding implements Unbinder {
  private Device3210AppointFragment target;

  @UiThread
  public Device3210AppointFragment_ViewBinding(Device3210AppointFragment target, View source) {
    // Kept so unbind() can reach the fragment again; a null here later marks the bindings as
    // cleared.
    this.target = target;

    target.mIv3210BackAppoint = Utils.findRequiredViewAsType(source, R.id.iv_3210_back_appoint, "field 'mIv3210BackAppoint'", ImageView.class);
    target.mRv3210Appoint = Utils.findRequiredViewAsType(source, R.id.rv_3210_appoint, "field 'mRv3210Appoint'", RecyclerView.class);
    target.mTv3210AddAppoint = Utils.findRequiredViewAsType(source, R.id.tv_3210_add_appoint, "field 'mTv3210AddAppoint'", TextView.class);
    target.mSrl3210Appoints = Utils.findRequiredViewAsType(source, R.id.srl_3210_appoints, "field 'mSrl3210Appoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3210AppointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mIv3210BackAppoint = null;
    target.mRv3210Appoint = null;
    target.mTv3210AddAppoint = null;
    target.mSrl3210Appoints = null;
  }
}

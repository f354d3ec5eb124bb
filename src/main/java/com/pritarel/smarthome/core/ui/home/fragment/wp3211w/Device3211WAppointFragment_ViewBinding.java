/*
 * Looks up the appointment screen's back icon, list, add label and refresh container under the
 * given root and stores them in Device3211WAppointFragment's fields. unbind later sets the same
 * four fields back to null. Bind must come first, and each binding unbinds only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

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

public class Device3211WAppointFragment_ViewBinding implements Unbinder {
  private Device3211WAppointFragment fragment;

  @UiThread
  public Device3211WAppointFragment_ViewBinding(Device3211WAppointFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup finds the view by id under source and casts it to the class given. If the id is
    // missing or the type differs, the library throws, and the quoted field text names the field
    // in that error.
    fragment.mIv3210BackAppoint = Utils.findRequiredViewAsType(source, R.id.iv_3210_back_appoint, "field 'mIv3210BackAppoint'", ImageView.class);
    fragment.mRv3210Appoint = Utils.findRequiredViewAsType(source, R.id.rv_3210_appoint, "field 'mRv3210Appoint'", RecyclerView.class);
    fragment.mTv3210AddAppoint = Utils.findRequiredViewAsType(source, R.id.tv_3210_add_appoint, "field 'mTv3210AddAppoint'", TextView.class);
    fragment.mSrl3210Appoints = Utils.findRequiredViewAsType(source, R.id.srl_3210_appoints, "field 'mSrl3210Appoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3211WAppointFragment target = fragment;
    // A null reference means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    target.mIv3210BackAppoint = null;
    target.mRv3210Appoint = null;
    target.mTv3210AddAppoint = null;
    target.mSrl3210Appoints = null;
  }
}

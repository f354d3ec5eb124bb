/*
 * Binds the RecyclerView and the SmartRefreshLayout of a Device8629sAppointsFragment by resource
 * id via ButterKnife, and fails with IllegalStateException if either is absent or of another type.
 * unbind nulls both fields once and throws on a repeat call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8629sAppointsFragment_ViewBinding implements Unbinder {
  private Device8629sAppointsFragment target;

  @UiThread
  public Device8629sAppointsFragment_ViewBinding(Device8629sAppointsFragment target, View source) {
    this.target = target;

    // If the refresh layout id is missing, rvColorAppoints is already assigned when the exception
    // propagates.
    target.rvColorAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8629s_color_appoints, "field 'rvColorAppoints'", RecyclerView.class);
    target.srlColorAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8629s_color_appoints, "field 'srlColorAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8629sAppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvColorAppoints = null;
    target.srlColorAppoints = null;
  }
}

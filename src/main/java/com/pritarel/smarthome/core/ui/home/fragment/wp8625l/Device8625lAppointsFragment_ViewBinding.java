/*
 * Binds a Device8625lAppointsFragment's list and pull-to-refresh container from an inflated view
 * tree, and clears them again through unbind. The constructor must run before the fragment touches
 * either field, and unbind may run only once per binding object.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625l;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8625lAppointsFragment_ViewBinding implements Unbinder {
  private Device8625lAppointsFragment device8625lAppointsFragment;

  @UiThread
  public Device8625lAppointsFragment_ViewBinding(Device8625lAppointsFragment device8625lAppointsFragment,
      View source) {
    this.device8625lAppointsFragment = device8625lAppointsFragment;
    // Throws IllegalStateException if the id is absent or the view is not a RecyclerView; the
    // quoted field name only feeds that error message.
    device8625lAppointsFragment.mRvColorAppoints = Utils.findRequiredViewAsType(source, R.id.rv_color_appoints, "field 'mRvColorAppoints'", RecyclerView.class);
    device8625lAppointsFragment.mSrlColorAppoints = Utils.findRequiredViewAsType(source, R.id.srl_color_appoints, "field 'mSrlColorAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8625lAppointsFragment target = device8625lAppointsFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    device8625lAppointsFragment = null;

    target.mRvColorAppoints = null;
    target.mSrlColorAppoints = null;
  }
}

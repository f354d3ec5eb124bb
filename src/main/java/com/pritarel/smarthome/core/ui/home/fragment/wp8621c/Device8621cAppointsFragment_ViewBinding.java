/*
 * Binds the views of an appointment list screen into a Device8621cAppointsFragment: a back button,
 * the list, an add button, a refresh layout and a title. The constructor assigns all five fields
 * from the given root view in one pass. unbind clears the same five fields and the fragment
 * reference, and throws if the reference is already cleared.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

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

public class Device8621cAppointsFragment_ViewBinding implements Unbinder {
  private Device8621cAppointsFragment appointsFragment;

  @UiThread
  public Device8621cAppointsFragment_ViewBinding(Device8621cAppointsFragment appointsFragment,
      View source) {
    this.appointsFragment = appointsFragment;
    // The id starts with tv but is cast to ImageView, so the layout element behind it must be an
    // ImageView or binding fails with an IllegalStateException.
    appointsFragment.mIv8621cAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_back, "field 'mIv8621cAppointsBack'", ImageView.class);
    appointsFragment.mRv8621cAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_appoints, "field 'mRv8621cAppoints'", RecyclerView.class);
    appointsFragment.mTv8621cAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_add, "field 'mTv8621cAppointsAdd'", TextView.class);
    appointsFragment.mSrl8621cAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_appoints, "field 'mSrl8621cAppoints'", SmartRefreshLayout.class);
    // The field name and the id differ in one letter; only the id decides which view is found, so
    // both sides must keep this pairing when either is renamed.
    appointsFragment.mTv8621pAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621c_appoints_title, "field 'mTv8621pAppointTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621cAppointsFragment appointsFragment = this.appointsFragment;
    if (appointsFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored reference first makes every later unbind call fail the null check above.
    this.appointsFragment = null;
    appointsFragment.mIv8621cAppointsBack = null;
    appointsFragment.mRv8621cAppoints = null;
    appointsFragment.mTv8621cAppointsAdd = null;
    appointsFragment.mSrl8621cAppoints = null;
    appointsFragment.mTv8621pAppointTitle = null;
  }
}

/*
 * Connects Device8689wFeedAppointsFragment to its layout: a back image, a list, an add text and a
 * pull-to-refresh container are found by ID and stored in fields, then set to null on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.feed;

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

public class Device8689wFeedAppointsFragment_ViewBinding implements Unbinder {
  private Device8689wFeedAppointsFragment target;

  @UiThread
  public Device8689wFeedAppointsFragment_ViewBinding(Device8689wFeedAppointsFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the named ID under source and the stated class, or it throws
    // IllegalStateException naming the field.
    target.mIv8621cFeedAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_back, "field 'mIv8621cFeedAppointsBack'", ImageView.class);
    target.mRv8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_feed_appoints, "field 'mRv8621cFeedAppoints'", RecyclerView.class);
    target.mTv8621cFeedAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_add, "field 'mTv8621cFeedAppointsAdd'", TextView.class);
    // SmartRefreshLayout comes from the scwang refresh library, so the layout must use that class
    // for this ID.
    target.mSrl8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_feed_appoints, "field 'mSrl8621cFeedAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wFeedAppointsFragment target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8621cFeedAppointsBack = null;
    target.mRv8621cFeedAppoints = null;
    target.mTv8621cFeedAppointsAdd = null;
    target.mSrl8621cFeedAppoints = null;
  }
}

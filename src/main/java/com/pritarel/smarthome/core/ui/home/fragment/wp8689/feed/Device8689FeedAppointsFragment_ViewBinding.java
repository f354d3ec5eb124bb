/*
 * Binds the back button, list, add button and pull-to-refresh container of the feed appointment
 * list screen into Device8689FeedAppointsFragment, and nulls them on unbind. The private target
 * reference is set by the constructor and cleared by the first unbind, so a second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.feed;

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

public class Device8689FeedAppointsFragment_ViewBinding implements Unbinder {
  private Device8689FeedAppointsFragment target;

  @UiThread
  public Device8689FeedAppointsFragment_ViewBinding(Device8689FeedAppointsFragment target,
      View source) {
    this.target = target;

    // The requested class is ImageView, so whatever widget sits under this id must be an ImageView
    // or a subclass of it, or binding throws.
    target.mIv8621cFeedAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_back, "field 'mIv8621cFeedAppointsBack'", ImageView.class);
    target.mRv8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_feed_appoints, "field 'mRv8621cFeedAppoints'", RecyclerView.class);
    target.mTv8621cFeedAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_add, "field 'mTv8621cFeedAppointsAdd'", TextView.class);
    // SmartRefreshLayout is a third-party class, so the id must belong to that layout class in the
    // XML for the cast check to pass.
    target.mSrl8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_feed_appoints, "field 'mSrl8621cFeedAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689FeedAppointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment's fields are cleared only after target has been reset, so a failed second call
    // leaves them untouched.
    this.target = null;

    target.mIv8621cFeedAppointsBack = null;
    target.mRv8621cFeedAppoints = null;
    target.mTv8621cFeedAppointsAdd = null;
    target.mSrl8621cFeedAppoints = null;
  }
}

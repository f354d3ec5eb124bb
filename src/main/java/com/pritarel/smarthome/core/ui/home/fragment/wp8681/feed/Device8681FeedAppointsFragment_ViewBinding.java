/*
 * Binds the four views of the feed appointments list screen, a back image, the list, an add label
 * and a pull-to-refresh container, into fields of its fragment, and clears them again on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.feed;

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

public class Device8681FeedAppointsFragment_ViewBinding implements Unbinder {
  private Device8681FeedAppointsFragment target;

  @UiThread
  public Device8681FeedAppointsFragment_ViewBinding(Device8681FeedAppointsFragment target,
      View source) {
    // Kept so unbind can reach the same fields later; its null state also serves as the once-only
    // flag.
    this.target = target;

    target.mIv8621cFeedAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_back, "field 'mIv8621cFeedAppointsBack'", ImageView.class);
    target.mRv8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_feed_appoints, "field 'mRv8621cFeedAppoints'", RecyclerView.class);
    target.mTv8621cFeedAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_add, "field 'mTv8621cFeedAppointsAdd'", TextView.class);
    // SmartRefreshLayout comes from a third-party refresh library; the typed lookup throws if the
    // id resolves to a view of another class.
    target.mSrl8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_feed_appoints, "field 'mSrl8621cFeedAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681FeedAppointsFragment target = this.target;
    // A second unbind finds the reference null and throws rather than repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8621cFeedAppointsBack = null;
    target.mRv8621cFeedAppoints = null;
    target.mTv8621cFeedAppointsAdd = null;
    target.mSrl8621cFeedAppoints = null;
  }
}

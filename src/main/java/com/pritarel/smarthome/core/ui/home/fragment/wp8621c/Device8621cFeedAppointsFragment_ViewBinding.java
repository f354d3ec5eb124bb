/*
 * Binds a back button, a list, an add button and a refresh layout of a feed appointment list into
 * a Device8621cFeedAppointsFragment. The constructor looks each view up by id in the given root
 * view and stores it in the fragment. unbind reverses this once: it nulls the four fields and the
 * fragment reference, and throws if that reference is already null.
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

public class Device8621cFeedAppointsFragment_ViewBinding implements Unbinder {
  private Device8621cFeedAppointsFragment feedAppointsFragment;

  @UiThread
  public Device8621cFeedAppointsFragment_ViewBinding(
      Device8621cFeedAppointsFragment feedAppointsFragment, View source) {
    this.feedAppointsFragment = feedAppointsFragment;
    // This tv-prefixed id is cast to ImageView, so the layout must place an ImageView under it or
    // the constructor throws.
    feedAppointsFragment.mIv8621cFeedAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_back, "field 'mIv8621cFeedAppointsBack'", ImageView.class);
    feedAppointsFragment.mRv8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_feed_appoints, "field 'mRv8621cFeedAppoints'", RecyclerView.class);
    feedAppointsFragment.mTv8621cFeedAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_add, "field 'mTv8621cFeedAppointsAdd'", TextView.class);
    feedAppointsFragment.mSrl8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_feed_appoints, "field 'mSrl8621cFeedAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check on this reference is the only guard against a repeated unbind; it is cleared
    // before the fields so that the guard trips on any second call.
    Device8621cFeedAppointsFragment feedAppointsFragment = this.feedAppointsFragment;
    if (feedAppointsFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.feedAppointsFragment = null;
    feedAppointsFragment.mIv8621cFeedAppointsBack = null;
    feedAppointsFragment.mRv8621cFeedAppoints = null;
    feedAppointsFragment.mTv8621cFeedAppointsAdd = null;
    feedAppointsFragment.mSrl8621cFeedAppoints = null;
  }
}

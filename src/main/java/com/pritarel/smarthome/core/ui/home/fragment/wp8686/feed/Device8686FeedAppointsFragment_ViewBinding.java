/*
 * Finds four views in a layout root by resource id and stores them in fields of a
 * Device8686FeedAppointsFragment. It clears those fields again through ButterKnife's Unbinder
 * contract. The fields are filled only in the constructor, so the fragment must not read them
 * before this object exists. unbind() nulls them and can succeed only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.feed;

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

public class Device8686FeedAppointsFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the fragment reachable until unbind(). Setting it to null is also how a repeated
   * unbind() is caught.
   */
  private Device8686FeedAppointsFragment target;

  @UiThread
  public Device8686FeedAppointsFragment_ViewBinding(Device8686FeedAppointsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not the
    // given class. The quoted field name appears in that message, so one bad id stops the whole
    // constructor.
    target.mIv8621cFeedAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_back, "field 'mIv8621cFeedAppointsBack'", ImageView.class);
    target.mRv8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621c_feed_appoints, "field 'mRv8621cFeedAppoints'", RecyclerView.class);
    target.mTv8621cFeedAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621c_feed_appoints_add, "field 'mTv8621cFeedAppointsAdd'", TextView.class);
    target.mSrl8621cFeedAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621c_feed_appoints, "field 'mSrl8621cFeedAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686FeedAppointsFragment target = this.target;
    // A second call finds target already null and fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8621cFeedAppointsBack = null;
    target.mRv8621cFeedAppoints = null;
    target.mTv8621cFeedAppointsAdd = null;
    target.mSrl8621cFeedAppoints = null;
  }
}

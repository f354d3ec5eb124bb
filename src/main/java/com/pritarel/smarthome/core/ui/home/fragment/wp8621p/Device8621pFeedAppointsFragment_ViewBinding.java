/*
 * Uses the same binding pattern for a fragment with a back control, list, add button and refresh
 * container: four views are found by id at construction and the same four fields are nulled on
 * unbind. Binding must come before the fragment reads these fields, and they are null again after
 * unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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

public class Device8621pFeedAppointsFragment_ViewBinding implements Unbinder {
  private Device8621pFeedAppointsFragment target;

  @UiThread
  public Device8621pFeedAppointsFragment_ViewBinding(Device8621pFeedAppointsFragment target,
      View source) {
    this.target = target;

    target.mIv8621pFeedAppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8621p_feed_appoints_back, "field 'mIv8621pFeedAppointsBack'", ImageView.class);
    target.mRv8621pFeedAppoints = Utils.findRequiredViewAsType(source, R.id.rv_8621p_feed_appoints, "field 'mRv8621pFeedAppoints'", RecyclerView.class);
    target.mTv8621pFeedAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621p_feed_appoints_add, "field 'mTv8621pFeedAppointsAdd'", TextView.class);
    target.mSrl8621pFeedAppoints = Utils.findRequiredViewAsType(source, R.id.srl_8621p_feed_appoints, "field 'mSrl8621pFeedAppoints'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621pFeedAppointsFragment target = this.target;
    // This check turns a double unbind into an IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were bound, but no step depends on that order.
    target.mIv8621pFeedAppointsBack = null;
    target.mRv8621pFeedAppoints = null;
    target.mTv8621pFeedAppointsAdd = null;
    target.mSrl8621pFeedAppoints = null;
  }
}

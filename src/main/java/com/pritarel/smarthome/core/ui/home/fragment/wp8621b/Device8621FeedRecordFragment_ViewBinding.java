/*
 * Binds the pull-to-refresh container and the list inside it into Device8621FeedRecordFragment's
 * fields, and clears them on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

/**
 * Device8621FeedRecordFragment_ViewBinding
 */
public class Device8621FeedRecordFragment_ViewBinding implements Unbinder {
  private Device8621FeedRecordFragment target;

  @UiThread
  public Device8621FeedRecordFragment_ViewBinding(Device8621FeedRecordFragment target,
                                                  View source) {
    this.target = target;

    // Both ids must be present in the inflated layout under source. A missing id, or a view of
    // another class, makes ButterKnife's Utils throw IllegalStateException at bind time.
    target.mSrl8621WiFiFeedRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_wifi_feed_record, "field 'mSrl8621WiFiFeedRecord'", SmartRefreshLayout.class);
    target.mRv8621WiFiFeedRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_feed_record, "field 'mRv8621WiFiFeedRecord'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // target was nulled by any earlier call, so a second unbind throws here instead of silently
    // clearing again.
    Device8621FeedRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8621WiFiFeedRecord = null;
    target.mRv8621WiFiFeedRecord = null;
  }
}

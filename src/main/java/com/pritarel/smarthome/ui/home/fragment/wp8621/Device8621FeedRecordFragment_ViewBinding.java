/*
 * Attaches the refresh layout and the record list of the feed-record screen to
 * Device8621FeedRecordFragment, and detaches them in unbind. The constructor must run before the
 * fragment uses these fields. unbind clears its target first, so a second call throws instead of
 * clearing twice.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device8621FeedRecordFragment_ViewBinding implements Unbinder {
  private Device8621FeedRecordFragment target;

  @UiThread
  public Device8621FeedRecordFragment_ViewBinding(Device8621FeedRecordFragment target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view is not a
    // SmartRefreshLayout.
    target.mSrl8621WiFiFeedRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_wifi_feed_record, "field 'mSrl8621WiFiFeedRecord'", SmartRefreshLayout.class);
    target.mRv8621WiFiFeedRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_feed_record, "field 'mRv8621WiFiFeedRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621FeedRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl8621WiFiFeedRecord = null;
    target.mRv8621WiFiFeedRecord = null;
  }
}

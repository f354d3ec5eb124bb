/*
 * Binds three views of a timing list screen into a Device8621bTimingListFragment: a back
 * ImageView, a RecyclerView holding the list and a TextView for adding an entry. The constructor
 * fills the fragment's fields from the given root view. unbind clears them once and throws
 * IllegalStateException on a second call, because the stored fragment reference is then already
 * null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8621bTimingListFragment_ViewBinding implements Unbinder {
  private Device8621bTimingListFragment timingListFragment;

  @UiThread
  public Device8621bTimingListFragment_ViewBinding(Device8621bTimingListFragment timingListFragment,
      View source) {
    this.timingListFragment = timingListFragment;
    // All three ids must be present in source with the listed classes, or the lookup throws
    // IllegalStateException naming the field.
    timingListFragment.mIv8621PlusTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_plus_timing_list_back, "field 'mIv8621PlusTimingListBack'", ImageView.class);
    timingListFragment.mRv8621PlusTimingList = Utils.findRequiredViewAsType(source, R.id.rv_8621_plus_timing_list, "field 'mRv8621PlusTimingList'", RecyclerView.class);
    timingListFragment.mTv8621PlusTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621_plus_timing_add_reservation, "field 'mTv8621PlusTimingAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621bTimingListFragment timingListFragment = this.timingListFragment;
    if (timingListFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.timingListFragment = null;
    timingListFragment.mIv8621PlusTimingListBack = null;
    timingListFragment.mRv8621PlusTimingList = null;
    timingListFragment.mTv8621PlusTimingAdd = null;
  }
}

/*
 * Binds the four views of SharedSearchUserActivity, two lists, a title and a back image, into its
 * fields by id, searching a root view. unbind clears them again. Each lookup throws if the view is
 * absent or has another type.
 */
package com.pritarel.smarthome.ui.share.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SharedSearchUserActivity_ViewBinding implements Unbinder {
  private SharedSearchUserActivity activity;

  @UiThread
  public SharedSearchUserActivity_ViewBinding(SharedSearchUserActivity activity) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SharedSearchUserActivity_ViewBinding(SharedSearchUserActivity activity, View source) {
    this.activity = activity;

    activity.mRvSharedDeviceImg = Utils.findRequiredViewAsType(source, R.id.rv_shared_search_user_device_img, "field 'mRvSharedDeviceImg'", RecyclerView.class);
    activity.mRvSharedDeviceName = Utils.findRequiredViewAsType(source, R.id.rv_shared_search_user_device_name, "field 'mRvSharedDeviceName'", RecyclerView.class);
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shared_search_user_title, "field 'mTvTitle'", TextView.class);
    activity.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_search_user_shared_back, "field 'mIvBack'", ImageView.class);
  }

  /**
   * Subclasses that override this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SharedSearchUserActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind hits the exception above.
    this.activity = null;

    activity.mRvSharedDeviceImg = null;
    activity.mRvSharedDeviceName = null;
    activity.mTvTitle = null;
    activity.mIvBack = null;
  }
}

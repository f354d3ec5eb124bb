/*
 * Binds the three views of SharedDeviceListActivity into its fields by id, searching a root view,
 * and clears them again on unbind. Each lookup throws if the view is absent or has another type.
 */
package com.pritarel.smarthome.ui.share.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class SharedDeviceListActivity_ViewBinding implements Unbinder {
  private SharedDeviceListActivity activity;

  @UiThread
  public SharedDeviceListActivity_ViewBinding(SharedDeviceListActivity activity) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SharedDeviceListActivity_ViewBinding(SharedDeviceListActivity activity, View source) {
    this.activity = activity;

    activity.mTabLayoutContainer = Utils.findRequiredViewAsType(source, R.id.tb_shared_device_list_title, "field 'mTabLayoutContainer'", TabLayout.class);
    activity.mViewPage2SharedDevice = Utils.findRequiredViewAsType(source, R.id.vp2_shared_device_list_container, "field 'mViewPage2SharedDevice'", ViewPager2.class);
    activity.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_shared_device_list_back, "field 'mIvBack'", ImageView.class);
  }

  /**
   * Subclasses that override this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SharedDeviceListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind hits the exception above instead of running
    // twice.
    this.activity = null;

    activity.mTabLayoutContainer = null;
    activity.mViewPage2SharedDevice = null;
    activity.mIvBack = null;
  }
}

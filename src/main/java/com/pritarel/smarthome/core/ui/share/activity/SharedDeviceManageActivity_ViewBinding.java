/*
 * Binds the tab layout, the ViewPager2 and the back icon of the shared-device management screen
 * into the activity's fields, and nulls them on unbind. Construction must come before unbind,
 * which may be called only once.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class SharedDeviceManageActivity_ViewBinding implements Unbinder {
  private SharedDeviceManageActivity target;

  @UiThread
  public SharedDeviceManageActivity_ViewBinding(SharedDeviceManageActivity target) {
    // Searches from the decor view, so the activity's content view has to be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedDeviceManageActivity_ViewBinding(SharedDeviceManageActivity target, View source) {
    this.target = target;

    // The field name in each call only labels the exception thrown when the ID is missing or the
    // view has another type.
    target.mTabLayoutContainer = Utils.findRequiredViewAsType(source, R.id.tb_shared_device_list_title, "field 'mTabLayoutContainer'", TabLayout.class);
    target.mViewPage2SharedDevice = Utils.findRequiredViewAsType(source, R.id.vp2_shared_device_list_container, "field 'mViewPage2SharedDevice'", ViewPager2.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_shared_device_list_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedDeviceManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutContainer = null;
    target.mViewPage2SharedDevice = null;
    target.mIvBack = null;
  }
}

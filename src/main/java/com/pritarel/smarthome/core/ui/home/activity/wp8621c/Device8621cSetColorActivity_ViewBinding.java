/*
 * Binds a ViewPager2 and a BottomNavigationView for Device8621cSetColorActivity, taking both from
 * the supplied root view by resource id; unbind sets them to null. Both views must exist with
 * exactly these types, or construction fails with IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8621c;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8621cSetColorActivity_ViewBinding implements Unbinder {
  private Device8621cSetColorActivity target;

  @UiThread
  public Device8621cSetColorActivity_ViewBinding(Device8621cSetColorActivity target) {
    // The decor view is the window's top view, so any id in the activity's content layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8621cSetColorActivity_ViewBinding(Device8621cSetColorActivity target, View source) {
    this.target = target;

    target.mViewPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mViewPage2'", ViewPager2.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.bnv_set_color, "field 'mNavView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621cSetColorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.mViewPage2 = null;
    target.mNavView = null;
  }
}

/*
 * Connects the light activity's ViewPager2 and BottomNavigationView fields to the views with ids
 * vp2_device_8629 and bnv_device_8629. It clears both fields on unbind(). Both views must exist in
 * the searched root, or construction throws before the activity is usable. After unbind(), the
 * activity's fields are null and this object cannot be unbound again.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8681;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8681LightActivity_ViewBinding implements Unbinder {
  private Device8681LightActivity target;

  @UiThread
  public Device8681LightActivity_ViewBinding(Device8681LightActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8681LightActivity_ViewBinding(Device8681LightActivity target, View source) {
    this.target = target;

    // The pager and the navigation bar are looked up separately; the ids here, not the activity's
    // name, decide which layout views are used.
    target.vp2Device8629 = Utils.findRequiredViewAsType(source, R.id.vp2_device_8629, "field 'vp2Device8629'", ViewPager2.class);
    target.bnvDevice8629 = Utils.findRequiredViewAsType(source, R.id.bnv_device_8629, "field 'bnvDevice8629'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681LightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp2Device8629 = null;
    target.bnvDevice8629 = null;
  }
}

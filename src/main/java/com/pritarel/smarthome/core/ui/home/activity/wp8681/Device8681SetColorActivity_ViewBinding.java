/*
 * Connects the colour-setting activity's ViewPager2 and BottomNavigationView fields to the views
 * with ids vp2_set_color and bnv_set_color, and clears them on unbind(). The default constructor
 * searches the window's decor view. unbind() succeeds only once, because it nulls the stored
 * target before releasing the fields.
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

public class Device8681SetColorActivity_ViewBinding implements Unbinder {
  private Device8681SetColorActivity target;

  @UiThread
  public Device8681SetColorActivity_ViewBinding(Device8681SetColorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Callers may pass any root view that contains both ids, not only the window's decor view.
   */
  @UiThread
  public Device8681SetColorActivity_ViewBinding(Device8681SetColorActivity target, View source) {
    this.target = target;

    target.mViewPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mViewPage2'", ViewPager2.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.bnv_set_color, "field 'mNavView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681SetColorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading either field in the activity yields null, so code running after unbind()
    // must not touch them.
    target.mViewPage2 = null;
    target.mNavView = null;
  }
}

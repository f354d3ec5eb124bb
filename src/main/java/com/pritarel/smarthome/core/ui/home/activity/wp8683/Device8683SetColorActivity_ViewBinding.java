/*
 * Connects this colour-setting activity's ViewPager2 and BottomNavigationView fields to the views
 * with ids vp2_set_color and bnv_set_color, the same ids the wp8681 colour binding uses. unbind()
 * nulls both. Construction needs both views to exist; unbind() after a previous unbind() throws
 * instead of silently doing nothing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8683SetColorActivity_ViewBinding implements Unbinder {
  private Device8683SetColorActivity target;

  @UiThread
  public Device8683SetColorActivity_ViewBinding(Device8683SetColorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8683SetColorActivity_ViewBinding(Device8683SetColorActivity target, View source) {
    this.target = target;

    target.mViewPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mViewPage2'", ViewPager2.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.bnv_set_color, "field 'mNavView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target once; if it is null, the bindings were already cleared and the call is
    // rejected.
    Device8683SetColorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPage2 = null;
    target.mNavView = null;
  }
}

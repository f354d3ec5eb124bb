/*
 * Binds the back image, tab layout and ViewPager2 of Device8683WifiHomeColorFragment from its root
 * view, then nulls them on unbind. A second unbind throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8683WifiHomeColorFragment_ViewBinding implements Unbinder {
  private Device8683WifiHomeColorFragment target;

  @UiThread
  public Device8683WifiHomeColorFragment_ViewBinding(Device8683WifiHomeColorFragment target,
      View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_set_color_back, "field 'mIvBack'", ImageView.class);
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_set_color, "field 'mTbLayout'", TabLayout.class);
    // The lookup only checks that the view at this id is a ViewPager2; it sets no adapter or
    // pages.
    target.mVPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mVPage2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683WifiHomeColorFragment target = this.target;
    // Throws instead of returning quietly, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTbLayout = null;
    target.mVPage2 = null;
  }
}

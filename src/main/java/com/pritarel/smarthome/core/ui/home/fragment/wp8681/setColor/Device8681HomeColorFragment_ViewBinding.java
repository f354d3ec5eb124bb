/*
 * Binds the back icon, tab strip and ViewPager2 of the colour-setting screen into
 * Device8681HomeColorFragment. unbind nulls these three fields and the target reference, so the
 * fragment stops holding the views.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8681HomeColorFragment_ViewBinding implements Unbinder {
  private Device8681HomeColorFragment target;

  @UiThread
  public Device8681HomeColorFragment_ViewBinding(Device8681HomeColorFragment target, View source) {
    this.target = target;

    // If any of these ids is missing from source, the constructor throws IllegalStateException
    // before the later fields are set.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_set_color_back, "field 'mIvBack'", ImageView.class);
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_set_color, "field 'mTbLayout'", TabLayout.class);
    target.mVPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mVPage2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681HomeColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTbLayout = null;
    // The pager is cleared last, matching the binding order.
    target.mVPage2 = null;
  }
}

/*
 * Links a Device8683HomeColorFragment to the back image, tab layout and ViewPager2 in its layout.
 * The constructor looks up each one by id in source and assigns it to the fragment. unbind nulls
 * the three fields once and throws if called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8683HomeColorFragment_ViewBinding implements Unbinder {
  private Device8683HomeColorFragment target;

  @UiThread
  public Device8683HomeColorFragment_ViewBinding(Device8683HomeColorFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_set_color_back, "field 'mIvBack'", ImageView.class);
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_set_color, "field 'mTbLayout'", TabLayout.class);
    // A ViewPager2 must appear under this id; if it is absent or of another class, construction
    // throws.
    target.mVPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mVPage2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683HomeColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTbLayout = null;
    target.mVPage2 = null;
  }
}

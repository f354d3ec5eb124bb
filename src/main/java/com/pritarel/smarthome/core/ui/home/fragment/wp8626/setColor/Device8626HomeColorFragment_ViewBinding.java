/*
 * Binds a back icon, a TabLayout, a ViewPager2 and a connection-state icon into a
 * Device8626HomeColorFragment, and nulls them again on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8626HomeColorFragment_ViewBinding implements Unbinder {
  private Device8626HomeColorFragment target;

  @UiThread
  public Device8626HomeColorFragment_ViewBinding(Device8626HomeColorFragment target, View source) {
    this.target = target;
    // Lookups run in order, so if one id is missing the exception ends construction and later
    // fields such as mVPage2 stay unset.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_set_color_back, "field 'mIvBack'", ImageView.class);
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_set_color, "field 'mTbLayout'", TabLayout.class);
    target.mVPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mVPage2'", ViewPager2.class);
    target.mIv8621cColorConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8621c_color_connect_state, "field 'mIv8621cColorConnectState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because this.target is cleared before the fields, a second unbind fails at the null check
    // instead of writing to the fragment again.
    Device8626HomeColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTbLayout = null;
    target.mVPage2 = null;
    target.mIv8621cColorConnectState = null;
  }
}

/*
 * Wires three views of the host fragment's layout into its fields and clears them again: the
 * constructor looks up each view by id in the given root and assigns it, and unbind nulls the same
 * fields. The constructor must run before the fragment touches these fields, and unbind may run
 * only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8689HomeColorFragment_ViewBinding implements Unbinder {
  private Device8689HomeColorFragment target;

  @UiThread
  public Device8689HomeColorFragment_ViewBinding(Device8689HomeColorFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_set_color_back, "field 'mIvBack'", ImageView.class);
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_set_color, "field 'mTbLayout'", TabLayout.class);
    target.mVPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mVPage2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689HomeColorFragment target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTbLayout = null;
    target.mVPage2 = null;
  }
}

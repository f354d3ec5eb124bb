/*
 * Connects a Device8686HomeColorFragment to its back icon, tab strip and ViewPager2 by finding
 * each one by id in the fragment's root view, and drops those references in unbind. The
 * constructor runs on the UI thread after the layout is inflated, and unbind may run only once
 * after that.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8686HomeColorFragment_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind, which nulls it so that a second unbind can be
   * detected.
   */
  private Device8686HomeColorFragment target;

  @UiThread
  public Device8686HomeColorFragment_ViewBinding(Device8686HomeColorFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted text names the field in that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_set_color_back, "field 'mIvBack'", ImageView.class);
    target.mTbLayout = Utils.findRequiredViewAsType(source, R.id.tb_set_color, "field 'mTbLayout'", TabLayout.class);
    target.mVPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mVPage2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686HomeColorFragment target = this.target;
    // A second unbind fails here instead of clearing a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the detached views be freed while the fragment object itself stays
    // alive.
    target.mIvBack = null;
    target.mTbLayout = null;
    target.mVPage2 = null;
  }
}

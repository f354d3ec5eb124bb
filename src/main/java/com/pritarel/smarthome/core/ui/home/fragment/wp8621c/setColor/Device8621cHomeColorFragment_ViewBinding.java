/*
 * Binds a Device8621cHomeColorFragment to four views: a back ImageView, a TabLayout, a ViewPager2
 * and a connection-state ImageView. The constructor assigns them from source, and unbind nulls
 * them once the view is gone.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8621cHomeColorFragment_ViewBinding implements Unbinder {

    private Device8621cHomeColorFragment device8621cHomeColorFragment;

    /**
     * Each lookup throws, naming the field, if the id is absent or the view has another class.
     */
    @UiThread
    public Device8621cHomeColorFragment_ViewBinding(Device8621cHomeColorFragment target,
                                                    View source) {
        this.device8621cHomeColorFragment = target;
      target.mIvBack=Utils.findRequiredViewAsType(source,R.id.iv_set_color_back,"field 'mIvBack'",ImageView.class);
      target.mTbLayout=Utils.findRequiredViewAsType(source,R.id.tb_set_color,"field 'mTbLayout'",TabLayout.class);
      target.mVPage2=Utils.findRequiredViewAsType(source,R.id.vp2_set_color,"field 'mVPage2'",ViewPager2.class);
      target.mIv8621cColorConnectState=Utils.findRequiredViewAsType(source,R.id.iv_8621c_color_connect_state,"field 'mIv8621cColorConnectState'",ImageView.class);
    }


  /**
   * The reference is nulled before the fields, so only the first call does any work and a later
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8621cHomeColorFragment target =this.device8621cHomeColorFragment;
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.device8621cHomeColorFragment =null;
          target.mIvBack=null;
     target.mTbLayout=null;
     target.mVPage2=null;
   target.mIv8621cColorConnectState=null;
  }
}

/*
 * Binds the colour home fragment's back button, tab bar, connection icon and ViewPager2 from a
 * root view, then nulls them on unbind. Construction must come before unbind, and unbind may run
 * only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

/**
 * <pre>
 *     desc   : 8629s 首页——彩色 fragment，view 层初始化
 * </pre>
 */
public class Device8629sHomeColorFragment_ViewBinding implements Unbinder {
    private Device8629sHomeColorFragment target;

    /**
     * Each required lookup throws if its id is missing or holds a different class. Note that
     * tvHomeColor is bound as a TabLayout, so the fragment field must be declared with that type
     * or a supertype.
     */
    @UiThread
    public Device8629sHomeColorFragment_ViewBinding(Device8629sHomeColorFragment target,
                                                    View source) {
        // Kept so unbind can find the fragment later.
        this.target = target;

        //返回
        target.ivBack = Utils.findRequiredViewAsType(source,
                R.id.iv_device_8629s_home_color_back, "field 'ivBack'", ImageView.class);

        //颜色选项
        target.tvHomeColor = Utils.findRequiredViewAsType(source,
                R.id.tb_device_8629s_home_color, "field 'tvHomeColor'", TabLayout.class);

        //设备连接状态
        target.ivConnectState = Utils.findRequiredViewAsType(source,
                R.id.iv_device_8629s_home_color_connect_state, "field 'ivConnectState'", ImageView.class);

        //viewPage
        target.vpHomeColor = Utils.findRequiredViewAsType(source,
                R.id.vp2_device_8629s_home_color, "field 'vpHomeColor'", ViewPager2.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629sHomeColorFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so the binding no longer holds the fragment once unbind has
        // started.
        this.target = null;

        //返回
        target.ivBack = null;

        //颜色选项
        target.tvHomeColor = null;

        //设备连接状态
        target.ivConnectState = null;

        //viewPage
        target.vpHomeColor = null;
    }
}

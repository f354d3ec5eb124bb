/*
 * Binds ShopFragment's tab layout and pager fields to views found by ID under the given root view,
 * and unbind sets them back to null. unbind may run only once: it nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.mall.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

/**
 * @desc 商城
 */
public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;
    
    @UiThread
    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;
        // Fails when the ID is missing or the view is not a TabLayout; the quoted field name is
        // used in that failure message.
        target.mTabLayoutContainer = Utils.findRequiredViewAsType(source, R.id.tb_mall_title, "field 'mTabLayoutContainer'", TabLayout.class);
        target.mViewPage2Mall = Utils.findRequiredViewAsType(source, R.id.v_page2_mall_container, "field 'mViewPage2Mall'", ViewPager2.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        ShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTabLayoutContainer = null;
        target.mViewPage2Mall = null;
    }
}

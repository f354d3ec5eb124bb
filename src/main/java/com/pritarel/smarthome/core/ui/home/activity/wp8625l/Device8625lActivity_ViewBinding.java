/*
 * Attaches a ViewPager2 and a BottomNavigationView from an activity's layout to its fields, and
 * releases them when unbind is called. The binder holds the activity only between construction and
 * unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8625l;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8625lActivity_ViewBinding implements Unbinder {
    private Device8625lActivity target;

    @UiThread
    public Device8625lActivity_ViewBinding(Device8625lActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8625lActivity_ViewBinding(Device8625lActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws at bind time, with the quoted field name in the
        // message, instead of leaving the field null.
        target.mViewPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mViewPage2'", ViewPager2.class);
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.bnv_set_color, "field 'mNavView'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8625lActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind hit the guard above.
        this.target = null;

        target.mViewPage2 = null;
        target.mNavView = null;
    }
}

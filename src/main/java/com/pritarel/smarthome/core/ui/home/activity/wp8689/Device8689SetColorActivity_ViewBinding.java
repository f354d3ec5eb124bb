/*
 * Connects the set-color screen's pager and bottom navigation view to fields on its activity, and
 * detaches them in unbind(). Lookups run in the order written, pager first, so a failure on the
 * navigation view leaves mViewPage2 already set.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8689SetColorActivity_ViewBinding implements Unbinder {
    private Device8689SetColorActivity target;

    @UiThread
    public Device8689SetColorActivity_ViewBinding(Device8689SetColorActivity target) {
        // Delegates with the window's decor view, so both ids must be in the layout already
        // installed on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8689SetColorActivity_ViewBinding(Device8689SetColorActivity target, View source) {
        this.target = target;

        target.mViewPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mViewPage2'", ViewPager2.class);
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.bnv_set_color, "field 'mNavView'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8689SetColorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind() throws.
        this.target = null;

        target.mViewPage2 = null;
        target.mNavView = null;
    }
}

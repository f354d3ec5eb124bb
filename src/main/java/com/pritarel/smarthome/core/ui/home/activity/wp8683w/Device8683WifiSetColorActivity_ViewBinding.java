/*
 * Wires the set-color screen's view pager and bottom navigation bar into fields on its activity,
 * and clears them again on unbind. A binding holds the activity only between construction and
 * unbind(), which may run once. The activity must already have its content view set before
 * construction, so that both views can be found.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683w;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8683WifiSetColorActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); that null state is what makes a second unbind() call fail.
     */
    private Device8683WifiSetColorActivity target;

    @UiThread
    public Device8683WifiSetColorActivity_ViewBinding(Device8683WifiSetColorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8683WifiSetColorActivity_ViewBinding(Device8683WifiSetColorActivity target, View source) {
        this.target = target;

        target.mViewPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mViewPage2'", ViewPager2.class);
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.bnv_set_color, "field 'mNavView'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8683WifiSetColorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPage2 = null;
        target.mNavView = null;
    }
}

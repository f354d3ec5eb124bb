/*
 * Assigns the set-color activity's ViewPager2 and BottomNavigationView from its window, and nulls
 * them on unbind(). Construction must follow setContentView, since the one-argument constructor
 * searches the decor view for vp2_set_color and bnv_set_color.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689w;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8689WifiSetColorActivity_ViewBinding implements Unbinder {
    private Device8689WifiSetColorActivity target;

    @UiThread
    public Device8689WifiSetColorActivity_ViewBinding(Device8689WifiSetColorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8689WifiSetColorActivity_ViewBinding(Device8689WifiSetColorActivity target, View source) {
        // Stored so unbind() can reach the activity later; it is the only state this binding
        // keeps.
        this.target = target;

        target.mViewPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mViewPage2'", ViewPager2.class);
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.bnv_set_color, "field 'mNavView'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8689WifiSetColorActivity target = this.target;
        // unbind() works once: the next line nulls target, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPage2 = null;
        target.mNavView = null;
    }
}

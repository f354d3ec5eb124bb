/*
 * Binds the set-color activity's ViewPager2 and BottomNavigationView fields from its window, and
 * nulls them in unbind(). Both lookups are required. If either id is missing from the layout, or
 * the view is a different type, construction throws and the activity gets no usable binding.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8686;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8686SetColorActivity_ViewBinding implements Unbinder {
    private Device8686SetColorActivity target;

    @UiThread
    public Device8686SetColorActivity_ViewBinding(Device8686SetColorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8686SetColorActivity_ViewBinding(Device8686SetColorActivity target, View source) {
        this.target = target;

        target.mViewPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mViewPage2'", ViewPager2.class);
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.bnv_set_color, "field 'mNavView'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8686SetColorActivity target = this.target;
        // unbind() is single-use: this check relies on target being nulled on the next line, so a
        // second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPage2 = null;
        target.mNavView = null;
    }
}

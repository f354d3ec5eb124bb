/*
 * Wires the pager and bottom navigation of an activity into its fields from a given view tree, and
 * undoes that wiring on unbind. Both views are required, so the layout must define both ids.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8626;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8626SetColorActivity_ViewBinding implements Unbinder {
    private Device8626SetColorActivity target;

    @UiThread
    public Device8626SetColorActivity_ViewBinding(Device8626SetColorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any ancestor of both views; a narrower root than the decor view works as long
     * as it contains them.
     */
    @UiThread
    public Device8626SetColorActivity_ViewBinding(Device8626SetColorActivity target, View source) {
        this.target = target;

        target.mViewPage2 = Utils.findRequiredViewAsType(source, R.id.vp2_set_color, "field 'mViewPage2'", ViewPager2.class);
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.bnv_set_color, "field 'mNavView'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8626SetColorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here means the binder no longer holds the activity after unbind.
        this.target = null;

        target.mViewPage2 = null;
        target.mNavView = null;
    }
}

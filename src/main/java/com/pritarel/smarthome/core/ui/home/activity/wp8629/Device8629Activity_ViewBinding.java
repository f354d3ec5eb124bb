/*
 * Binds the pager and bottom navigation of an activity to its vp2Device8629 and bnvDevice8629
 * fields, and clears them on unbind. Construct it after the content view is set and call unbind
 * once.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8629;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8629Activity_ViewBinding implements Unbinder {
    private Device8629Activity target;

    @UiThread
    public Device8629Activity_ViewBinding(Device8629Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8629Activity_ViewBinding(Device8629Activity target, View source) {
        this.target = target;

        // Lookups run in order; if the pager id is missing, the exception stops binding before the
        // navigation field is set.
        target.vp2Device8629 = Utils.findRequiredViewAsType(source, R.id.vp2_device_8629, "field 'vp2Device8629'", ViewPager2.class);
        target.bnvDevice8629 = Utils.findRequiredViewAsType(source, R.id.bnv_device_8629, "field 'bnvDevice8629'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629Activity target = this.target;
        // Throws on a second call rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp2Device8629 = null;
        target.bnvDevice8629 = null;
    }
}

/*
 * Binds an activity's ViewPager2 and bottom navigation bar to its fields and nulls them on unbind,
 * leaving the activity with no view references through these fields after that call.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8629s;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public class Device8629sActivity_ViewBinding implements Unbinder {
    private Device8629sActivity target;

    @UiThread
    public Device8629sActivity_ViewBinding(Device8629sActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8629sActivity_ViewBinding(Device8629sActivity target, View source) {
        // The activity is stored first so unbind can later reach it; each lookup below throws if
        // its id is absent or the view is of another type.
        this.target = target;

        target.vpDevice8629s = Utils.findRequiredViewAsType(source, R.id.vp_device_8629s, "field 'vpDevice8629s'", ViewPager2.class);
        target.bnvDevice8629s = Utils.findRequiredViewAsType(source, R.id.bnv_device_8629s, "field 'bnvDevice8629s'", BottomNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629sActivity target = this.target;
        // The null check makes unbind single-use for each binder instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpDevice8629s = null;
        target.bnvDevice8629s = null;
    }
}

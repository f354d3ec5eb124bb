/*
 * Binds the 3615 device screen's single ViewPager2 into the activity and releases it on unbind.
 * The decor-view constructor delegates to the two-argument form. Unbind works once and throws on a
 * second call.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3615;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3615Activity_ViewBinding implements Unbinder {
    private Device3615Activity target;

    @UiThread
    public Device3615Activity_ViewBinding(Device3615Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3615Activity_ViewBinding(Device3615Activity target, View source) {
        this.target = target;

        // Fails at bind time if the id is absent or holds a view other than a ViewPager2.
        target.vp2Device3615 = Utils.findRequiredViewAsType(source, R.id.vp2_device_3615, "field 'vp2Device3615'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3615Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A null target marks this binding as spent for the guard above.
        this.target = null;

        target.vp2Device3615 = null;
    }
}

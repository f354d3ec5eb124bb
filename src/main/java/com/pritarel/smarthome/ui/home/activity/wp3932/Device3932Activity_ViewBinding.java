/*
 * Connects Device3932Activity to its layout: it finds the view with id ll_device_3932_bottom_bar
 * under a root view, stores it as a LinearLayout in llDevice3932BottomBar, and unbind sets that
 * field back to null.
 */
package com.pritarel.smarthome.ui.home.activity.wp3932;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3932Activity_ViewBinding implements Unbinder {
    private Device3932Activity activity;

    @UiThread
    public Device3932Activity_ViewBinding(Device3932Activity activity) {
        // The root is the window's decor view, so the activity's layout must already be set or the
        // required lookup fails.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3932Activity activity = this.activity;
        // A second unbind throws, because the first call clears the activity reference.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.llDevice3932BottomBar = null;
    }

    @UiThread
    public Device3932Activity_ViewBinding(Device3932Activity activity, View source) {
        this.activity = activity;
        activity.llDevice3932BottomBar = Utils.findRequiredViewAsType(source, R.id.ll_device_3932_bottom_bar, "field 'llDevice3932BottomBar'", LinearLayout.class);
    }
}

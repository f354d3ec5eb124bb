/*
 * Binds a HomeManageActivity's three TextViews, for the name, position and device count, from its
 * layout to the activity's fields. unbind() nulls them again. Binding happens once, and unbind()
 * is allowed once.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class HomeManageActivity_ViewBinding implements Unbinder {
    private HomeManageActivity target;

    @UiThread
    public HomeManageActivity_ViewBinding(HomeManageActivity target) {
        // Searches from the decor view, which requires the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeManageActivity_ViewBinding(HomeManageActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming its field if the id is missing or is not
        // a TextView.
        target.tvHomeManageName = Utils.findRequiredViewAsType(source, R.id.tv_home_manage_name, "field 'tvHomeManageName'", TextView.class);
        target.tvHomeManagePosition = Utils.findRequiredViewAsType(source, R.id.tv_home_manage_position, "field 'tvHomeManagePosition'", TextView.class);
        target.tvHomeManageDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_home_manage_device_count, "field 'tvHomeManageDeviceCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeManageActivity target = this.target;
        if (target == null) {
            // Rejects a repeated unbind(), because the first call nulled the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removes the activity's references to the three text views.
        target.tvHomeManageName = null;
        target.tvHomeManagePosition = null;
        target.tvHomeManageDeviceCount = null;
    }
}

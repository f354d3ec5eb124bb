package com.pritarel.smarthome.ui.home.activity.wp6013;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

/**
 * The type Device 6013 activity view binding.
 */
public class Device6013Activity_ViewBinding implements Unbinder {
    private Device6013Activity activity;

    /**
     * Instantiates a new Device 6013 activity view binding.
     *
     * @param activity the activity
     */
    @UiThread
    public Device6013Activity_ViewBinding(Device6013Activity activity) {
        // Binds against the activity's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Instantiates a new Device 6013 activity view binding.
     *
     * @param activity the activity
     * @param source   the source
     */
    @UiThread
    public Device6013Activity_ViewBinding(Device6013Activity activity, View source) {
        this.activity = activity;
        // Throws if the layout has no TabLayout with this id.
        activity.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_gateway_smart_manage, "field 'tblInfo'", TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Device6013Activity target = this.activity;
        // A second unbind call throws, since the activity reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Clearing the field drops the view reference held by the activity.
        target.tblInfo = null;
    }
}

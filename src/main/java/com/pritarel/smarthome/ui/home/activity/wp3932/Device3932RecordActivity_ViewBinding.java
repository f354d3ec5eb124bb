/*
 * Connects Device3932RecordActivity to its layout: it finds the TabLayout with id
 * tbl_device_3932_record under a root view, stores it in tblDevice3932Record, and unbind sets that
 * field back to null.
 */
package com.pritarel.smarthome.ui.home.activity.wp3932;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device3932RecordActivity_ViewBinding implements Unbinder {
    private Device3932RecordActivity activity;

    @UiThread
    public Device3932RecordActivity_ViewBinding(Device3932RecordActivity activity) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3932RecordActivity activity = this.activity;
        // Guards against a second unbind; the activity reference is cleared right after this
        // check.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tblDevice3932Record = null;
    }

    @UiThread
    public Device3932RecordActivity_ViewBinding(Device3932RecordActivity activity, View source) {
        this.activity = activity;
        activity.tblDevice3932Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_3932_record, "field 'tblDevice3932Record'", TabLayout.class);
    }
}

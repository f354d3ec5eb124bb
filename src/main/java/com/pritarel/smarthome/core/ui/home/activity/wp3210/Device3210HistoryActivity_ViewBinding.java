/*
 * Binds the single TabLayout field of a Device3210HistoryActivity to the view with its id and
 * clears it in unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3210;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device3210HistoryActivity_ViewBinding implements Unbinder {
    private Device3210HistoryActivity activity;

    @UiThread
    public Device3210HistoryActivity_ViewBinding(Device3210HistoryActivity activity) {
        // Uses the window's decor view as the search root when no explicit source view is given.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device3210HistoryActivity_ViewBinding(Device3210HistoryActivity activity, View source) {
        this.activity = activity;
        activity.tblDevice3210Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_3210_record, "field 'tblDevice3210Record'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3210HistoryActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target here makes this binding single-use, so unbind cannot run twice.
        this.activity = null;
        activity.tblDevice3210Record = null;
    }
}

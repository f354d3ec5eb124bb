/*
 * Ties a Device3211HistoryActivity's tab layout field to its view by id and releases it in unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3211;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device3211HistoryActivity_ViewBinding implements Unbinder {
    private Device3211HistoryActivity activity;

    @UiThread
    public Device3211HistoryActivity_ViewBinding(Device3211HistoryActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device3211HistoryActivity_ViewBinding(Device3211HistoryActivity activity, View source) {
        this.activity = activity;
        // Throws with the quoted field name if the id is absent under source or the view is not a
        // TabLayout.
        activity.tblDevice3211Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_3211_record, "field 'tblDevice3211Record'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3211HistoryActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once the target is cleared, a repeated unbind throws rather than acting again, and the
        // line below drops the activity's last bound view reference.
        this.activity = null;
        activity.tblDevice3211Record = null;
    }
}

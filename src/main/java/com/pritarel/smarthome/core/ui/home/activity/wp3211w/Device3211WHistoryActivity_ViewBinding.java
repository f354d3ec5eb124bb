/*
 * Binds the history screen's tab layout from the activity's view tree into the activity field, and
 * clears it again on unbind. The one-argument constructor searches the window's decor view. Unbind
 * may be called only once: it leaves the field null, and a second call throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3211w;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

/**
 * 3211W 历史记录
 *
 */
public class Device3211WHistoryActivity_ViewBinding implements Unbinder {
    private Device3211WHistoryActivity target;

    @UiThread
    public Device3211WHistoryActivity_ViewBinding(Device3211WHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3211WHistoryActivity_ViewBinding(Device3211WHistoryActivity target, View source) {
        this.target = target;

        target.tblDevice3211Record = Utils.findRequiredViewAsType(source, R.id.tbl_device_3211_record, "field 'tblDevice3211Record'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3211WHistoryActivity target = this.target;
        // A repeated unbind finds the target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tblDevice3211Record = null;
    }
}

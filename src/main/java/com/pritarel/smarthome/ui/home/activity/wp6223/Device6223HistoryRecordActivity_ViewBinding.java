/*
 * Binds the history screen's tab bar and back icon to the activity's fields and clears them on
 * unbind. Lookups start from the window's decor view by default, or from a given root. Both
 * lookups are required and throw an error naming the field when the view is missing or of another
 * class. unbind drops the activity first, so a second call throws an IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.activity.wp6223;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device6223HistoryRecordActivity_ViewBinding implements Unbinder {
    private Device6223HistoryRecordActivity target;

    @UiThread
    public Device6223HistoryRecordActivity_ViewBinding(Device6223HistoryRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device6223HistoryRecordActivity_ViewBinding(Device6223HistoryRecordActivity target, View source) {
        this.target = target;

        target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_device_6223_record, "field 'tblInfo'", TabLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_device_6223_record_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6223HistoryRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tblInfo = null;
        target.ivBack = null;
    }
}

/*
 * Binds a Device3201RecordsActivity's tab layout and back image to views found by resource id, and
 * clears both in unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3201;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device3201RecordsActivity_ViewBinding implements Unbinder {
    private Device3201RecordsActivity activity;

    @UiThread
    public Device3201RecordsActivity_ViewBinding(Device3201RecordsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device3201RecordsActivity_ViewBinding(Device3201RecordsActivity activity, View source) {
        this.activity = activity;
        // If tb_3201_records is missing or is not a TabLayout, this lookup throws and the back
        // image field is never set.
        activity.mTb3201Records = Utils.findRequiredViewAsType(source, R.id.tb_3201_records, "field 'mTb3201Records'", TabLayout.class);
        activity.mIv3201RecordsBack = Utils.findRequiredViewAsType(source, R.id.iv_3201_records_back, "field 'mIv3201RecordsBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local before clearing it lets the check and the field resets
        // use one value; a second unbind finds null and throws.
        Device3201RecordsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mTb3201Records = null;
        activity.mIv3201RecordsBack = null;
    }
}

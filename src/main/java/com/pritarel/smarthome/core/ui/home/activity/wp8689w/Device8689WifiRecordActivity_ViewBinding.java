/*
 * Binds the record screen's back ImageView and TabLayout to the activity, and drops them in
 * unbind(). It reads the iv_8626_record_back and tb_8626_record ids, so the activity's layout must
 * define both or construction throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689w;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8689WifiRecordActivity_ViewBinding implements Unbinder {
    private Device8689WifiRecordActivity target;

    @UiThread
    public Device8689WifiRecordActivity_ViewBinding(Device8689WifiRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8689WifiRecordActivity_ViewBinding(Device8689WifiRecordActivity target, View source) {
        this.target = target;

        target.mIv8626RecordBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_record_back, "field 'mIv8626RecordBack'", ImageView.class);
        target.mTb8626Record = Utils.findRequiredViewAsType(source, R.id.tb_8626_record, "field 'mTb8626Record'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8689WifiRecordActivity target = this.target;
        // Rejects a repeated unbind(): target becomes null on the first call, and because it is
        // cleared before the fields, later calls fail fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv8626RecordBack = null;
        target.mTb8626Record = null;
    }
}

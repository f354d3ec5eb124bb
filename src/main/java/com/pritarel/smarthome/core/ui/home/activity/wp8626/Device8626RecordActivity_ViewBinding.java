/*
 * Binds the back ImageView and the TabLayout of an activity to its fields, and nulls them on
 * unbind so the views are no longer referenced through the activity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8626;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8626RecordActivity_ViewBinding implements Unbinder {
    private Device8626RecordActivity target;

    @UiThread
    public Device8626RecordActivity_ViewBinding(Device8626RecordActivity target) {
        // Convenience form for activities: the decor view spans the whole window, so ids anywhere
        // in the content view are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8626RecordActivity_ViewBinding(Device8626RecordActivity target, View source) {
        this.target = target;

        target.mIv8626RecordBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_record_back, "field 'mIv8626RecordBack'", ImageView.class);
        target.mTb8626Record = Utils.findRequiredViewAsType(source, R.id.tb_8626_record, "field 'mTb8626Record'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8626RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields so a repeated unbind throws instead of clearing
        // twice.
        this.target = null;

        target.mIv8626RecordBack = null;
        target.mTb8626Record = null;
    }
}

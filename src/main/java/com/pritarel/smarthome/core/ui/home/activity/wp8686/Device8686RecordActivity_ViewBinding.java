/*
 * Looks up the record screen's back icon and tab layout from the activity's window and assigns
 * them to its fields, then releases both in unbind(). The two-argument constructor accepts any
 * root view that holds those ids; the one-argument form uses the decor view.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8686;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8686RecordActivity_ViewBinding implements Unbinder {
    private Device8686RecordActivity target;

    @UiThread
    public Device8686RecordActivity_ViewBinding(Device8686RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8686RecordActivity_ViewBinding(Device8686RecordActivity target, View source) {
        this.target = target;

        target.mIv8626RecordBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_record_back, "field 'mIv8626RecordBack'", ImageView.class);
        target.mTb8626Record = Utils.findRequiredViewAsType(source, R.id.tb_8626_record, "field 'mTb8626Record'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8686RecordActivity target = this.target;
        // A null target means unbind() already ran. This throws rather than clearing twice, and
        // the stored activity is dropped first so the binding no longer refers to it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv8626RecordBack = null;
        target.mTb8626Record = null;
    }
}

/*
 * Binds the back icon and the tab bar of a Device1103RecordActivity and clears them on unbind. The
 * single-argument constructor uses the activity's decor view as the search root, while the
 * two-argument form accepts any source view. unbind may run once; a repeat call throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1103;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device1103RecordActivity_ViewBinding implements Unbinder {
    private Device1103RecordActivity target;

    @UiThread
    public Device1103RecordActivity_ViewBinding(Device1103RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device1103RecordActivity_ViewBinding(Device1103RecordActivity target, View source) {
        this.target = target;

        target.mIvBack1103Record = Utils.findRequiredViewAsType(source, R.id.iv_back_1103_record, "field 'mIvBack1103Record'", ImageView.class);
        // Typed as the Material Components TabLayout, so the view with this id must be that class
        // or the lookup throws.
        target.mTb1103Record = Utils.findRequiredViewAsType(source, R.id.tb_1103_record, "field 'mTb1103Record'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device1103RecordActivity target = this.target;
        // Nulls target before clearing the fields, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack1103Record = null;
        target.mTb1103Record = null;
    }
}

/*
 * Finds the pull-to-refresh layout and record list in an activity's view tree, writes them into
 * the activity's fields, and nulls those fields on unbind. Binding and unbinding must each happen
 * once, on the UI thread.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8625d;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8625dRecordActivity_ViewBinding implements Unbinder {
    private Device8625dRecordActivity target;

    @UiThread
    public Device8625dRecordActivity_ViewBinding(Device8625dRecordActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8625dRecordActivity_ViewBinding(Device8625dRecordActivity target, View source) {
        this.target = target;

        target.mSrlDevice8625dRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_8625d_record, "field 'mSrlDevice8625dRecord'", SmartRefreshLayout.class);
        target.mRvDevice8625dRecord = Utils.findRequiredViewAsType(source, R.id.rv_device_8625d_record, "field 'mRvDevice8625dRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8625dRecordActivity target = this.target;
        // A second unbind is rejected rather than ignored, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrlDevice8625dRecord = null;
        target.mRvDevice8625dRecord = null;
    }
}

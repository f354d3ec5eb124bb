/*
 * Looks up an activity's refresh layout and record list, assigns them to its fields, and clears
 * them on unbind. Create it on the UI thread after the layout exists and unbind exactly once.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8631;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8631RecordActivity_ViewBinding implements Unbinder {
    private Device8631RecordActivity target;

    @UiThread
    public Device8631RecordActivity_ViewBinding(Device8631RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8631RecordActivity_ViewBinding(Device8631RecordActivity target, View source) {
        this.target = target;

        // Each lookup fails fast with the quoted field name in its message if the view is missing
        // or not of the requested class.
        target.mSrlDevice8631Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8631_record, "field 'mSrlDevice8631Record'", SmartRefreshLayout.class);
        target.mRvDevice8631Record = Utils.findRequiredViewAsType(source, R.id.rv_device_8631_record, "field 'mRvDevice8631Record'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8631RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference lets the activity be collected even if the binder itself stays
        // reachable.
        this.target = null;

        target.mSrlDevice8631Record = null;
        target.mRvDevice8631Record = null;
    }
}

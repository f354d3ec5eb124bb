/*
 * Connects an activity's refresh layout and record RecyclerView to its fields and disconnects them
 * on unbind. Only the two fields listed here are touched.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8629;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8629RecordActivity_ViewBinding implements Unbinder {
    private Device8629RecordActivity target;

    @UiThread
    public Device8629RecordActivity_ViewBinding(Device8629RecordActivity target) {
        // Uses the decor view as root, which requires the activity's content view to be inflated
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8629RecordActivity_ViewBinding(Device8629RecordActivity target, View source) {
        this.target = target;

        target.mSrlDevice8629Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8629_record, "field 'mSrlDevice8629Record'", SmartRefreshLayout.class);
        // The list id carries a _list suffix, unlike the refresh layout's id; the layout must use
        // exactly this id or binding throws.
        target.mRvDevice8629Record = Utils.findRequiredViewAsType(source, R.id.rv_device_8629_record_list, "field 'mRvDevice8629Record'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrlDevice8629Record = null;
        target.mRvDevice8629Record = null;
    }
}

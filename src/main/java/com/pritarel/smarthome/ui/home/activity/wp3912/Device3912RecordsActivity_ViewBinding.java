/*
 * Binds the two views of Device3912RecordsActivity. The constructor looks up each required view by
 * id in the given root and assigns it to the activity field, and unbind nulls those fields. One
 * binder can be unbound only once.
 */
package com.pritarel.smarthome.ui.home.activity.wp3912;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device3912RecordsActivity_ViewBinding implements Unbinder {
    private Device3912RecordsActivity target;

    @UiThread
    public Device3912RecordsActivity_ViewBinding(Device3912RecordsActivity target) {
        // Uses the window decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3912RecordsActivity_ViewBinding(Device3912RecordsActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the error thrown when the view is missing or has
        // the wrong type.
        target.mSrlDevice3912Record = Utils.findRequiredViewAsType(source, R.id.srl_device_3912_record, "field 'mSrlDevice3912Record'", SmartRefreshLayout.class);
        target.mRvDevice3912RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_3912_record_list, "field 'mRvDevice3912RecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3912RecordsActivity target = this.target;
        // The second unbind call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so repeated calls are detected.
        this.target = null;

        target.mSrlDevice3912Record = null;
        target.mRvDevice3912RecordList = null;
    }
}

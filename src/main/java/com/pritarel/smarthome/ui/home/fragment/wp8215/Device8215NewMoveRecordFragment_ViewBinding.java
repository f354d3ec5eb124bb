/*
 * Binds the movement-record fragment's refresh layout and RecyclerView from its inflated view into
 * the fragment's fields, and clears them again on unbind. unbind nulls both fields and the stored
 * target, so a second call throws.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device8215NewMoveRecordFragment_ViewBinding implements Unbinder {
    private Device8215NewMoveRecordFragment target;

    @UiThread
    public Device8215NewMoveRecordFragment_ViewBinding(Device8215NewMoveRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field text if the id is missing from the
        // layout or the view has another type.
        target.rv_record_info = Utils.findRequiredViewAsType(source, R.id.rv_record_info, "field 'rv_record_info'", RecyclerView.class);
        target.srl_record_info = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'srl_record_info'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8215NewMoveRecordFragment target = this.target;
        // Clearing target right after this check makes unbind work only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_record_info = null;
        target.srl_record_info = null;
    }
}

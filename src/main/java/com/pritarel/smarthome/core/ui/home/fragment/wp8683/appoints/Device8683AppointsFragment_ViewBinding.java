/*
 * Fills three view fields of the fragment from its inflated layout when constructed on the UI
 * thread, and clears them again on unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.appoints;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8683AppointsFragment_ViewBinding implements Unbinder {
    private Device8683AppointsFragment fragment;

    @UiThread
    public Device8683AppointsFragment_ViewBinding(Device8683AppointsFragment fragment, View source) {
        this.fragment = fragment;
        // A missing id or a view of the wrong class makes the lookup throw, naming the field by
        // the quoted string.
        fragment.rv8622Appoints = Utils.findRequiredViewAsType(source, R.id.rv_8622_appoints, "field 'rv8622Appoints'", RecyclerView.class);
        fragment.tv8622AppointsAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_8622_appoints_list, "field 'tv8622AppointsAddTitle'", TextView.class);
        fragment.tv8622AppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8622_appoints_add, "field 'tv8622AppointsAdd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8683AppointsFragment target = this.fragment;
        // The stored fragment reference also marks whether the binding is still live, so a second
        // unbind fails here instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.rv8622Appoints = null;
        target.tv8622AppointsAddTitle = null;
        target.tv8622AppointsAdd = null;
    }
}

/*
 * Binds four views of the appointment list screen (a back image, a title, the RecyclerView and an
 * add label) into a fragment's fields, and nulls them in unbind. Build the binding before the
 * fields are used, and unbind it once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8216AppointsFragment_ViewBinding implements Unbinder {
    private Device8216AppointsFragment target;

    @UiThread
    public Device8216AppointsFragment_ViewBinding(Device8216AppointsFragment target, View source) {
        this.target = target;

        // The id and the ImageView class are checked together: a view under this id that is not an
        // ImageView fails just as a missing one does.
        target.iv8216AppointsBack = Utils.findRequiredViewAsType(source, R.id.tv_8216_appoints_back, "field 'iv8216AppointsBack'", ImageView.class);
        target.tv8216AppointsTitle = Utils.findRequiredViewAsType(source, R.id.tv_8216_appoints_title, "field 'tv8216AppointsTitle'", TextView.class);
        target.rv8216Appoints = Utils.findRequiredViewAsType(source, R.id.rv_8216_appoints, "field 'rv8216Appoints'", RecyclerView.class);
        target.tv8216AppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_8216_appoints_add, "field 'tv8216AppointsAdd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8216AppointsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared first, any later unbind throws rather than nulling the fields
        // a second time.
        this.target = null;

        target.iv8216AppointsBack = null;
        target.tv8216AppointsTitle = null;
        target.rv8216Appoints = null;
        target.tv8216AppointsAdd = null;
    }
}

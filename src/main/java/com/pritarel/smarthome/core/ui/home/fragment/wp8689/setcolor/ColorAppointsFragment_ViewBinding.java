/*
 * Connects a ColorAppointsFragment to its colour appointment views: a master SwitchButton, a
 * RecyclerView, an add TextView and a SmartRefreshLayout. The constructor assigns the four fields
 * from required lookups under the root view. unbind clears them once and throws if called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class ColorAppointsFragment_ViewBinding implements Unbinder {
    private ColorAppointsFragment target;

    @UiThread
    public ColorAppointsFragment_ViewBinding(ColorAppointsFragment target, View source) {
        this.target = target;

        target.mSwbColorAppointTotalSwitch = Utils.findRequiredViewAsType(source, R.id.swb_color_appoints_total_switch, "field 'mSwbColorAppointTotalSwitch'", SwitchButton.class);
        target.mRvColorAppoints = Utils.findRequiredViewAsType(source, R.id.rv_color_appoints, "field 'mRvColorAppoints'", RecyclerView.class);
        target.mTvColorAppointsAdd = Utils.findRequiredViewAsType(source, R.id.tv_color_appoint_add, "field 'mTvColorAppointsAdd'", TextView.class);
        // SmartRefreshLayout comes from the com.scwang refresh library, so srl_color_appoints must
        // resolve to that class.
        target.mSrlColorAppoints = Utils.findRequiredViewAsType(source, R.id.srl_color_appoints, "field 'mSrlColorAppoints'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColorAppointsFragment target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwbColorAppointTotalSwitch = null;
        target.mRvColorAppoints = null;
        target.mTvColorAppointsAdd = null;
        target.mSrlColorAppoints = null;
    }
}

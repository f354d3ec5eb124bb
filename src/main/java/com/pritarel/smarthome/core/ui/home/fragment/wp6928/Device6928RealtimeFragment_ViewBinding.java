/*
 * Binds the realtime screen's views onto Device6928RealtimeFragment: the title, the battery and
 * connection icons, the selected item's progress bar with its value, unit and quality labels, the
 * PM2.5, PM1, PM10 and particle labels, and a line chart. The constructor resolves every view by
 * id from the supplied root and writes it into the fragment. unbind() drops the fragment reference
 * and then nulls the same thirteen fields, so a field added to one method needs a matching line in
 * the other.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6928;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

public class Device6928RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(), which relies on the null value to
     * reject a repeated call.
     */
    private Device6928RealtimeFragment target;

    @UiThread
    public Device6928RealtimeFragment_ViewBinding(Device6928RealtimeFragment target, View source) {
        this.target = target;

        // No lookup depends on another. Each call throws if its id is missing from source or the
        // view is not of the requested class, and that stops the constructor with the earlier
        // fields already set.
        target.tv6928RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_title, "field 'tv6928RealtimeTitle'", TextView.class);
        target.iv6928RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_6928_realtime_battery, "field 'iv6928RealtimeBattery'", ImageView.class);
        target.iv6928RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_6928_realtime_connect_state, "field 'iv6928RealtimeConnectState'", ImageView.class);
        // ProgressBarView and LineChartView come from the project's view package, so the layout
        // must declare those exact types for the casts to succeed.
        target.pb6928RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_6928_realtime_item, "field 'pb6928RealtimeItem'", ProgressBarView.class);
        target.tv6928RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_item, "field 'tv6928RealtimeItem'", TextView.class);
        target.tv6928RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_item_value, "field 'tv6928RealtimeItemValue'", TextView.class);
        target.tv6928RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_item_unit, "field 'tv6928RealtimeItemUnit'", TextView.class);
        target.tv6928RealtimeItemQuality = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_item_quality, "field 'tv6928RealtimeItemQuality'", TextView.class);
        target.tv6928RealtimePm25 = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_pm25, "field 'tv6928RealtimePm25'", TextView.class);
        target.tv6928RealtimePm1 = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_pm1, "field 'tv6928RealtimePm1'", TextView.class);
        target.tv6928RealtimePm10 = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_pm10, "field 'tv6928RealtimePm10'", TextView.class);
        target.tv6928RealtimeParticles = Utils.findRequiredViewAsType(source, R.id.tv_6928_realtime_particles, "field 'tv6928RealtimeParticles'", TextView.class);
        target.lcv6928Realtime = Utils.findRequiredViewAsType(source, R.id.lcv_6928_realtime, "field 'lcv6928Realtime'", LineChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6928RealtimeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv6928RealtimeTitle = null;
        target.iv6928RealtimeBattery = null;
        target.iv6928RealtimeConnectState = null;
        target.pb6928RealtimeItem = null;
        target.tv6928RealtimeItem = null;
        target.tv6928RealtimeItemValue = null;
        target.tv6928RealtimeItemUnit = null;
        target.tv6928RealtimeItemQuality = null;
        target.tv6928RealtimePm25 = null;
        target.tv6928RealtimePm1 = null;
        target.tv6928RealtimePm10 = null;
        target.tv6928RealtimeParticles = null;
        target.lcv6928Realtime = null;
    }
}

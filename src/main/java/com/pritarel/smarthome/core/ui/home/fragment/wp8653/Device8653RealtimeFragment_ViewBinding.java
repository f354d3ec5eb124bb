/*
 * Wires twelve views of the realtime screen, from the title, online icon and temperature ring to
 * the gear and state texts, the round menu, the timing menu and the chart, from a root view into
 * fields of the fragment, and releases them on unbind. Each lookup throws if its id is absent or
 * of the wrong class, so a layout that lacks any one of these ids cannot be bound at all. The
 * fields are usable only between the constructor and unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.CircleProgressBar;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.RoundMenuView;

public class Device8653RealtimeFragment_ViewBinding implements Unbinder {
    private Device8653RealtimeFragment target;

    /**
     * Meant for the main thread, as the annotation marks; source is the root that every id is
     * searched under, so a view outside it is not found.
     */
    @UiThread
    public Device8653RealtimeFragment_ViewBinding(Device8653RealtimeFragment target, View source) {
        this.target = target;

        target.tv8653RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8653_realtime_title, "field 'tv8653RealtimeTitle'", TextView.class);
        target.iv8653RealtimeOnlineState = Utils.findRequiredViewAsType(source, R.id.iv_8653_realtime_online_state, "field 'iv8653RealtimeOnlineState'", ImageView.class);
        target.pb8653RealtimeTemp = Utils.findRequiredViewAsType(source, R.id.pb_8653_realtime_temp, "field 'pb8653RealtimeTemp'", CircleProgressBar.class);
        target.tv8653RealtimePowerGear = Utils.findRequiredViewAsType(source, R.id.tv_8653_realtime_power_gear, "field 'tv8653RealtimePowerGear'", TextView.class);
        // Uses the untyped lookup, so the field receives a plain View and no class check is made.
        target.v8653RealtimeStateInfoLine = Utils.findRequiredView(source, R.id.v_8653_realtime_state_info_line, "field 'v8653RealtimeStateInfoLine'");
        target.tv8653RealtimeSetTemp = Utils.findRequiredViewAsType(source, R.id.tv_8653_realtime_set_temp, "field 'tv8653RealtimeSetTemp'", TextView.class);
        target.tv8653RealtimeSetMode = Utils.findRequiredViewAsType(source, R.id.tv_8653_realtime_set_mode, "field 'tv8653RealtimeSetMode'", TextView.class);
        target.tv8653RealtimeState = Utils.findRequiredViewAsType(source, R.id.tv_8653_realtime_state, "field 'tv8653RealtimeState'", TextView.class);
        // The lookup goes by the constant-temp menu id, while the field keeps the shorter name.
        target.rmv8653RealtimeMenu = Utils.findRequiredViewAsType(source, R.id.rmv_8653_realtime_constant_temp_menu, "field 'rmv8653RealtimeMenu'", RoundMenuView.class);
        target.ll8653RealtimeTimingMenu = Utils.findRequiredViewAsType(source, R.id.ll_8653_realtime_timing_menu, "field 'll8653RealtimeTimingMenu'", LinearLayout.class);
        target.iv8653RealtimeTimingPowerOn = Utils.findRequiredViewAsType(source, R.id.iv_8653_realtime_timing_power_on, "field 'iv8653RealtimeTimingPowerOn'", ImageView.class);
        target.lcv8653RealTime = Utils.findRequiredViewAsType(source, R.id.lcv_8653_realtime, "field 'lcv8653RealTime'", LineChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8653RealtimeFragment target = this.target;
        // A second call throws here, because the first call has already set target to null just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the fragment drop its view references once its view is torn
        // down; reading them after this gives null.
        target.tv8653RealtimeTitle = null;
        target.iv8653RealtimeOnlineState = null;
        target.pb8653RealtimeTemp = null;
        target.tv8653RealtimePowerGear = null;
        target.v8653RealtimeStateInfoLine = null;
        target.tv8653RealtimeSetTemp = null;
        target.tv8653RealtimeSetMode = null;
        target.tv8653RealtimeState = null;
        target.rmv8653RealtimeMenu = null;
        target.ll8653RealtimeTimingMenu = null;
        target.iv8653RealtimeTimingPowerOn = null;
        target.lcv8653RealTime = null;
    }
}

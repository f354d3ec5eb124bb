/*
 * Finds the realtime screen's views inside a given root view and stores each one in a field of a
 * Device3501RealtimeFragment, then clears those fields again on unbind. The constructor fills
 * every field in one pass, so the fragment's view fields are usable only once this binder exists.
 * The binder's only state is the fragment reference, which unbind drops. Unbind may be called
 * once; a second call throws.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3501;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.ProgressBarView;

import lecho.lib.hellocharts.view.LineChartView;

public class Device3501RealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null value is how unbind detects a
     * repeated call.
     */
    private Device3501RealtimeFragment target;

    /**
     * Must run on the main thread, with source as the root of the inflated layout; each lookup
     * throws an exception naming the field if the id is not found under source, and the typed
     * lookups also throw if the view is of another class.
     */
    @UiThread
    public Device3501RealtimeFragment_ViewBinding(Device3501RealtimeFragment target, View source) {
        this.target = target;

        target.iv3501RealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3501_realtime_back, "field 'iv3501RealtimeBack'", ImageView.class);
        target.tv3501RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3501_realtime_title, "field 'tv3501RealtimeTitle'", TextView.class);
        target.iv3501RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3501_realtime_battery, "field 'iv3501RealtimeBattery'", ImageView.class);
        target.iv3501RealtimeConnectState = Utils.findRequiredViewAsType(source, R.id.iv_3501_realtime_connect_state, "field 'iv3501RealtimeConnectState'", ImageView.class);
        target.pb3501RealtimeItem = Utils.findRequiredViewAsType(source, R.id.pb_3501_realtime_item, "field 'pb3501RealtimeItem'", ProgressBarView.class);
        target.tv3501RealtimeItem = Utils.findRequiredViewAsType(source, R.id.tv_3501_realtime_item, "field 'tv3501RealtimeItem'", TextView.class);
        target.tv3501RealtimeItemValue = Utils.findRequiredViewAsType(source, R.id.tv_3501_realtime_item_value, "field 'tv3501RealtimeItemValue'", TextView.class);
        target.tv3501RealtimeItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_3501_realtime_item_unit, "field 'tv3501RealtimeItemUnit'", TextView.class);
        target.tv3501RealtimeOxygent = Utils.findRequiredViewAsType(source, R.id.tv_3501_realtime_oxygent, "field 'tv3501RealtimeOxygent'", TextView.class);
        target.tv3501RealtimeAltitude = Utils.findRequiredViewAsType(source, R.id.tv_3501_realtime_altitude, "field 'tv3501RealtimeAltitude'", TextView.class);
        target.tv3501RealtimeAirPressure = Utils.findRequiredViewAsType(source, R.id.tv_3501_realtime_air_pressure, "field 'tv3501RealtimeAirPressure'", TextView.class);
        // These three rows are stored as plain View, so any view type carrying the id is accepted
        // and no cast can fail.
        target.rl3501RealtimeOxygent = Utils.findRequiredView(source, R.id.rl_3501_realtime_oxygent, "field 'rl3501RealtimeOxygent'");
        target.rl3501RealtimeAltitude = Utils.findRequiredView(source, R.id.rl_3501_realtime_altitude, "field 'rl3501RealtimeAltitude'");
        target.rl3501RealtimeAirPressure = Utils.findRequiredView(source, R.id.rl_3501_realtime_air_pressure, "field 'rl3501RealtimeAirPressure'");
        // If an earlier lookup throws, this and any other later field is never assigned and the
        // fragment is left only partly bound.
        target.lcv3501CharView = Utils.findRequiredViewAsType(source, R.id.lcv_3501_helloCharView, "field 'lcv3501CharView'", LineChartView.class);
    }

    /**
     * A subclass that overrides this must call it, because the field clearing happens only here.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device3501RealtimeFragment target = this.target;
        // The null check on the saved reference turns a second unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, while the local copy keeps the fragment reachable for the
        // lines below.
        this.target = null;

        // Mirrors the constructor field for field; a view added there needs a matching null here,
        // or the fragment keeps that view after unbind.
        target.iv3501RealtimeBack = null;
        target.tv3501RealtimeTitle = null;
        target.iv3501RealtimeBattery = null;
        target.iv3501RealtimeConnectState = null;
        target.pb3501RealtimeItem = null;
        target.tv3501RealtimeItem = null;
        target.tv3501RealtimeItemValue = null;
        target.tv3501RealtimeItemUnit = null;
        target.tv3501RealtimeOxygent = null;
        target.tv3501RealtimeAltitude = null;
        target.tv3501RealtimeAirPressure = null;
        target.rl3501RealtimeOxygent = null;
        target.rl3501RealtimeAltitude = null;
        target.rl3501RealtimeAirPressure = null;
        target.lcv3501CharView = null;
    }
}

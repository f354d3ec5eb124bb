/*
 * Attaches the water pump settings views to a Device8689WaterPumpFragment. These are two
 * SwitchButton toggles, four TextView labels and one container, each looked up by id under the
 * root view. unbind clears those seven fields and the stored fragment, and it refuses a second
 * call, so each binding is released only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.pump;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8689WaterPumpFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which fragment to clear. The first unbind sets it to null.
     */
    private Device8689WaterPumpFragment target;

    @UiThread
    public Device8689WaterPumpFragment_ViewBinding(Device8689WaterPumpFragment target, View source) {
        this.target = target;

        // SwitchButton is the widget from the core.view package. The id must resolve to that class
        // or a subclass for the cast check to pass.
        target.swbTiming = Utils.findRequiredViewAsType(source, R.id.swb_8689_water_pump_timing, "field 'swbTiming'", SwitchButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_8689_water_pump_title, "field 'tvTitle'", TextView.class);
        target.mTv8686PlusPumpFeed = Utils.findRequiredViewAsType(source, R.id.tv_8689_settings_water_pump_auto_close, "field 'mTv8686PlusPumpFeed'", TextView.class);
        target.tvTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8689_water_pump_timing_count, "field 'tvTimingCount'", TextView.class);
        target.mSwb8689PlusPumpFeed = Utils.findRequiredViewAsType(source, R.id.swb_8689_settings_water_pump_auto_close, "field 'mSwb8689PlusPumpFeed'", SwitchButton.class);
        target.mTv8689PlusPumpClosedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_8689_settings_water_pump_auto_close_time, "field 'mTv8689PlusPumpClosedPeriod'", TextView.class);
        // The auto-close time row is bound as a plain View, so no type check applies to it.
        target.mLl8689PlusPumpClosedPeriod = Utils.findRequiredView(source, R.id.ll_8689_settings_water_pump_auto_close_time, "field 'mLl8689PlusPumpClosedPeriod'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8689WaterPumpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swbTiming = null;
        target.tvTitle = null;
        target.mTv8686PlusPumpFeed = null;
        target.tvTimingCount = null;
        target.mSwb8689PlusPumpFeed = null;
        target.mTv8689PlusPumpClosedPeriod = null;
        target.mLl8689PlusPumpClosedPeriod = null;
    }
}

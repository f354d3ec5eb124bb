/*
 * Binds twelve views of an inflated layout into a Device3516RealtimeFragment and nulls the same
 * twelve in unbind. The constructor finds each view by id in the given root and casts it to the
 * field's class. Besides plain ImageViews and TextViews, it holds a RelativeLayout, a
 * NestedScrollView and the app's InstrumentPanelView3516. Construction must come after inflation,
 * and unbind once afterwards; a second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.InstrumentPanelView3516;

public class Device3516RealtimeFragment_ViewBinding implements Unbinder {
    private Device3516RealtimeFragment fragment;

    /**
     * Main-thread only. A missing id or a wrong view class throws IllegalStateException naming the
     * quoted field, so every id here must exist in source.
     */
    @UiThread
    public Device3516RealtimeFragment_ViewBinding(Device3516RealtimeFragment target, View source) {
        this.fragment = target;

        target.mIv3516WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_3516_wifi_realtime_back, "field 'mIv3516WiFiRealtimeBack'", ImageView.class);
        target.mTv3516WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_realtime_title, "field 'mTv3516WiFiRealtimeTitle'", TextView.class);
        target.mIv3516RealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_3516_wifi_realtime_battery, "field 'mIv3516RealtimeBattery'", ImageView.class);
        // The field name and the connect_state id differ; renaming either side must keep this
        // pairing.
        target.mIv3516WiFiOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_3516_wifi_realtime_connect_state, "field 'mIv3516WiFiOnlineStatus'", ImageView.class);
        // Held as RelativeLayout, so the cast only requires that class or a subclass; members
        // specific to any subclass are not reachable through this field.
        target.mWv3516WorkStatus = Utils.findRequiredViewAsType(source, R.id.wpb_3516_realtime_wave, "field 'mWv3516WorkStatus'", RelativeLayout.class);
        target.mTv3516WorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_3516_realtime_switch, "field 'mTv3516WorkStatus'", TextView.class);
        target.mTv3516AddMaterial = Utils.findRequiredViewAsType(source, R.id.tv_3516_realtime_add, "field 'mTv3516AddMaterial'", TextView.class);
        target.mTv3516LastRunRecord = Utils.findRequiredViewAsType(source, R.id.tv_3516_realtime_last_run_record, "field 'mTv3516LastRunRecord'", TextView.class);
        target.mTv3516SetPressure = Utils.findRequiredViewAsType(source, R.id.tv_3516_realtime_pressure, "field 'mTv3516SetPressure'", TextView.class);
        target.mTv3516SetPressureRange = Utils.findRequiredViewAsType(source, R.id.tv_3516_realtime_pressure_range, "field 'mTv3516SetPressureRange'", TextView.class);
        target.nsvWave = Utils.findRequiredViewAsType(source, R.id.nsv_3516_realtime_wave, "field 'nsvWave'", NestedScrollView.class);
        // The cast requires the app's InstrumentPanelView3516 at this id; any other view class
        // throws.
        target.isvPressure = Utils.findRequiredViewAsType(source, R.id.ist_3516_realtime_wave, "field 'isvPressure'", InstrumentPanelView3516.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3516RealtimeFragment target = fragment;
        // The null check is what rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        // Each field set in the constructor is cleared here, so none of the twelve views stays
        // referenced by the fragment.
        target.mIv3516WiFiRealtimeBack = null;
        target.mTv3516WiFiRealtimeTitle = null;
        target.mIv3516RealtimeBattery = null;
        target.mIv3516WiFiOnlineStatus = null;
        target.mWv3516WorkStatus = null;
        target.mTv3516WorkStatus = null;
        target.mTv3516AddMaterial = null;
        target.mTv3516LastRunRecord = null;
        target.mTv3516SetPressure = null;
        target.mTv3516SetPressureRange = null;
        target.nsvWave = null;
        target.isvPressure = null;
    }
}

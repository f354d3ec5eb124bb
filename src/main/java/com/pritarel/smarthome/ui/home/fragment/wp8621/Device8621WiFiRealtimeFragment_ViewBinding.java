/*
 * ButterKnife view binding for the realtime fragment. The constructor looks up each of the
 * fragment's thirteen bound fields in the given root view by resource id and casts it to the
 * declared type. unbind nulls those same fields and clears the target, so a second unbind is
 * rejected.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8621WiFiRealtimeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private Device8621WiFiRealtimeFragment target;

    @UiThread
    public Device8621WiFiRealtimeFragment_ViewBinding(Device8621WiFiRealtimeFragment target, View source) {
        this.target = target;

        // A missing view or a wrong type makes this throw, and the quoted field description names
        // the failing field in the message.
        target.mTv8621WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_realtime_title, "field 'mTv8621WiFiRealtimeTitle'", TextView.class);
        target.mIv8621WiFiConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8621_wifi_realtime_connect_state, "field 'mIv8621WiFiConnectState'", ImageView.class);
        target.mIv8621WiFiRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8621_wifi_realtime_battery, "field 'mIv8621WiFiRealtimeBattery'", ImageView.class);
        target.mIv8621WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_WiFi_realtime_back, "field 'mIv8621WiFiRealtimeBack'", ImageView.class);
        target.mIvDeviceWiFi8621Behind = Utils.findRequiredViewAsType(source, R.id.iv_device_wifi_8621_behind, "field 'mIvDeviceWiFi8621Behind'", ImageView.class);
        target.mIvDeviceWiFi8621Feed = Utils.findRequiredViewAsType(source, R.id.iv_device_wifi_8621_feed, "field 'mIvDeviceWiFi8621Feed'", ImageView.class);
        target.mTv8621WiFiFeed = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_feed, "field 'mTv8621WiFiFeed'", TextView.class);
        target.mTv8621WiFiFeedTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_feed_time, "field 'mTv8621WiFiFeedTime'", TextView.class);
        target.mTv8621WiFiFeedShort = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_feed_short, "field 'mTv8621WiFiFeedShort'", TextView.class);
        target.mTv8621WiFiChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_change_water_day, "field 'mTv8621WiFiChangeWaterDay'", TextView.class);
        target.mTv8621WiFiChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_change_water_reset, "field 'mTv8621WiFiChangeWaterReset'", TextView.class);
        target.mTv8621WiFiChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_change_water_tips, "field 'mTv8621WiFiChangeWaterTips'", TextView.class);
        target.mPb8621WiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8621_wifi_clean, "field 'mPb8621WiFiClean'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8621WiFiRealtimeFragment target = this.target;
        // Rejects a second unbind instead of silently nulling fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any call after this point sees the cleared
        // state.
        this.target = null;

        // After this, fragment code that touches these views gets a NullPointerException, so view
        // work must stop before the view is unbound.
        target.mTv8621WiFiRealtimeTitle = null;
        target.mIv8621WiFiConnectState = null;
        target.mIv8621WiFiRealtimeBattery = null;
        target.mIv8621WiFiRealtimeBack = null;
        target.mIvDeviceWiFi8621Behind = null;
        target.mIvDeviceWiFi8621Feed = null;
        target.mTv8621WiFiFeed = null;
        target.mTv8621WiFiFeedTime = null;
        target.mTv8621WiFiFeedShort = null;
        target.mTv8621WiFiChangeWaterDay = null;
        target.mTv8621WiFiChangeWaterReset = null;
        target.mTv8621WiFiChangeWaterTips = null;
        target.mPb8621WiFiClean = null;
    }
}

/*
 * Binds a Device8622RealtimeFragment to fifteen views of its layout. These cover the header with
 * its title, connection, battery and back icons, the feed images and texts, and the water-change
 * and cleanliness readouts. The constructor fills each fragment field from source by id, and
 * unbind clears the fragment link and then every field. Binding must come before unbinding, and
 * unbind works only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8622RealtimeFragment_ViewBinding implements Unbinder {
	/**
	 * The bound fragment, or null once unbind has run.
	 */
	private Device8622RealtimeFragment fragment;

	/**
	 * Lookups run in order. If one throws IllegalStateException for a missing id or a mismatched
	 * class, the fields assigned before it stay set and the rest are left untouched.
	 */
	@UiThread
	public Device8622RealtimeFragment_ViewBinding(Device8622RealtimeFragment fragment, View source) {
		this.fragment = fragment;
		fragment.mTv8621WiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_realtime_title, "field 'mTv8621WiFiRealtimeTitle'", TextView.class);
		fragment.mIv8621WiFiConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8621_wifi_realtime_connect_state, "field 'mIv8621WiFiConnectState'", ImageView.class);
		fragment.mIv8621WiFiRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8621_wifi_realtime_battery, "field 'mIv8621WiFiRealtimeBattery'", ImageView.class);
		fragment.mIv8621WiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_WiFi_realtime_back, "field 'mIv8621WiFiRealtimeBack'", ImageView.class);

		fragment.mIvDeviceWiFi8621Behind = Utils.findRequiredViewAsType(source, R.id.iv_device_wifi_8621_behind, "field 'mIvDeviceWiFi8621Behind'", ImageView.class);
		fragment.mIvDeviceWiFi8621Feed = Utils.findRequiredViewAsType(source, R.id.iv_device_wifi_8621_feed, "field 'mIvDeviceWiFi8621Feed'", ImageView.class);
		fragment.mTv8621WiFiFeed = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_feed, "field 'mTv8621WiFiFeed'", TextView.class);
		fragment.mTv8621WiFiFeedTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_feed_time, "field 'mTv8621WiFiFeedTime'", TextView.class);
		fragment.mTv8621WiFiFeedShort = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_feed_short, "field 'mTv8621WiFiFeedShort'", TextView.class);

		fragment.mTv8621WiFiChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_change_water_day, "field 'mTv8621WiFiChangeWaterDay'", TextView.class);
		fragment.mTv8621WiFiChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_change_water_reset, "field 'mTv8621WiFiChangeWaterReset'", TextView.class);
		fragment.mTv8621WiFiChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_change_water_tips, "field 'mTv8621WiFiChangeWaterTips'", TextView.class);
		// The progress bar view must be a ProgressBar in the layout, or this lookup throws.
		fragment.mPb8621WiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8621_wifi_clean, "field 'mPb8621WiFiClean'", ProgressBar.class);
		fragment.mTvChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_change_water_period, "field 'mTvChangeWaterPeriod'", TextView.class);
		fragment.mTvCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness_percent, "field 'mTvCleanlinessPercent'", TextView.class);
	}

	/**
	 * Any subclass that overrides this must call super, because of CallSuper. The null check turns
	 * a second call into an IllegalStateException.
	 */
	@Override
	@CallSuper
	public void unbind() {
		Device8622RealtimeFragment target = fragment;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Dropping the fragment link here means the binding object no longer keeps the fragment
		// reachable.
		fragment = null;

		// Each of the fifteen fields assigned in the constructor is set back to null, matching the
		// constructor's list one for one.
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
		target.mTvChangeWaterPeriod = null;
		target.mTvCleanlinessPercent = null;
	}
}

/*
 * Connects a Device8618sRealtimeFragment to the views of its layout. The constructor looks up each
 * view id inside source and writes the result into the matching fragment field, and unbind later
 * clears those fields again. The two calls must happen in that order, and unbind works only once,
 * because a second call throws. The fields fall into groups: the header, the left feed switch with
 * its status texts, the water-change counter, and the cleanliness readout.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8618sRealtimeFragment_ViewBinding implements Unbinder {

	/**
	 * Holds the bound fragment until unbind runs; null afterwards marks the binding as released.
	 */
	private Device8618sRealtimeFragment fragment;

	/**
	 * Each lookup throws IllegalStateException, quoting the field name string, when source lacks
	 * the id or the view is not of the given class. Fields assigned before the failing lookup stay
	 * set.
	 */
	@UiThread
	public Device8618sRealtimeFragment_ViewBinding(Device8618sRealtimeFragment fragment, View source) {
		this.fragment = fragment;
		fragment.mIv8618sWiFiRealtimeBack = Utils.findRequiredViewAsType(source, R.id.iv_8618s_wifi_realtime_back, "field 'mIv8618sWiFiRealtimeBack'", ImageView.class);
		fragment.mTv8618sWiFiRealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8618s_wifi_realtime_title, "field 'mTv8618sWiFiRealtimeTitle'", TextView.class);
		fragment.mIv8618sRealtimeBattery = Utils.findRequiredViewAsType(source, R.id.iv_8618s_wifi_realtime_battery, "field 'mIv8618sRealtimeBattery'", ImageView.class);
		fragment.mIv8618sWiFiOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_8618s_wifi_realtime_connect_state, "field 'mIv8618sWiFiOnlineStatus'", ImageView.class);

		fragment.mIv8618sFeedLeft = Utils.findRequiredViewAsType(source, R.id.iv_8618s_realtime_left_switch, "field 'mIv8618sFeedLeft'", ImageView.class);
		fragment.mTv8618sWorkStatusLeft = Utils.findRequiredViewAsType(source, R.id.tv_8618s_realtime_left_state, "field 'mTv8618sWorkStatusLeft'", TextView.class);
		fragment.mTv8618sLastRunRecordLeft = Utils.findRequiredViewAsType(source, R.id.tv_8618s_realtime_left_last_run_record, "field 'mTv8618sLastRunRecordLeft'", TextView.class);

		fragment.mTv8618sPlusChangeWaterDay = Utils.findRequiredViewAsType(source, R.id.tv_8618s_pump_change_water_day, "field 'mTv8618sPlusChangeWaterDay'", TextView.class);
		fragment.mTv8618sPlusChangeWaterReset = Utils.findRequiredViewAsType(source, R.id.tv_8618s_pump_change_water_reset, "field 'mTv8618sPlusChangeWaterReset'", TextView.class);
		fragment.mTv8618sPlusChangeWaterTips = Utils.findRequiredViewAsType(source, R.id.tv_8618s_pump_change_water_tips, "field 'mTv8618sPlusChangeWaterTips'", TextView.class);

		fragment.mTvCleanlinessPercent = Utils.findRequiredViewAsType(source, R.id.tv_cleanliness_percent, "field 'mTvCleanlinessPercent'", TextView.class);
		fragment.mPb8618sWiFiClean = Utils.findRequiredViewAsType(source, R.id.pb_8618s_pump_clean, "field 'mPb8618sWiFiClean'", ProgressBar.class);
		fragment.mTvChangeWaterPeriod = Utils.findRequiredViewAsType(source, R.id.tv_change_water_period, "field 'mTvChangeWaterPeriod'", TextView.class);
	}

	/**
	 * Nulls the fragment link before clearing the fields, so a repeated call hits the null check
	 * and throws instead of clearing twice. Any subclass that overrides this must call super.
	 */
	@Override
	@CallSuper
	public void unbind() {
		Device8618sRealtimeFragment target = fragment;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		fragment = null;

		// Clearing every bound view lets the fragment drop its references to this layout's views.
		target.mIv8618sWiFiRealtimeBack = null;
		target.mTv8618sWiFiRealtimeTitle = null;
		target.mIv8618sRealtimeBattery = null;
		target.mIv8618sWiFiOnlineStatus = null;

		target.mIv8618sFeedLeft = null;
		target.mTv8618sWorkStatusLeft = null;
		target.mTv8618sLastRunRecordLeft = null;

		target.mTv8618sPlusChangeWaterDay = null;
		target.mTv8618sPlusChangeWaterReset = null;
		target.mTv8618sPlusChangeWaterTips = null;

		target.mTvCleanlinessPercent = null;
		target.mPb8618sWiFiClean = null;
		target.mTvChangeWaterPeriod = null;
	}
}

/*
 * Binds a Device8622AppointsFragment to three views found in source by id: a back icon, a list and
 * an add label. Unbind clears them again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8622AppointsFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null only between construction and the first unbind call.
	 */
	private Device8622AppointsFragment fragment;

	/**
	 * A missing id, or a view of the wrong class, throws IllegalStateException whose message names
	 * the field being bound.
	 */
	@UiThread
	public Device8622AppointsFragment_ViewBinding(Device8622AppointsFragment fragment, View source) {
		this.fragment = fragment;
		fragment.mIv8621WiFiTimingListBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_wifi_timing_list_back, "field 'mIv8621WiFiTimingListBack'", ImageView.class);
		fragment.mRv8621WiFiTiming = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_timing, "field 'mRv8621WiFiTiming'", RecyclerView.class);
		fragment.mTv8621WiFiTimingAdd = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_timing_add_reservation, "field 'mTv8621WiFiTimingAdd'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Device8622AppointsFragment target = fragment;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulled before the fields, so a second unbind throws instead of running twice.
		fragment = null;

		target.mIv8621WiFiTimingListBack = null;
		target.mRv8621WiFiTiming = null;
		target.mTv8621WiFiTimingAdd = null;
	}
}

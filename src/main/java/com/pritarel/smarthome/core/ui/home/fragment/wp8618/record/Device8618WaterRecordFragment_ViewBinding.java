/*
 * Binds a Device8618WaterRecordFragment to its refresh layout and record list, found in source by
 * the 8621 water-record ids, and releases them again in unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8618WaterRecordFragment_ViewBinding implements Unbinder {

	private Device8618WaterRecordFragment fragment;

	/**
	 * Throws IllegalStateException naming the field when either id is absent from source or
	 * resolves to another view class.
	 */
	@UiThread
	public Device8618WaterRecordFragment_ViewBinding(Device8618WaterRecordFragment fragment, View source) {
		this.fragment = fragment;
		fragment.mSrl8621WiFiWaterRecord = Utils.findRequiredViewAsType(source, R.id.srl_8621_wifi_water_record, "field 'mSrl8621WiFiWaterRecord'", SmartRefreshLayout.class);
		fragment.mRv8621WiFiWaterRecord = Utils.findRequiredViewAsType(source, R.id.rv_8621_wifi_water_record, "field 'mRv8621WiFiWaterRecord'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Device8618WaterRecordFragment target = fragment;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing this reference makes any later unbind call throw rather than repeat.
		fragment = null;

		target.mSrl8621WiFiWaterRecord = null;
		target.mRv8621WiFiWaterRecord = null;
	}
}

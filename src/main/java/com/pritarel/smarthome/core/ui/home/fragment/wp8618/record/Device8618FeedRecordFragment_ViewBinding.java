/*
 * Binds a Device8618FeedRecordFragment to a refresh layout and a list inside source, and unbind
 * releases both. The lookups use the srl_8601 and rv_8601 ids.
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

public class Device8618FeedRecordFragment_ViewBinding implements Unbinder {

	private Device8618FeedRecordFragment fragment;

	/**
	 * Both views are required: a missing id, or a view of another class, makes the lookup throw
	 * IllegalStateException.
	 */
	@UiThread
	public Device8618FeedRecordFragment_ViewBinding(Device8618FeedRecordFragment fragment, View source) {
		this.fragment = fragment;
		fragment.mSrl8618WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_8601_wifi_work_record, "field 'mSrl8618WiFiWorkRecord'", SmartRefreshLayout.class);
		fragment.mRv8618WiFiWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_8601_wifi_work_record, "field 'mRv8618WiFiWorkRecord'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Device8618FeedRecordFragment target = fragment;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared first, so a second unbind call fails the null check above.
		fragment = null;

		target.mSrl8618WiFiWorkRecord = null;
		target.mRv8618WiFiWorkRecord = null;
	}
}

/*
 * Binds a Device8622SetAppointFragment to nine views: its back icon, save label, three row
 * containers with their text labels, and a delete label. Unbind clears them again. The constructor
 * reads all nine from source by id; unbind may run only once and throws on a repeat.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8622SetAppointFragment_ViewBinding implements Unbinder {

	private Device8622SetAppointFragment fragment;

	/**
	 * Every lookup is required and throws IllegalStateException naming the field when source lacks
	 * the id.
	 */
	@UiThread
	public Device8622SetAppointFragment_ViewBinding(Device8622SetAppointFragment fragment, View source) {
		this.fragment = fragment;
		fragment.mIv8621TimingBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_timing_back, "field 'mIv8621TimingBack'", ImageView.class);
		fragment.mTv8621TimingSave = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_save, "field 'mTv8621TimingSave'", TextView.class);
		// Row containers are fetched with findRequiredView, which returns a plain View with no
		// class check, unlike the typed lookups around it.
		fragment.mRl8621TimingOpenTime = Utils.findRequiredView(source, R.id.rl_8621_timing_open_time, "field 'mRl8621TimingOpenTime'");
		fragment.mTv8621TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_open_time, "field 'mTv8621TimingOpenTime'", TextView.class);
		fragment.mRl8621TimingFeedFreq = Utils.findRequiredView(source, R.id.rl_8621_timing_feed_freq, "field 'mRl8621TimingFeedFreq'");
		fragment.mTv8621TimingFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_feed_freq, "field 'mTv8621TimingFeedFreq'", TextView.class);
		fragment.mRl8621TimingWeek = Utils.findRequiredView(source, R.id.rl_8621_timing_week, "field 'mRl8621TimingWeek'");
		fragment.mTv8621TimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_week, "field 'mTv8621TimingWeek'", TextView.class);
		fragment.mTv8621TimingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_timing_delete, "field 'mTv8621TimingDelete'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// A null target means unbind already ran, so the call throws.
		Device8622SetAppointFragment target = fragment;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		fragment = null;

		// All nine fields, rows included, are nulled so the fragment keeps none of these views.
		target.mIv8621TimingBack = null;
		target.mTv8621TimingSave = null;
		target.mRl8621TimingOpenTime = null;
		target.mTv8621TimingOpenTime = null;
		target.mRl8621TimingFeedFreq = null;
		target.mTv8621TimingFeedFreq = null;
		target.mRl8621TimingWeek = null;
		target.mTv8621TimingWeek = null;
		target.mTv8621TimingDelete = null;
	}
}

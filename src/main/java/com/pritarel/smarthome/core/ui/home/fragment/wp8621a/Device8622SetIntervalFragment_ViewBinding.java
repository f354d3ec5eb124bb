/*
 * Binds a Device8622SetIntervalFragment to a SwitchButton and to three text views whose ids end in
 * time, fre and duration, all found in source by id. Unbind releases them again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8622SetIntervalFragment_ViewBinding implements Unbinder {

	private Device8622SetIntervalFragment fragment;

	/**
	 * The switch must be an instance of the project's SwitchButton class. Any missing id or wrong
	 * class throws IllegalStateException naming the field.
	 */
	@UiThread
	public Device8622SetIntervalFragment_ViewBinding(Device8622SetIntervalFragment fragment, View source) {
		this.fragment = fragment;
		fragment.sb8621WifiSettingsInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621WifiSettingsInterval'", SwitchButton.class);
		fragment.tv8621WifiSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'tv8621WifiSettingsIntervalTime'", TextView.class);
		fragment.tv8621WifiSettingsIntervalFre = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'tv8621WifiSettingsIntervalFre'", TextView.class);
		fragment.tv8621WifiSettingsIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'tv8621WifiSettingsIntervalDuration'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Device8622SetIntervalFragment target = fragment;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields, so a second unbind call fails at the null check.
		fragment = null;

		// Nulling all four views leaves the fragment without references into this layout.
		target.sb8621WifiSettingsInterval = null;
		target.tv8621WifiSettingsIntervalTime = null;
		target.tv8621WifiSettingsIntervalFre = null;
		target.tv8621WifiSettingsIntervalDuration = null;
	}
}

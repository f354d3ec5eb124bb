/*
 * Binds six views of an inflated layout into a Device3516SetAppointFragment and clears them in
 * unbind. There is one ImageView; the other five are TextViews. The constructor runs once on the
 * inflated root; unbind runs once afterwards and throws if repeated.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3516SetAppointFragment_ViewBinding implements Unbinder {
    private Device3516SetAppointFragment fragment;

    /**
     * Main-thread only. Each lookup throws IllegalStateException with the quoted field text when
     * its id is absent from source or is not the requested class.
     */
    @UiThread
    public Device3516SetAppointFragment_ViewBinding(Device3516SetAppointFragment target, View source) {
        this.fragment = target;

        target.mIv3516WiFiTimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_3516_wifi_timing_setting_back, "field 'mIv3516WiFiTimingSettingBack'", ImageView.class);
        target.mTv3516WiFiTimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_timing_setting_save, "field 'mTv3516WiFiTimingSettingSave'", TextView.class);
        target.mTv3516TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_time_settings_open_time, "field 'mTv3516TimingOpenTime'", TextView.class);
        // The field mTv3516TimingCloseTime is filled from the start_length id; layout changes must
        // keep that id.
        target.mTv3516TimingCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_timing_settings_start_length, "field 'mTv3516TimingCloseTime'", TextView.class);
        target.mTv3516WiFiTimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_timing_settings_week, "field 'mTv3516WiFiTimingSettingWeek'", TextView.class);
        target.mTv3516WiFiTimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_time_settings_delete, "field 'mTv3516WiFiTimingSettingDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3516SetAppointFragment target = fragment;
        // Rejects a second unbind, since the first one nulled fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        // After unbind, all six fields read null in the fragment.
        target.mIv3516WiFiTimingSettingBack = null;
        target.mTv3516WiFiTimingSettingSave = null;
        target.mTv3516TimingOpenTime = null;
        target.mTv3516TimingCloseTime = null;
        target.mTv3516WiFiTimingSettingWeek = null;
        target.mTv3516WiFiTimingSettingDelete = null;
    }
}

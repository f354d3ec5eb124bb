/*
 * Binds a Device8608SetAppointFragment's back icon, save text, time, week and delete text views
 * from the layout root given to the constructor. The same fields are cleared in unbind. The
 * constructor needs the UI thread and a source containing every listed id. Because of @CallSuper,
 * any override of unbind must call this one so the fields are still released.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8608SetAppointFragment_ViewBinding implements Unbinder {
    private Device8608SetAppointFragment target;

    @UiThread
    public Device8608SetAppointFragment_ViewBinding(Device8608SetAppointFragment target, View source) {
        this.target = target;

        // All six lookups are required. The first id that is absent, or not an ImageView or
        // TextView as stated, throws IllegalStateException, and the fragment is left partly bound.
        target.mIv8608WiFiTimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_8608_wifi_timing_setting_back, "field 'mIv8608WiFiTimingSettingBack'", ImageView.class);
        target.mTv8608WiFiTimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_timing_setting_save, "field 'mTv8608WiFiTimingSettingSave'", TextView.class);
        target.mTv8608TimingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_time_settings_open_time, "field 'mTv8608TimingOpenTime'", TextView.class);
        target.mTv8608TimingCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_timing_settings_start_length, "field 'mTv8608TimingCloseTime'", TextView.class);
        target.mTv8608WiFiTimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_timing_settings_week, "field 'mTv8608WiFiTimingSettingWeek'", TextView.class);
        target.mTv8608WiFiTimingSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_time_settings_delete, "field 'mTv8608WiFiTimingSettingDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, because the target is nulled on the first call.
        Device8608SetAppointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed views be collected even if the fragment object is
        // kept.
        target.mIv8608WiFiTimingSettingBack = null;
        target.mTv8608WiFiTimingSettingSave = null;
        target.mTv8608TimingOpenTime = null;
        target.mTv8608TimingCloseTime = null;
        target.mTv8608WiFiTimingSettingWeek = null;
        target.mTv8608WiFiTimingSettingDelete = null;
    }
}

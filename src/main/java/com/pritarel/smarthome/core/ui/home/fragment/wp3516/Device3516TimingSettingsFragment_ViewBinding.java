/*
 * Binds the views of a Device3516TimingSettingsFragment layout to that fragment's fields, and
 * clears them again. The constructor finds thirteen views by resource ID in the given root view
 * and writes each into a field of the fragment. unbind later sets those same fields and the stored
 * fragment reference to null. The binding expects the layout to be inflated before it is built,
 * and unbind to be called at most once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3516TimingSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Target fragment; kept until unbind, where setting it to null marks the binding as cleared.
     */
    private Device3516TimingSettingsFragment timingSettingsFragment;

    /**
     * Must run on the UI thread with source already inflated. A missing ID, or a view of the wrong
     * class for a typed lookup, throws at once with the quoted field description in the message.
     */
    @UiThread
    public Device3516TimingSettingsFragment_ViewBinding(Device3516TimingSettingsFragment timingSettingsFragment, View source) {
        this.timingSettingsFragment = timingSettingsFragment;

        timingSettingsFragment.mIv8606WiFiSettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_8606_setting_back, "field 'mIv8606WiFiSettingsBack'", ImageView.class);
        // The typed lookup requires this view to be an androidx CardView, so swapping it for
        // another container in the layout breaks binding.
        timingSettingsFragment.mCv8608WiFiSettings = Utils.findRequiredViewAsType(source, R.id.cv_8608_wifi_settings_device_name, "field 'mCv8608WiFiSettings'", CardView.class);
        timingSettingsFragment.mTv8608WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_device_name, "field 'mTv8608WiFiSettingsDeviceName'", TextView.class);
        timingSettingsFragment.mLl8608LocationManager = Utils.findRequiredView(source, R.id.ll_8608_location_manager, "field 'mLl8608LocationManager'");
        // This ID is also looked up by the other settings bindings in this package. Each search is
        // limited to its own source view, so the ID only has to resolve within this layout.
        timingSettingsFragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        timingSettingsFragment.mCv8608WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8608_wifi_settings_info, "field 'mCv8608WiFiSettingsInfo'");
        timingSettingsFragment.mTv8608WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_delete, "field 'mTv8608WiFiSettingsDelete'", TextView.class);
        timingSettingsFragment.mTv8608TimingSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings, "field 'mTv8608TimingSettingsTitle'", TextView.class);
        timingSettingsFragment.mLl8608WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8608_wifi_setting_reverse, "field 'mLl8608WiFiSettingReverse'");
        timingSettingsFragment.mTv8608WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_reverse_count, "field 'mTv8608WiFiSettingReverseCount'", TextView.class);
        timingSettingsFragment.mTv8608WiFiSettingsSingleTimes = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_single_times, "field 'mTv8608WiFiSettingsSingleTimes'", TextView.class);
        // SwitchButton is the app's own widget; the cast check fails if a different class sits
        // under this ID.
        timingSettingsFragment.mSb8608WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8608_wifi_total_setting_timing, "field 'mSb8608WiFiTotalTiming'", SwitchButton.class);
        timingSettingsFragment.mLl8608WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.ll_8608_wifi_settings_single_times, "field 'mLl8608WiFiSettingsSingleTimes'");
    }

    /**
     * Takes the fragment into a local and clears the field first, so a second call throws instead
     * of repeating the work.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device3516TimingSettingsFragment timingSettingsFragment = this.timingSettingsFragment;
        if (timingSettingsFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.timingSettingsFragment = null;

        // Clears each of the thirteen fields set in the constructor, in the same order, so the
        // fragment no longer refers to these views after unbind.
        timingSettingsFragment.mIv8606WiFiSettingsBack = null;
        timingSettingsFragment.mCv8608WiFiSettings = null;
        timingSettingsFragment.mTv8608WiFiSettingsDeviceName = null;
        timingSettingsFragment.mLl8608LocationManager = null;
        timingSettingsFragment.mLlSettingsDeviceShared = null;
        timingSettingsFragment.mCv8608WiFiSettingsInfo = null;
        timingSettingsFragment.mTv8608WiFiSettingsDelete = null;
        timingSettingsFragment.mTv8608TimingSettingsTitle = null;
        timingSettingsFragment.mLl8608WiFiSettingReverse = null;
        timingSettingsFragment.mTv8608WiFiSettingReverseCount = null;
        timingSettingsFragment.mTv8608WiFiSettingsSingleTimes = null;
        timingSettingsFragment.mSb8608WiFiTotalTiming = null;
        timingSettingsFragment.mLl8608WiFiSettingsSingleTimes = null;
    }
}

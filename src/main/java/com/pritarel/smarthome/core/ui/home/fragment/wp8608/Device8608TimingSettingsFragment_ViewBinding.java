/*
 * Binds the fourteen views of a Device8608TimingSettingsFragment, from the name card and location
 * rows to the reverse count, single-times controls and two SwitchButtons. The constructor finds
 * each under source, checks its type and stores it in a package-visible fragment field. The
 * fragment reads and changes the views through these fields. The object holds the fragment until
 * unbind, which must be called at most once and clears every field again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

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

public class Device8608TimingSettingsFragment_ViewBinding implements Unbinder {
    private Device8608TimingSettingsFragment target;

    @UiThread
    public Device8608TimingSettingsFragment_ViewBinding(Device8608TimingSettingsFragment target, View source) {
        // Only this reference is kept, and source is not stored, so unbind clears the fragment's
        // fields and nothing else.
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is missing under source.
        // The field name in the string argument shows which one failed.
        target.mIv8606WiFiSettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_8606_setting_back, "field 'mIv8606WiFiSettingsBack'", ImageView.class);
        // A CardView cast requires the layout view with this id to be a CardView or a subclass of
        // it.
        target.mCv8608WiFiSettings = Utils.findRequiredViewAsType(source, R.id.cv_8608_wifi_settings_device_name, "field 'mCv8608WiFiSettings'", CardView.class);
        target.mTv8608WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_device_name, "field 'mTv8608WiFiSettingsDeviceName'", TextView.class);
        // Plain View lookups accept any view type, and the matching fragment fields must be
        // declared as View.
        target.mLl8608LocationManager = Utils.findRequiredView(source, R.id.ll_8608_location_manager, "field 'mLl8608LocationManager'");
        target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        target.mCv8608WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8608_wifi_settings_info, "field 'mCv8608WiFiSettingsInfo'");
        target.mTv8608WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_delete, "field 'mTv8608WiFiSettingsDelete'", TextView.class);
        target.mTv8608TimingSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings, "field 'mTv8608TimingSettingsTitle'", TextView.class);
        target.mLl8608WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8608_wifi_setting_reverse, "field 'mLl8608WiFiSettingReverse'");
        target.mTv8608WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_reverse_count, "field 'mTv8608WiFiSettingReverseCount'", TextView.class);
        target.mTv8608WiFiSettingsSingleTimes = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_single_times, "field 'mTv8608WiFiSettingsSingleTimes'", TextView.class);
        // Both switches are cast to the app's SwitchButton, so the layout must use that class for
        // these ids.
        target.mSwb8608WiFiSingleTimes = Utils.findRequiredViewAsType(source, R.id.swb_8608_wifi_single_times, "field 'mSwb8608WiFiSingleTimes'", SwitchButton.class);
        target.mSb8608WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8608_wifi_total_setting_timing, "field 'mSb8608WiFiTotalTiming'", SwitchButton.class);
        target.mLl8608WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.ll_8608_wifi_settings_single_times, "field 'mLl8608WiFiSettingsSingleTimes'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local before the instance field is nulled, keeping it
        // reachable for the clearing below.
        Device8608TimingSettingsFragment target = this.target;
        // A second unbind reaches this throw because this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The cleared fields mirror the fourteen bound ones. Missing one here would keep a dead
        // view reachable through the fragment.
        target.mIv8606WiFiSettingsBack = null;
        target.mCv8608WiFiSettings = null;
        target.mTv8608WiFiSettingsDeviceName = null;
        target.mLl8608LocationManager = null;
        target.mLlSettingsDeviceShared = null;
        target.mCv8608WiFiSettingsInfo = null;
        target.mTv8608WiFiSettingsDelete = null;
        target.mTv8608TimingSettingsTitle = null;
        target.mLl8608WiFiSettingReverse = null;
        target.mTv8608WiFiSettingReverseCount = null;
        target.mTv8608WiFiSettingsSingleTimes = null;
        target.mSwb8608WiFiSingleTimes = null;
        target.mSb8608WiFiTotalTiming = null;
        target.mLl8608WiFiSettingsSingleTimes = null;
    }
}

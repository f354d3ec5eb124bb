/*
 * Binds the views of a Device3516SettingsFragment layout to that fragment's fields, and clears
 * them again. The constructor looks up each view by resource ID inside the given root view and
 * stores it straight into a field on the fragment. So the fragment must already exist and its
 * layout must already be inflated. unbind nulls the same fields and the stored fragment reference,
 * so it can succeed only once per binding object. The fragment reference is the only state shared
 * between the two calls.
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
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3516SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private Device3516SettingsFragment settingsFragment;

    /**
     * Runs on the UI thread once source holds the inflated layout. Each lookup throws if its ID is
     * missing from source, and the quoted field description ends up in the error message. The
     * typed lookups also throw if the view found is not of the given class. A layout edit that
     * removes or retypes one of these views therefore fails here, when the screen is bound, rather
     * than later when the field is used.
     */
    @UiThread
    public Device3516SettingsFragment_ViewBinding(Device3516SettingsFragment settingsFragment, View source) {
        this.settingsFragment = settingsFragment;

        settingsFragment.mTv3516WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_settings_device_name, "field 'mTv3516WiFiSettingsDeviceName'", TextView.class);
        // findRequiredView returns a plain View with no cast, so a field filled this way must be
        // declared as View or a supertype of it in the fragment.
        settingsFragment.mCv3516WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_3516_wifi_settings_info, "field 'mCv3516WiFiSettingsInfo'");
        // The class argument, not the field name, decides the type check: this view must be an
        // ImageView.
        settingsFragment.mTv3516PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_3516_setting_back, "field 'mTv3516PumpBack'", ImageView.class);
        settingsFragment.mTv3516WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_settings_delete, "field 'mTv3516WiFiSettingsDelete'", TextView.class);
        settingsFragment.mLl3516LocationManager = Utils.findRequiredView(source, R.id.ll_3516_location_manager, "field 'mLl3516LocationManager'");
        settingsFragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        settingsFragment.mLlSettingsSingleStart = Utils.findRequiredView(source, R.id.cv_3516_single_start, "field 'mLlSettingsSingleStart'");
        settingsFragment.mLlSettingsReverse = Utils.findRequiredView(source, R.id.cv_3516_wifi_settings_reverse, "field 'mLlSettingsReverse'");
        settingsFragment.mTv3516TimingSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_settings, "field 'mTv3516TimingSettingsTitle'", TextView.class);
        settingsFragment.mLl3516WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_3516_wifi_setting_reverse, "field 'mLl3516WiFiSettingReverse'");
        settingsFragment.mTv3516WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_settings_reverse_count, "field 'mTv3516WiFiSettingReverseCount'", TextView.class);
        settingsFragment.mTv3516WiFiSettingsSingleTimes = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_settings_single_times, "field 'mTv3516WiFiSettingsSingleTimes'", TextView.class);
        settingsFragment.mTv3516WiFiSettingsAirDiff = Utils.findRequiredViewAsType(source, R.id.tv_3516_wifi_settings_air_diff, "field 'mTv3516WiFiSettingsAirDiff'", TextView.class);
        // SwitchButton is the app's own view class; the lookup fails if the layout puts a
        // different widget under this ID.
        settingsFragment.mSb3516WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_3516_wifi_total_setting_timing, "field 'mSb3516WiFiTotalTiming'", SwitchButton.class);
        settingsFragment.mLl3516WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.ll_3516_wifi_settings_single_times, "field 'mLl3516WiFiSettingsSingleTimes'");
        settingsFragment.mLl3516WiFiSettingsAirDiff = Utils.findRequiredView(source, R.id.ll_3516_wifi_settings_air_diff, "field 'mLl3516WiFiSettingsAirDiff'");
    }

    /**
     * Copies the fragment to a local and nulls the field before clearing anything. A repeated call
     * then sees null and throws, instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device3516SettingsFragment settingsFragment = this.settingsFragment;
        if (settingsFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.settingsFragment = null;

        // Clears the same sixteen fields the constructor set, so the fragment stops holding those
        // views. A field added to the constructor must also be added here, or it keeps pointing at
        // the old view after unbind.
        settingsFragment.mTv3516WiFiSettingsDeviceName = null;
        settingsFragment.mCv3516WiFiSettingsInfo = null;
        settingsFragment.mTv3516PumpBack = null;
        settingsFragment.mTv3516WiFiSettingsDelete = null;
        settingsFragment.mLl3516LocationManager = null;
        settingsFragment.mLlSettingsDeviceShared = null;
        settingsFragment.mLlSettingsSingleStart = null;
        settingsFragment.mLlSettingsReverse = null;
        settingsFragment.mTv3516TimingSettingsTitle = null;
        settingsFragment.mLl3516WiFiSettingReverse = null;
        settingsFragment.mTv3516WiFiSettingReverseCount = null;
        settingsFragment.mTv3516WiFiSettingsSingleTimes = null;
        settingsFragment.mTv3516WiFiSettingsAirDiff = null;
        settingsFragment.mSb3516WiFiTotalTiming = null;
        settingsFragment.mLl3516WiFiSettingsSingleTimes = null;
        settingsFragment.mLl3516WiFiSettingsAirDiff = null;
    }
}

/*
 * Binds the fragment_device_3911_wifi_setting layout, the largest set here with thirteen views:
 * five kept as plain View, two RadioButtons, two SwitchButtons and four TextViews. inflate builds
 * the tree and passes its root to bind, which looks up each id in turn beneath that root. Only
 * when every one of the thirteen lookups succeeds is the instance built, so every public field is
 * set on any binding a caller holds. A missing id stops bind with a NullPointerException naming
 * that id. getRoot returns the root cast to LinearLayout.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_3911_wifi_setting. None of the fields is null once bind returns.
 */
public final class FragmentDevice3911WifiSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view type carrying this id satisfies the lookup; callers that
     * need a specific subtype must cast it themselves.
     */
    @NonNull
    public final View cv3911WifiSettingsInfo;

    @NonNull
    public final View cv3911WifiSettingsReverse;

    /**
     * Also typed as View, which means the lookup cannot fail on type, only on a missing id.
     */
    @NonNull
    public final View ll3911LocationManager;

    @NonNull
    public final View ll3911WifiSettingsSingleTimes;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * The two RadioButtons are bound separately; nothing in this class ties them to each other.
     */
    @NonNull
    public final RadioButton rb3911WifiSettingsAutoMode;

    @NonNull
    public final RadioButton rb3911WifiSettingsManualMode;

    /**
     * SwitchButton is the app's own view class; the lookup throws ClassCastException if the view
     * with this id is another type.
     */
    @NonNull
    public final SwitchButton swb3911WifiOpenShutDown;

    @NonNull
    public final SwitchButton swb3911WifiTotalSettingTiming;

    @NonNull
    public final TextView tv3911WifiSettingsDeleteDevice;

    @NonNull
    public final TextView tv3911WifiSettingsDeviceName;

    @NonNull
    public final TextView tv3911WifiSettingsSingleTimes;

    @NonNull
    public final TextView tv3911WifiTimingSettingsWorkNum;

    private FragmentDevice3911WifiSettingBinding(@NonNull LinearLayout rootView,
            @NonNull View cv3911WifiSettingsInfo,
            @NonNull View cv3911WifiSettingsReverse,
            @NonNull View ll3911LocationManager,
            @NonNull View ll3911WifiSettingsSingleTimes,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioButton rb3911WifiSettingsAutoMode,
            @NonNull RadioButton rb3911WifiSettingsManualMode,
            @NonNull SwitchButton swb3911WifiOpenShutDown,
            @NonNull SwitchButton swb3911WifiTotalSettingTiming,
            @NonNull TextView tv3911WifiSettingsDeleteDevice,
            @NonNull TextView tv3911WifiSettingsDeviceName,
            @NonNull TextView tv3911WifiSettingsSingleTimes,
            @NonNull TextView tv3911WifiTimingSettingsWorkNum) {
        this.rootView = rootView;
        this.cv3911WifiSettingsInfo = cv3911WifiSettingsInfo;
        this.cv3911WifiSettingsReverse = cv3911WifiSettingsReverse;
        this.ll3911LocationManager = ll3911LocationManager;
        this.ll3911WifiSettingsSingleTimes = ll3911WifiSettingsSingleTimes;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb3911WifiSettingsAutoMode = rb3911WifiSettingsAutoMode;
        this.rb3911WifiSettingsManualMode = rb3911WifiSettingsManualMode;
        this.swb3911WifiOpenShutDown = swb3911WifiOpenShutDown;
        this.swb3911WifiTotalSettingTiming = swb3911WifiTotalSettingTiming;
        this.tv3911WifiSettingsDeleteDevice = tv3911WifiSettingsDeleteDevice;
        this.tv3911WifiSettingsDeviceName = tv3911WifiSettingsDeviceName;
        this.tv3911WifiSettingsSingleTimes = tv3911WifiSettingsSingleTimes;
        this.tv3911WifiTimingSettingsWorkNum = tv3911WifiTimingSettingsWorkNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3911WifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3911WifiSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the inflated root, which bind needs to cast to
        // LinearLayout; with true it would return parent.
        View root = inflater.inflate(R.layout.fragment_device_3911_wifi_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3911WifiSettingBinding bind(@NonNull View rootView) {
        int id;
        // Thirteen lookups run in declaration order, and each null result breaks to the throw
        // below with id holding the id that failed; the ids after it are never tried.
        missingId: {
            id = R.id.cv_3911_wifi_settings_info;
            // findChildViewById searches the root's descendants, so the root's own id is never
            // matched here.
            View cv3911WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv3911WifiSettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_3911_wifi_settings_reverse;
            View cv3911WifiSettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cv3911WifiSettingsReverse == null) {
                break missingId;
            }

            id = R.id.ll_3911_location_manager;
            View ll3911LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll3911LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_3911_wifi_settings_single_times;
            View ll3911WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
            if (ll3911WifiSettingsSingleTimes == null) {
                break missingId;
            }

            // The same id appears in the 3615 settings binding, where it is typed as LinearLayout;
            // here any view type is accepted.
            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            // For the typed lookups from here on, a view found with the wrong type throws
            // ClassCastException at the assignment instead of breaking out.
            id = R.id.rb_3911_wifi_settings_auto_mode;
            RadioButton rb3911WifiSettingsAutoMode = ViewBindings.findChildViewById(rootView, id);
            if (rb3911WifiSettingsAutoMode == null) {
                break missingId;
            }

            id = R.id.rb_3911_wifi_settings_manual_mode;
            RadioButton rb3911WifiSettingsManualMode = ViewBindings.findChildViewById(rootView, id);
            if (rb3911WifiSettingsManualMode == null) {
                break missingId;
            }

            id = R.id.swb_3911_wifi_open_shut_down;
            SwitchButton swb3911WifiOpenShutDown = ViewBindings.findChildViewById(rootView, id);
            if (swb3911WifiOpenShutDown == null) {
                break missingId;
            }

            id = R.id.swb_3911_wifi_total_setting_timing;
            SwitchButton swb3911WifiTotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb3911WifiTotalSettingTiming == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_settings_delete_device;
            TextView tv3911WifiSettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiSettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_settings_device_name;
            TextView tv3911WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_settings_single_times;
            TextView tv3911WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiSettingsSingleTimes == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_timing_settings_work_num;
            TextView tv3911WifiTimingSettingsWorkNum = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiTimingSettingsWorkNum == null) {
                break missingId;
            }

            // Reached only when all thirteen views were found; the root is cast last, so a
            // non-LinearLayout root fails here even with every child present.
            return new FragmentDevice3911WifiSettingBinding((LinearLayout) rootView, cv3911WifiSettingsInfo, cv3911WifiSettingsReverse, ll3911LocationManager, ll3911WifiSettingsSingleTimes, llSettingsDeviceShared, rb3911WifiSettingsAutoMode, rb3911WifiSettingsManualMode, swb3911WifiOpenShutDown, swb3911WifiTotalSettingTiming, tv3911WifiSettingsDeleteDevice, tv3911WifiSettingsDeviceName, tv3911WifiSettingsSingleTimes, tv3911WifiTimingSettingsWorkNum);
        }
        // Example: if the first twelve views resolve but tv_3911_wifi_timing_settings_work_num
        // does not, id holds that last id and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

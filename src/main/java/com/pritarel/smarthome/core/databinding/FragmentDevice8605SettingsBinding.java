/*
 * Gives typed access to the sixteen child views of the fragment_device_8605_settings layout, whose
 * root is a LinearLayout. The inflate overloads create the view and hand it to bind. bind resolves
 * every ID in a fixed order and stops at the first one it cannot find, so an instance exists only
 * when all sixteen views are present. Several fields are typed as plain View, while two use the
 * app's own SwitchButton class, so the cast on each lookup also checks the widget class declared
 * in the layout.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8605_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8605SettingsBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts the view it receives to that class before calling
     * the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so any widget class in the layout passes the cast, and callers get
     * only View methods without casting it themselves.
     */
    @NonNull
    public final View cv8605WifiSettingsInfo;

    @NonNull
    public final View ll8605LocationManager;

    @NonNull
    public final View ll8605WifiSettingReverse;

    @NonNull
    public final View ll8605WifiSettingsSingleTimes;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * The lookup assigns into a SwitchButton variable, so the layout must declare that class or a
     * subclass for this ID, or bind throws ClassCastException.
     */
    @NonNull
    public final SwitchButton swb8605WifiSingleTimes;

    @NonNull
    public final SwitchButton swb8605WifiTotalSettingTiming;

    @NonNull
    public final TextView tv8605WifiSettingsDelete;

    @NonNull
    public final TextView tv8605WifiSettingsDeviceName;

    @NonNull
    public final TextView tv8605WifiSettingsReverseCount;

    @NonNull
    public final TextView tv8605WifiSettingsSingleTimes;

    @NonNull
    public final View cv8605SingleStart;

    @NonNull
    public final View cv8605WifiSettingsDeviceName;

    @NonNull
    public final View cv8605WifiSettingsReverse;

    /**
     * The name is used as it stands; it is bound to R.id.iv_8606_setting_back from this layout.
     */
    @NonNull
    public final ImageView iv8606SettingBack;

    @NonNull
    public final TextView tv8605WifiSettings;

    /**
     * Eight parameters share the type View and five share TextView, so two same-typed arguments
     * passed in swapped order would still compile. The argument order in bind must match this list
     * exactly.
     */
    private FragmentDevice8605SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8605WifiSettingsInfo,
            @NonNull View ll8605LocationManager,
            @NonNull View ll8605WifiSettingReverse,
            @NonNull View ll8605WifiSettingsSingleTimes,
            @NonNull View llSettingsDeviceShared,
            @NonNull SwitchButton swb8605WifiSingleTimes,
            @NonNull SwitchButton swb8605WifiTotalSettingTiming,
            @NonNull TextView tv8605WifiSettingsDelete,
            @NonNull TextView tv8605WifiSettingsDeviceName,
            @NonNull TextView tv8605WifiSettingsReverseCount,
            @NonNull TextView tv8605WifiSettingsSingleTimes,
            @NonNull View cv8605SingleStart,
            @NonNull View cv8605WifiSettingsDeviceName,
            @NonNull View cv8605WifiSettingsReverse,
            @NonNull ImageView iv8606SettingBack,
            @NonNull TextView tv8605WifiSettings) {
        this.rootView = rootView;
        this.cv8605WifiSettingsInfo = cv8605WifiSettingsInfo;
        this.ll8605LocationManager = ll8605LocationManager;
        this.ll8605WifiSettingReverse = ll8605WifiSettingReverse;
        this.ll8605WifiSettingsSingleTimes = ll8605WifiSettingsSingleTimes;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.swb8605WifiSingleTimes = swb8605WifiSingleTimes;
        this.swb8605WifiTotalSettingTiming = swb8605WifiTotalSettingTiming;
        this.tv8605WifiSettingsDelete = tv8605WifiSettingsDelete;
        this.tv8605WifiSettingsDeviceName = tv8605WifiSettingsDeviceName;
        this.tv8605WifiSettingsReverseCount = tv8605WifiSettingsReverseCount;
        this.tv8605WifiSettingsSingleTimes = tv8605WifiSettingsSingleTimes;
        this.cv8605SingleStart = cv8605SingleStart;
        this.cv8605WifiSettingsDeviceName = cv8605WifiSettingsDeviceName;
        this.cv8605WifiSettingsReverse = cv8605WifiSettingsReverse;
        this.iv8606SettingBack = iv8606SettingBack;
        this.tv8605WifiSettings = tv8605WifiSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8605SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8605SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can produce matching layout params; false
        // stops it from attaching, and attachment happens below when requested. If attachToParent
        // is true, parent must not be null, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_device_8605_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after any addView, so a failing bind leaves the view already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8605SettingsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so its value at the throw is the ID that failed.
        int id;
        // Each null result jumps past the constructor call to the code after this block. Only the
        // first missing ID in this order is reported: if both ll_settings_device_shared and
        // cv_8605_single_start are absent, the message names ll_settings_device_shared, because
        // its check comes first.
        missingId: {
            id = R.id.cv_8605_wifi_settings_info;
            // findChildViewById searches only the views below rootView and returns null when no
            // view there has this ID.
            View cv8605WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8605WifiSettingsInfo == null) {
                break missingId;
            }

            id = R.id.ll_8605_location_manager;
            View ll8605LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll8605LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_8605_wifi_setting_reverse;
            View ll8605WifiSettingReverse = ViewBindings.findChildViewById(rootView, id);
            if (ll8605WifiSettingReverse == null) {
                break missingId;
            }

            id = R.id.ll_8605_wifi_settings_single_times;
            View ll8605WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
            if (ll8605WifiSettingsSingleTimes == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.swb_8605_wifi_single_times;
            // The result is cast to SwitchButton when it is assigned, so a view of another class
            // with this ID throws ClassCastException rather than reaching the missing-ID message.
            SwitchButton swb8605WifiSingleTimes = ViewBindings.findChildViewById(rootView, id);
            if (swb8605WifiSingleTimes == null) {
                break missingId;
            }

            id = R.id.swb_8605_wifi_total_setting_timing;
            SwitchButton swb8605WifiTotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8605WifiTotalSettingTiming == null) {
                break missingId;
            }

            id = R.id.tv_8605_wifi_settings_delete;
            TextView tv8605WifiSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8605WifiSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8605_wifi_settings_device_name;
            TextView tv8605WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv8605WifiSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_8605_wifi_settings_reverse_count;
            TextView tv8605WifiSettingsReverseCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8605WifiSettingsReverseCount == null) {
                break missingId;
            }

            id = R.id.tv_8605_wifi_settings_single_times;
            TextView tv8605WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
            if (tv8605WifiSettingsSingleTimes == null) {
                break missingId;
            }

            id = R.id.cv_8605_single_start;
            View cv8605SingleStart = ViewBindings.findChildViewById(rootView, id);
            if (cv8605SingleStart == null) {
                break missingId;
            }

            id = R.id.cv_8605_wifi_settings_device_name;
            View cv8605WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv8605WifiSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_8605_wifi_settings_reverse;
            View cv8605WifiSettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cv8605WifiSettingsReverse == null) {
                break missingId;
            }

            id = R.id.iv_8606_setting_back;
            ImageView iv8606SettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8606SettingBack == null) {
                break missingId;
            }

            id = R.id.tv_8605_wifi_settings;
            TextView tv8605WifiSettings = ViewBindings.findChildViewById(rootView, id);
            if (tv8605WifiSettings == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null views, which is what makes
            // the NonNull annotations on the fields hold.
            return new FragmentDevice8605SettingsBinding((LinearLayout) rootView, cv8605WifiSettingsInfo, ll8605LocationManager, ll8605WifiSettingReverse, ll8605WifiSettingsSingleTimes, llSettingsDeviceShared, swb8605WifiSingleTimes, swb8605WifiTotalSettingTiming, tv8605WifiSettingsDelete, tv8605WifiSettingsDeviceName, tv8605WifiSettingsReverseCount, tv8605WifiSettingsSingleTimes, cv8605SingleStart, cv8605WifiSettingsDeviceName, cv8605WifiSettingsReverse, iv8606SettingBack, tv8605WifiSettings);
        }
        // getResourceName gives the ID's full package:type/entry name, so the message names the
        // layout ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the fragment_device_8615_settings layout into twenty-three public final
 * fields plus a private root. Callers either inflate the layout through one of the inflate
 * overloads, both of which finish in bind, or pass an existing root to bind directly. bind looks
 * each ID up in a fixed order and gives up on the first miss, reporting it by resource name in a
 * NullPointerException. The view types it asks for, CardView, RadioGroup, RadioButton, the
 * project's SwitchButton, TextView, ImageView or plain View, must match the layout, or the typed
 * assignments throw ClassCastException. An instance is built only once every lookup has succeeded,
 * and its fields never change afterwards.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8615_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8615SettingsBinding implements ViewBinding {
    /**
     * Root of the settings layout; bind casts the given view to LinearLayout, so the layout's
     * outermost element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * CardView from androidx; the layout must declare that class, or a subclass, under this ID for
     * bind to assign it.
     */
    @NonNull
    public final CardView cv8615WifiSettingsDeviceName;

    /**
     * Typed as plain View while the neighbouring cv fields are CardView, so bind accepts any view
     * class under this ID and callers must cast for anything beyond View methods.
     */
    @NonNull
    public final View cv8615WifiSettingsInfo;

    /**
     * Like the other CardView fields, a type mismatch in the layout surfaces as ClassCastException
     * in bind, not as the missing-view error.
     */
    @NonNull
    public final CardView cv8615WifiSettingsReverse;

    /**
     * Its ID carries 8621 rather than 8615, yet bind treats it as required like every other field.
     */
    @NonNull
    public final CardView cv8621WifiSettingsInterval;

    @NonNull
    public final CardView cv8621WifiSettingsTimeMode;

    @NonNull
    public final ImageView iv8615WifiSettingBack;

    /**
     * This and the next three ll fields are typed as plain View, so their layout elements may be
     * any view class.
     */
    @NonNull
    public final View ll8615LocationManager;

    @NonNull
    public final View ll8615WifiSettingReverse;

    @NonNull
    public final View ll8621pChangeWater;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * Typed as RadioGroup despite the rb prefix; bind requires a RadioGroup (or subclass) under
     * this ID.
     */
    @NonNull
    public final RadioGroup rb8621WifiSettingsTimeMode;

    /**
     * This and the next field are RadioButton; bind requires both to be present, looked up by
     * their own IDs.
     */
    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode1;

    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode2;

    /**
     * SwitchButton is the project's own view class, so the layout must use it, or a subclass, for
     * this ID.
     */
    @NonNull
    public final SwitchButton sb8621WifiSettingsInterval;

    /**
     * A second SwitchButton, looked up right after the first in bind's fixed order.
     */
    @NonNull
    public final SwitchButton swb8615WifiTotalSettingTiming;

    /**
     * The TextView fields from here on are looked up in bind in the same order as they are
     * declared.
     */
    @NonNull
    public final TextView tv8615WifiSettings;

    @NonNull
    public final TextView tv8615WifiSettingsDelete;

    @NonNull
    public final TextView tv8615WifiSettingsDeviceName;

    @NonNull
    public final TextView tv8615WifiSettingsReverseCount;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalDuration;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalFre;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalTime;

    /**
     * Last field and last lookup in bind; its presence completes the set the constructor needs.
     */
    @NonNull
    public final TextView tv8621pChangePeriod;

    /**
     * Private, reached only from bind once all twenty-three lookups have returned non-null views;
     * values are stored as given.
     */
    private FragmentDevice8615SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cv8615WifiSettingsDeviceName,
            @NonNull View cv8615WifiSettingsInfo,
            @NonNull CardView cv8615WifiSettingsReverse,
            @NonNull CardView cv8621WifiSettingsInterval,
            @NonNull CardView cv8621WifiSettingsTimeMode,
            @NonNull ImageView iv8615WifiSettingBack,
            @NonNull View ll8615LocationManager,
            @NonNull View ll8615WifiSettingReverse,
            @NonNull View ll8621pChangeWater,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioGroup rb8621WifiSettingsTimeMode,
            @NonNull RadioButton rb8621WifiSettingsTimeMode1,
            @NonNull RadioButton rb8621WifiSettingsTimeMode2,
            @NonNull SwitchButton sb8621WifiSettingsInterval,
            @NonNull SwitchButton swb8615WifiTotalSettingTiming,
            @NonNull TextView tv8615WifiSettings,
            @NonNull TextView tv8615WifiSettingsDelete,
            @NonNull TextView tv8615WifiSettingsDeviceName,
            @NonNull TextView tv8615WifiSettingsReverseCount,
            @NonNull TextView tv8621WifiSettingsIntervalDuration,
            @NonNull TextView tv8621WifiSettingsIntervalFre,
            @NonNull TextView tv8621WifiSettingsIntervalTime,
            @NonNull TextView tv8621pChangePeriod) {
        this.rootView = rootView;
        this.cv8615WifiSettingsDeviceName = cv8615WifiSettingsDeviceName;
        this.cv8615WifiSettingsInfo = cv8615WifiSettingsInfo;
        this.cv8615WifiSettingsReverse = cv8615WifiSettingsReverse;
        this.cv8621WifiSettingsInterval = cv8621WifiSettingsInterval;
        this.cv8621WifiSettingsTimeMode = cv8621WifiSettingsTimeMode;
        this.iv8615WifiSettingBack = iv8615WifiSettingBack;
        this.ll8615LocationManager = ll8615LocationManager;
        this.ll8615WifiSettingReverse = ll8615WifiSettingReverse;
        this.ll8621pChangeWater = ll8621pChangeWater;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb8621WifiSettingsTimeMode = rb8621WifiSettingsTimeMode;
        this.rb8621WifiSettingsTimeMode1 = rb8621WifiSettingsTimeMode1;
        this.rb8621WifiSettingsTimeMode2 = rb8621WifiSettingsTimeMode2;
        this.sb8621WifiSettingsInterval = sb8621WifiSettingsInterval;
        this.swb8615WifiTotalSettingTiming = swb8615WifiTotalSettingTiming;
        this.tv8615WifiSettings = tv8615WifiSettings;
        this.tv8615WifiSettingsDelete = tv8615WifiSettingsDelete;
        this.tv8615WifiSettingsDeviceName = tv8615WifiSettingsDeviceName;
        this.tv8615WifiSettingsReverseCount = tv8615WifiSettingsReverseCount;
        this.tv8621WifiSettingsIntervalDuration = tv8621WifiSettingsIntervalDuration;
        this.tv8621WifiSettingsIntervalFre = tv8621WifiSettingsIntervalFre;
        this.tv8621WifiSettingsIntervalTime = tv8621WifiSettingsIntervalTime;
        this.tv8621pChangePeriod = tv8621pChangePeriod;
    }

    /**
     * Returns the LinearLayout that bind received, as the ViewBinding interface requires; it is
     * the same object for the life of the instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the returned root is detached and has no
     * layout params from a container.
     */
    @NonNull
    public static FragmentDevice8615SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentDevice8615SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; parent only supplies layout params here, and the attach,
        // if wanted, is done by hand below.
        View root = inflater.inflate(R.layout.fragment_device_8615_settings, parent, false);
        // Adds the root to parent before bind runs, so if a view is missing, the root has already
        // been attached when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so all lookups and error reporting live in bind alone.
        return bind(root);
    }

    /**
     * Accepts any root view; it succeeds only if the root is a LinearLayout whose descendants
     * carry every required ID with a matching view class.
     */
    @NonNull
    public static FragmentDevice8615SettingsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        // Any null lookup breaks out of this block; only a full run reaches the return inside.
        missingId: {
            // The order below decides which ID is reported when several are missing: only the
            // first miss in this order is named.
            id = R.id.cv_8615_wifi_settings_device_name;
            // findChildViewById searches the children of rootView, not rootView itself; the result
            // type is taken from the variable, so a view of another class throws
            // ClassCastException here.
            CardView cv8615WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv8615WifiSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_8615_wifi_settings_info;
            // Looked up as plain View, so only the null check applies to this result.
            View cv8615WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8615WifiSettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_8615_wifi_settings_reverse;
            CardView cv8615WifiSettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cv8615WifiSettingsReverse == null) {
                break missingId;
            }

            id = R.id.cv_8621_wifi_settings_interval;
            CardView cv8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.cv_8621_wifi_settings_time_mode;
            CardView cv8621WifiSettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (cv8621WifiSettingsTimeMode == null) {
                break missingId;
            }

            id = R.id.iv_8615_wifi_setting_back;
            ImageView iv8615WifiSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8615WifiSettingBack == null) {
                break missingId;
            }

            id = R.id.ll_8615_location_manager;
            View ll8615LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll8615LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_8615_wifi_setting_reverse;
            View ll8615WifiSettingReverse = ViewBindings.findChildViewById(rootView, id);
            if (ll8615WifiSettingReverse == null) {
                break missingId;
            }

            id = R.id.ll_8621p_change_water;
            View ll8621pChangeWater = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pChangeWater == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            // Assigned to a RadioGroup variable; a different view class under this ID throws
            // ClassCastException here rather than the error below.
            id = R.id.rb_8621_wifi_settings_time_mode;
            RadioGroup rb8621WifiSettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
            if (rb8621WifiSettingsTimeMode == null) {
                break missingId;
            }

            id = R.id.rb_8621_wifi_settings_time_mode1;
            RadioButton rb8621WifiSettingsTimeMode1 = ViewBindings.findChildViewById(rootView, id);
            if (rb8621WifiSettingsTimeMode1 == null) {
                break missingId;
            }

            id = R.id.rb_8621_wifi_settings_time_mode2;
            RadioButton rb8621WifiSettingsTimeMode2 = ViewBindings.findChildViewById(rootView, id);
            if (rb8621WifiSettingsTimeMode2 == null) {
                break missingId;
            }

            id = R.id.sb_8621_wifi_settings_interval;
            // Cast to the project's SwitchButton by the typed assignment; a plain view under this
            // ID fails here with ClassCastException.
            SwitchButton sb8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (sb8621WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.swb_8615_wifi_total_setting_timing;
            SwitchButton swb8615WifiTotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8615WifiTotalSettingTiming == null) {
                break missingId;
            }

            id = R.id.tv_8615_wifi_settings;
            TextView tv8615WifiSettings = ViewBindings.findChildViewById(rootView, id);
            if (tv8615WifiSettings == null) {
                break missingId;
            }

            id = R.id.tv_8615_wifi_settings_delete;
            TextView tv8615WifiSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8615WifiSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8615_wifi_settings_device_name;
            TextView tv8615WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv8615WifiSettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_8615_wifi_settings_reverse_count;
            TextView tv8615WifiSettingsReverseCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8615WifiSettingsReverseCount == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_settings_interval_duration;
            TextView tv8621WifiSettingsIntervalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsIntervalDuration == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_settings_interval_fre;
            TextView tv8621WifiSettingsIntervalFre = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsIntervalFre == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_settings_interval_time;
            TextView tv8621WifiSettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiSettingsIntervalTime == null) {
                break missingId;
            }

            // Final lookup; after it succeeds, every constructor argument is known to be non-null.
            id = R.id.tv_8621p_change_period;
            TextView tv8621pChangePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pChangePeriod == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all lookups succeed and throws
            // ClassCastException for a root of any other type.
            return new FragmentDevice8615SettingsBinding((LinearLayout) rootView, cv8615WifiSettingsDeviceName, cv8615WifiSettingsInfo, cv8615WifiSettingsReverse, cv8621WifiSettingsInterval, cv8621WifiSettingsTimeMode, iv8615WifiSettingBack, ll8615LocationManager, ll8615WifiSettingReverse, ll8621pChangeWater, llSettingsDeviceShared, rb8621WifiSettingsTimeMode, rb8621WifiSettingsTimeMode1, rb8621WifiSettingsTimeMode2, sb8621WifiSettingsInterval, swb8615WifiTotalSettingTiming, tv8615WifiSettings, tv8615WifiSettingsDelete, tv8615WifiSettingsDeviceName, tv8615WifiSettingsReverseCount, tv8621WifiSettingsIntervalDuration, tv8621WifiSettingsIntervalFre, tv8621WifiSettingsIntervalTime, tv8621pChangePeriod);
        }
        // Converts the failing numeric ID into its full resource name, so the message names the
        // view as it appears in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, which keeps every public field non-null
        // whenever an instance exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

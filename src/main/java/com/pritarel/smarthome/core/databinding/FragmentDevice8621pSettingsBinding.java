/*
 * Gives typed access to twenty-four views of the fragment_device_8621p_settings layout: three
 * CardViews, six plain Views, a RadioGroup, two RadioButtons, a RelativeLayout, three
 * SwitchButtons and eight TextViews. Callers get an instance from inflate, which builds the layout
 * and hands its root to bind, or from bind on an existing view. bind resolves each id in the order
 * the fields are declared. It either returns an instance with every reference set or throws,
 * naming the first id it could not find. After construction the instance only holds these final
 * references.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8621p_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621pSettingsBinding implements ViewBinding {
    /**
     * Obtained in bind by casting the view passed in, and returned as the same object by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and the other CardView fields need a CardView, or a subclass, at their ids. The lookup
     * is generic and the result is assigned to the declared type, so a different widget at that id
     * fails with ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final CardView cv8621WifiSettingsInterval;

    @NonNull
    public final CardView cv8621WifiSettingsTimeMode;

    /**
     * Typed as plain View, like the next field and the four ll fields further down. Only View
     * methods are reachable without a cast, and the lookup accepts any widget at this id.
     */
    @NonNull
    public final View cv8621pOutputType;

    @NonNull
    public final View cv8621pSettingsInfo;

    @NonNull
    public final CardView cv8621pSettingsReverse;

    @NonNull
    public final View ll8621pChangeWater;

    @NonNull
    public final View ll8621pLocation;

    @NonNull
    public final View ll8621pSettingsTiming;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * Typed RadioGroup. The two RadioButton fields after it are found by their own ids through the
     * same search from the root, not through this group.
     */
    @NonNull
    public final RadioGroup rb8621WifiSettingsTimeMode;

    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode1;

    @NonNull
    public final RadioButton rb8621WifiSettingsTimeMode2;

    @NonNull
    public final RelativeLayout rl8621pSettingsName;

    /**
     * The three SwitchButton fields use the project's own widget type, imported from its view
     * package. The layout must hold that class at their ids for the typed assignment in bind to
     * succeed.
     */
    @NonNull
    public final SwitchButton sb8621WifiSettingsInterval;

    @NonNull
    public final SwitchButton swb8621pSettingTiming;

    @NonNull
    public final SwitchButton swb8621pShort;

    /**
     * Eight TextViews follow. Because they share a type, their order here, in the constructor and
     * in bind's return must stay aligned, or references land in the wrong fields without any
     * compile error.
     */
    @NonNull
    public final TextView tv8621WifiSettingsIntervalDuration;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalFre;

    @NonNull
    public final TextView tv8621WifiSettingsIntervalTime;

    @NonNull
    public final TextView tv8621pChangePeriod;

    @NonNull
    public final TextView tv8621pOutputType;

    @NonNull
    public final TextView tv8621pSettingsDelete;

    @NonNull
    public final TextView tv8621pSettingsName;

    @NonNull
    public final TextView tv8621pTimingCount;

    /**
     * Private, so only bind creates instances, and only after all twenty-four lookups succeed. It
     * stores its arguments unchanged and performs no checks of its own.
     */
    private FragmentDevice8621pSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cv8621WifiSettingsInterval,
            @NonNull CardView cv8621WifiSettingsTimeMode,
            @NonNull View cv8621pOutputType,
            @NonNull View cv8621pSettingsInfo,
            @NonNull CardView cv8621pSettingsReverse,
            @NonNull View ll8621pChangeWater,
            @NonNull View ll8621pLocation,
            @NonNull View ll8621pSettingsTiming,
            @NonNull View llSettingsDeviceShared,
            @NonNull RadioGroup rb8621WifiSettingsTimeMode,
            @NonNull RadioButton rb8621WifiSettingsTimeMode1,
            @NonNull RadioButton rb8621WifiSettingsTimeMode2,
            @NonNull RelativeLayout rl8621pSettingsName,
            @NonNull SwitchButton sb8621WifiSettingsInterval,
            @NonNull SwitchButton swb8621pSettingTiming,
            @NonNull SwitchButton swb8621pShort,
            @NonNull TextView tv8621WifiSettingsIntervalDuration,
            @NonNull TextView tv8621WifiSettingsIntervalFre,
            @NonNull TextView tv8621WifiSettingsIntervalTime,
            @NonNull TextView tv8621pChangePeriod,
            @NonNull TextView tv8621pOutputType,
            @NonNull TextView tv8621pSettingsDelete,
            @NonNull TextView tv8621pSettingsName,
            @NonNull TextView tv8621pTimingCount) {
        this.rootView = rootView;
        this.cv8621WifiSettingsInterval = cv8621WifiSettingsInterval;
        this.cv8621WifiSettingsTimeMode = cv8621WifiSettingsTimeMode;
        this.cv8621pOutputType = cv8621pOutputType;
        this.cv8621pSettingsInfo = cv8621pSettingsInfo;
        this.cv8621pSettingsReverse = cv8621pSettingsReverse;
        this.ll8621pChangeWater = ll8621pChangeWater;
        this.ll8621pLocation = ll8621pLocation;
        this.ll8621pSettingsTiming = ll8621pSettingsTiming;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rb8621WifiSettingsTimeMode = rb8621WifiSettingsTimeMode;
        this.rb8621WifiSettingsTimeMode1 = rb8621WifiSettingsTimeMode1;
        this.rb8621WifiSettingsTimeMode2 = rb8621WifiSettingsTimeMode2;
        this.rl8621pSettingsName = rl8621pSettingsName;
        this.sb8621WifiSettingsInterval = sb8621WifiSettingsInterval;
        this.swb8621pSettingTiming = swb8621pSettingTiming;
        this.swb8621pShort = swb8621pShort;
        this.tv8621WifiSettingsIntervalDuration = tv8621WifiSettingsIntervalDuration;
        this.tv8621WifiSettingsIntervalFre = tv8621WifiSettingsIntervalFre;
        this.tv8621WifiSettingsIntervalTime = tv8621WifiSettingsIntervalTime;
        this.tv8621pChangePeriod = tv8621pChangePeriod;
        this.tv8621pOutputType = tv8621pOutputType;
        this.tv8621pSettingsDelete = tv8621pSettingsDelete;
        this.tv8621pSettingsName = tv8621pSettingsName;
        this.tv8621pTimingCount = tv8621pTimingCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621pSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621pSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater in every case, because with true the inflater would return
        // the parent rather than the layout root that bind expects. The parent still shapes the
        // root's layout params. When attachToParent is true, the parent must be non-null, because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_device_8621p_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621pSettingsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block and skips the return. id is assigned
        // before each lookup, so after the break it still holds the id that was not found.
        missingId: {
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

            id = R.id.cv_8621p_output_type;
            View cv8621pOutputType = ViewBindings.findChildViewById(rootView, id);
            if (cv8621pOutputType == null) {
                break missingId;
            }

            id = R.id.cv_8621p_settings_info;
            View cv8621pSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv8621pSettingsInfo == null) {
                break missingId;
            }

            id = R.id.cv_8621p_settings_reverse;
            CardView cv8621pSettingsReverse = ViewBindings.findChildViewById(rootView, id);
            if (cv8621pSettingsReverse == null) {
                break missingId;
            }

            id = R.id.ll_8621p_change_water;
            View ll8621pChangeWater = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pChangeWater == null) {
                break missingId;
            }

            id = R.id.ll_8621p_location;
            View ll8621pLocation = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pLocation == null) {
                break missingId;
            }

            id = R.id.ll_8621p_settings_timing;
            View ll8621pSettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pSettingsTiming == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            // Checks run strictly in declaration order, so when several views are absent only the
            // first one in this sequence is named in the error.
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

            id = R.id.rl_8621p_settings_name;
            RelativeLayout rl8621pSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl8621pSettingsName == null) {
                break missingId;
            }

            id = R.id.sb_8621_wifi_settings_interval;
            SwitchButton sb8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (sb8621WifiSettingsInterval == null) {
                break missingId;
            }

            id = R.id.swb_8621p_setting_timing;
            SwitchButton swb8621pSettingTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8621pSettingTiming == null) {
                break missingId;
            }

            id = R.id.swb_8621p_short;
            SwitchButton swb8621pShort = ViewBindings.findChildViewById(rootView, id);
            if (swb8621pShort == null) {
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

            id = R.id.tv_8621p_change_period;
            TextView tv8621pChangePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pChangePeriod == null) {
                break missingId;
            }

            id = R.id.tv_8621p_output_type;
            TextView tv8621pOutputType = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pOutputType == null) {
                break missingId;
            }

            id = R.id.tv_8621p_settings_delete;
            TextView tv8621pSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8621p_settings_name;
            TextView tv8621pSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pSettingsName == null) {
                break missingId;
            }

            id = R.id.tv_8621p_timing_count;
            TextView tv8621pTimingCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pTimingCount == null) {
                break missingId;
            }

            // Only reached when every lookup returned a view. The arguments mirror the
            // constructor's parameters one to one, and the cast requires the root to be a
            // LinearLayout.
            return new FragmentDevice8621pSettingsBinding((LinearLayout) rootView, cv8621WifiSettingsInterval, cv8621WifiSettingsTimeMode, cv8621pOutputType, cv8621pSettingsInfo, cv8621pSettingsReverse, ll8621pChangeWater, ll8621pLocation, ll8621pSettingsTiming, llSettingsDeviceShared, rb8621WifiSettingsTimeMode, rb8621WifiSettingsTimeMode1, rb8621WifiSettingsTimeMode2, rl8621pSettingsName, sb8621WifiSettingsInterval, swb8621pSettingTiming, swb8621pShort, tv8621WifiSettingsIntervalDuration, tv8621WifiSettingsIntervalFre, tv8621WifiSettingsIntervalTime, tv8621pChangePeriod, tv8621pOutputType, tv8621pSettingsDelete, tv8621pSettingsName, tv8621pTimingCount);
        }
        // Example: if the layout has everything except ll_8621p_location, the seventh lookup
        // breaks out with id equal to R.id.ll_8621p_location. getResourceName then turns that into
        // a string of the form package:id/ll_8621p_location, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Here NullPointerException means the layout and this class are out of step, not that an
        // argument was null. It is thrown before any instance exists, so callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

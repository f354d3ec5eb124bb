/*
 * Binds fifteen descendants of a LinearLayout-rooted settings tree: four LinearLayouts, one plain
 * View, a RelativeLayout, three SwitchButtons and six text views. The inflate overloads inflate
 * R.layout.fragment_device_8632_settings and pass the root to bind, which can also be called on a
 * tree inflated elsewhere. bind checks the ids one after another and returns an instance only when
 * every lookup succeeded. The first absent id stops the checks and is reported in a
 * NullPointerException. Because the constructor is private, every instance has all fifteen fields
 * set.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8632_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8632SettingsBinding implements ViewBinding {
    /**
     * The root given to bind, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ll8632SettingSoundInterval;

    @NonNull
    public final LinearLayout ll8632SettingSoundList;

    @NonNull
    public final LinearLayout ll8632SettingSoundVolume;

    @NonNull
    public final LinearLayout ll8632SingleTimeSettings;

    /**
     * The only one of the five ll-prefixed fields typed as plain View, so LinearLayout methods
     * need a cast. Its id has no device number and is also bound by
     * FragmentDevice8631SettingsBinding.
     */
    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final RelativeLayout rl8632NameSettings;

    @NonNull
    public final SwitchButton swb8632SettingMakeSound;

    @NonNull
    public final SwitchButton swb8632TimingSetting;

    @NonNull
    public final SwitchButton swbSingleTime8632Settings;

    @NonNull
    public final TextView tv8632DeleteSettings;

    @NonNull
    public final TextView tv8632SettingsSoundInterval;

    @NonNull
    public final TextView tv8632SettingsSoundVolume;

    @NonNull
    public final TextView tv8632SingleTimeSettings;

    @NonNull
    public final TextView tv8632TimingCountSettings;

    @NonNull
    public final TextView tvName8632Settings;

    /**
     * Private; bind calls it with views already checked non-null, in field declaration order.
     */
    private FragmentDevice8632SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ll8632SettingSoundInterval,
            @NonNull LinearLayout ll8632SettingSoundList,
            @NonNull LinearLayout ll8632SettingSoundVolume,
            @NonNull LinearLayout ll8632SingleTimeSettings,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl8632NameSettings,
            @NonNull SwitchButton swb8632SettingMakeSound,
            @NonNull SwitchButton swb8632TimingSetting,
            @NonNull SwitchButton swbSingleTime8632Settings,
            @NonNull TextView tv8632DeleteSettings,
            @NonNull TextView tv8632SettingsSoundInterval,
            @NonNull TextView tv8632SettingsSoundVolume,
            @NonNull TextView tv8632SingleTimeSettings,
            @NonNull TextView tv8632TimingCountSettings,
            @NonNull TextView tvName8632Settings) {
        this.rootView = rootView;
        this.ll8632SettingSoundInterval = ll8632SettingSoundInterval;
        this.ll8632SettingSoundList = ll8632SettingSoundList;
        this.ll8632SettingSoundVolume = ll8632SettingSoundVolume;
        this.ll8632SingleTimeSettings = ll8632SingleTimeSettings;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl8632NameSettings = rl8632NameSettings;
        this.swb8632SettingMakeSound = swb8632SettingMakeSound;
        this.swb8632TimingSetting = swb8632TimingSetting;
        this.swbSingleTime8632Settings = swbSingleTime8632Settings;
        this.tv8632DeleteSettings = tv8632DeleteSettings;
        this.tv8632SettingsSoundInterval = tv8632SettingsSoundInterval;
        this.tv8632SettingsSoundVolume = tv8632SettingsSoundVolume;
        this.tv8632SingleTimeSettings = tv8632SingleTimeSettings;
        this.tv8632TimingCountSettings = tv8632TimingCountSettings;
        this.tvName8632Settings = tvName8632Settings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout.
        return rootView;
    }

    @NonNull
    public static FragmentDevice8632SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8632SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout's own root instead of parent;
        // attaching, if wanted, happens in the next step.
        View root = inflater.inflate(R.layout.fragment_device_8632_settings, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8632SettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each path in this labeled block ends in break or return, so the statements after it run
        // only when some lookup returned null.
        missingId: {
            // id is assigned before every lookup and left as-is on a break, which is how the
            // failing id reaches the message below.
            id = R.id.ll_8632_setting_sound_interval;
            LinearLayout ll8632SettingSoundInterval = ViewBindings.findChildViewById(rootView, id);
            if (ll8632SettingSoundInterval == null) {
                break missingId;
            }

            id = R.id.ll_8632_setting_sound_list;
            LinearLayout ll8632SettingSoundList = ViewBindings.findChildViewById(rootView, id);
            if (ll8632SettingSoundList == null) {
                break missingId;
            }

            id = R.id.ll_8632_setting_sound_volume;
            LinearLayout ll8632SettingSoundVolume = ViewBindings.findChildViewById(rootView, id);
            if (ll8632SettingSoundVolume == null) {
                break missingId;
            }

            id = R.id.ll_8632_single_time_settings;
            LinearLayout ll8632SingleTimeSettings = ViewBindings.findChildViewById(rootView, id);
            if (ll8632SingleTimeSettings == null) {
                break missingId;
            }

            // findChildViewById searches rootView's descendants. If this shared id appeared more
            // than once, whichever match the search reaches first would be bound.
            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_8632_name_settings;
            RelativeLayout rl8632NameSettings = ViewBindings.findChildViewById(rootView, id);
            if (rl8632NameSettings == null) {
                break missingId;
            }

            // Lookups follow the alphabetical order of id names. So if both
            // swb_8632_setting_make_sound and tv_name_8632_settings are absent, the message names
            // swb_8632_setting_make_sound and the later id is never checked.
            id = R.id.swb_8632_setting_make_sound;
            SwitchButton swb8632SettingMakeSound = ViewBindings.findChildViewById(rootView, id);
            if (swb8632SettingMakeSound == null) {
                break missingId;
            }

            id = R.id.swb_8632_timing_setting;
            SwitchButton swb8632TimingSetting = ViewBindings.findChildViewById(rootView, id);
            if (swb8632TimingSetting == null) {
                break missingId;
            }

            id = R.id.swb_single_time_8632_settings;
            SwitchButton swbSingleTime8632Settings = ViewBindings.findChildViewById(rootView, id);
            if (swbSingleTime8632Settings == null) {
                break missingId;
            }

            id = R.id.tv_8632_delete_settings;
            TextView tv8632DeleteSettings = ViewBindings.findChildViewById(rootView, id);
            if (tv8632DeleteSettings == null) {
                break missingId;
            }

            id = R.id.tv_8632_settings_sound_interval;
            TextView tv8632SettingsSoundInterval = ViewBindings.findChildViewById(rootView, id);
            if (tv8632SettingsSoundInterval == null) {
                break missingId;
            }

            id = R.id.tv_8632_settings_sound_volume;
            TextView tv8632SettingsSoundVolume = ViewBindings.findChildViewById(rootView, id);
            if (tv8632SettingsSoundVolume == null) {
                break missingId;
            }

            id = R.id.tv_8632_single_time_settings;
            TextView tv8632SingleTimeSettings = ViewBindings.findChildViewById(rootView, id);
            if (tv8632SingleTimeSettings == null) {
                break missingId;
            }

            id = R.id.tv_8632_timing_count_settings;
            TextView tv8632TimingCountSettings = ViewBindings.findChildViewById(rootView, id);
            if (tv8632TimingCountSettings == null) {
                break missingId;
            }

            // This is the last of the fifteen lookups. When it alone is absent, the fourteen views
            // already found are discarded and the exception names tv_name_8632_settings.
            id = R.id.tv_name_8632_settings;
            TextView tvName8632Settings = ViewBindings.findChildViewById(rootView, id);
            if (tvName8632Settings == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even with all
            // fifteen views present.
            return new FragmentDevice8632SettingsBinding((LinearLayout) rootView, ll8632SettingSoundInterval, ll8632SettingSoundList, ll8632SettingSoundVolume, ll8632SingleTimeSettings, llSettingsDeviceShared, rl8632NameSettings, swb8632SettingMakeSound, swb8632TimingSetting, swbSingleTime8632Settings, tv8632DeleteSettings, tv8632SettingsSoundInterval, tv8632SettingsSoundVolume, tv8632SingleTimeSettings, tv8632TimingCountSettings, tvName8632Settings);
        }
        // getResourceName returns "package:type/entry", so the message is "Missing required view
        // with ID: " followed by a name ending in ":id/" and the absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

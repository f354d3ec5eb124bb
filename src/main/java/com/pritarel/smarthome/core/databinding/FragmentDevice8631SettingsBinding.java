/*
 * Binds nine descendants of a LinearLayout-rooted settings tree to typed fields: two plain Views,
 * a RelativeLayout, two SwitchButtons and four text views. The inflate overloads inflate
 * R.layout.fragment_device_8631_settings and pass the root to bind. bind checks all nine ids in a
 * fixed order and either builds the instance or throws, naming the first absent id.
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
 * Binds fragment_device_8631_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8631SettingsBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so container-specific methods need a cast. Its id carries no device
     * number and is also bound by FragmentDevice8632SettingsBinding.
     */
    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * Also a plain View, unlike the single-time container in FragmentDevice8632SettingsBinding,
     * which is typed LinearLayout.
     */
    @NonNull
    public final View llSingleTime8631Settings;

    @NonNull
    public final RelativeLayout rl8631NameSettings;

    @NonNull
    public final SwitchButton swbSingleTime8631Settings;

    @NonNull
    public final SwitchButton swbTiming8631Setting;

    @NonNull
    public final TextView tvDelete8631Settings;

    @NonNull
    public final TextView tvName8631Settings;

    @NonNull
    public final TextView tvSingleTime8631Settings;

    @NonNull
    public final TextView tvTimingCount8631Settings;

    /**
     * Private: only bind constructs an instance, after confirming every argument is non-null.
     */
    private FragmentDevice8631SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View llSettingsDeviceShared,
            @NonNull View llSingleTime8631Settings,
            @NonNull RelativeLayout rl8631NameSettings,
            @NonNull SwitchButton swbSingleTime8631Settings,
            @NonNull SwitchButton swbTiming8631Setting,
            @NonNull TextView tvDelete8631Settings,
            @NonNull TextView tvName8631Settings,
            @NonNull TextView tvSingleTime8631Settings,
            @NonNull TextView tvTimingCount8631Settings) {
        this.rootView = rootView;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.llSingleTime8631Settings = llSingleTime8631Settings;
        this.rl8631NameSettings = rl8631NameSettings;
        this.swbSingleTime8631Settings = swbSingleTime8631Settings;
        this.swbTiming8631Setting = swbTiming8631Setting;
        this.tvDelete8631Settings = tvDelete8631Settings;
        this.tvName8631Settings = tvName8631Settings;
        this.tvSingleTime8631Settings = tvSingleTime8631Settings;
        this.tvTimingCount8631Settings = tvTimingCount8631Settings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8631SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8631SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout's own root rather than parent,
        // which is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_device_8631_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8631SettingsBinding bind(@NonNull View rootView) {
        int id;
        // All paths inside the block end in break or return, so falling out of it means a lookup
        // failed.
        missingId: {
            // This is the first lookup. If this shared view is absent, id keeps
            // R.id.ll_settings_device_shared and none of the later ids are checked.
            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.ll_single_time_8631_settings;
            View llSingleTime8631Settings = ViewBindings.findChildViewById(rootView, id);
            if (llSingleTime8631Settings == null) {
                break missingId;
            }

            id = R.id.rl_8631_name_settings;
            RelativeLayout rl8631NameSettings = ViewBindings.findChildViewById(rootView, id);
            if (rl8631NameSettings == null) {
                break missingId;
            }

            id = R.id.swb_single_time_8631_settings;
            SwitchButton swbSingleTime8631Settings = ViewBindings.findChildViewById(rootView, id);
            if (swbSingleTime8631Settings == null) {
                break missingId;
            }

            id = R.id.swb_timing_8631_setting;
            SwitchButton swbTiming8631Setting = ViewBindings.findChildViewById(rootView, id);
            if (swbTiming8631Setting == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of id name. So if both tv_delete_8631_settings and
            // tv_name_8631_settings are absent, the message names tv_delete_8631_settings.
            id = R.id.tv_delete_8631_settings;
            TextView tvDelete8631Settings = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete8631Settings == null) {
                break missingId;
            }

            id = R.id.tv_name_8631_settings;
            TextView tvName8631Settings = ViewBindings.findChildViewById(rootView, id);
            if (tvName8631Settings == null) {
                break missingId;
            }

            id = R.id.tv_single_time_8631_settings;
            TextView tvSingleTime8631Settings = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleTime8631Settings == null) {
                break missingId;
            }

            id = R.id.tv_timing_count_8631_settings;
            TextView tvTimingCount8631Settings = ViewBindings.findChildViewById(rootView, id);
            if (tvTimingCount8631Settings == null) {
                break missingId;
            }

            // Throws ClassCastException here if rootView is not a LinearLayout.
            return new FragmentDevice8631SettingsBinding((LinearLayout) rootView, llSettingsDeviceShared, llSingleTime8631Settings, rl8631NameSettings, swbSingleTime8631Settings, swbTiming8631Setting, tvDelete8631Settings, tvName8631Settings, tvSingleTime8631Settings, tvTimingCount8631Settings);
        }
        // getResourceName yields "package:type/entry", so the message ends with ":id/" and the
        // absent id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

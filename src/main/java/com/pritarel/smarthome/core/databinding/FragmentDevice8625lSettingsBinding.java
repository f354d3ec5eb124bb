package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds fragment_device_8625l_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8625lSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDevice8625lSettingsBack;

    /**
     * Typed as plain View, so only View methods can be called on it without a cast. The same holds
     * for llSceneSettingChannelMode and llSettingsDeviceShared.
     */
    @NonNull
    public final View ll8625lSetLightAppoint;

    @NonNull
    public final View llSceneSettingChannelMode;

    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final RelativeLayout rl8625lSettingsName;

    @NonNull
    public final SwitchButton swb8625lSetLightAppoint;

    @NonNull
    public final TextView tv8625lSetLightAppointCount;

    @NonNull
    public final TextView tv8625lSettingsDelete;

    @NonNull
    public final TextView tv8625lSettingsName;

    @NonNull
    public final TextView tvSceneSettingChannelMode;

    @NonNull
    public final TextView tvSceneSettingResetColor;

    /**
     * Private, so bind is the only way in, and bind calls it only after every argument has been
     * found.
     */
    private FragmentDevice8625lSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDevice8625lSettingsBack,
            @NonNull View ll8625lSetLightAppoint,
            @NonNull View llSceneSettingChannelMode,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl8625lSettingsName,
            @NonNull SwitchButton swb8625lSetLightAppoint,
            @NonNull TextView tv8625lSetLightAppointCount,
            @NonNull TextView tv8625lSettingsDelete,
            @NonNull TextView tv8625lSettingsName,
            @NonNull TextView tvSceneSettingChannelMode,
            @NonNull TextView tvSceneSettingResetColor) {
        this.rootView = rootView;
        this.ivDevice8625lSettingsBack = ivDevice8625lSettingsBack;
        this.ll8625lSetLightAppoint = ll8625lSetLightAppoint;
        this.llSceneSettingChannelMode = llSceneSettingChannelMode;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl8625lSettingsName = rl8625lSettingsName;
        this.swb8625lSetLightAppoint = swb8625lSetLightAppoint;
        this.tv8625lSetLightAppointCount = tv8625lSetLightAppointCount;
        this.tv8625lSettingsDelete = tv8625lSettingsDelete;
        this.tv8625lSettingsName = tv8625lSettingsName;
        this.tvSceneSettingChannelMode = tvSceneSettingChannelMode;
        this.tvSceneSettingResetColor = tvSceneSettingResetColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. The root then gets no layout params
     * from a parent until it is added somewhere.
     */
    @NonNull
    public static FragmentDevice8625lSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8625lSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when the caller asks to attach, so the inflater returns the
        // layout root and not the parent. The parent is still passed so the root's layout params
        // are built for it.
        View root = inflater.inflate(R.layout.fragment_device_8625l_settings, parent, false);
        // When attachToParent is true, parent must not be null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8625lSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id on the failing view. If
        // the back image and the light-appoint row are found but ll_scene_setting_channel_mode is
        // not, the steps after it never run and the exception names that id.
        missingId: {
            id = R.id.iv_device_8625l_settings_back;
            ImageView ivDevice8625lSettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8625lSettingsBack == null) {
                break missingId;
            }

            id = R.id.ll_8625l_set_light_appoint;
            View ll8625lSetLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8625lSetLightAppoint == null) {
                break missingId;
            }

            // This id, tv_scene_setting_channel_mode and tv_scene_setting_reset_color are also
            // looked up by FragmentDevice8626LightSettingsBinding. R.id constants are app-wide, so
            // one constant serves every layout that declares it.
            id = R.id.ll_scene_setting_channel_mode;
            View llSceneSettingChannelMode = ViewBindings.findChildViewById(rootView, id);
            if (llSceneSettingChannelMode == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_8625l_settings_name;
            RelativeLayout rl8625lSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl8625lSettingsName == null) {
                break missingId;
            }

            id = R.id.swb_8625l_set_light_appoint;
            SwitchButton swb8625lSetLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8625lSetLightAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8625l_set_light_appoint_count;
            TextView tv8625lSetLightAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8625lSetLightAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8625l_settings_delete;
            TextView tv8625lSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8625lSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8625l_settings_name;
            TextView tv8625lSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8625lSettingsName == null) {
                break missingId;
            }

            id = R.id.tv_scene_setting_channel_mode;
            TextView tvSceneSettingChannelMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneSettingChannelMode == null) {
                break missingId;
            }

            id = R.id.tv_scene_setting_reset_color;
            TextView tvSceneSettingResetColor = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneSettingResetColor == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LinearLayout. Any other root
            // throws ClassCastException here, and only after all eleven lookups have succeeded.
            return new FragmentDevice8625lSettingsBinding((LinearLayout) rootView, ivDevice8625lSettingsBack, ll8625lSetLightAppoint, llSceneSettingChannelMode, llSettingsDeviceShared, rl8625lSettingsName, swb8625lSetLightAppoint, tv8625lSetLightAppointCount, tv8625lSettingsDelete, tv8625lSettingsName, tvSceneSettingChannelMode, tvSceneSettingResetColor);
        }
        // Reached only through a break, so id is always an id that was searched for and not found.
        // getResourceName turns it into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the views of the fragment_device_8626_light_settings layout: a back image, an icon frame
 * with its image, a name row with its text, a light-appointment row with switch and count, and
 * channel-mode and reset-colour rows, all under a LinearLayout root. inflate creates the tree and
 * hands it to bind. bind resolves all eleven children in a fixed order before the private
 * constructor runs, so a binding never exists with some views unresolved. The first missing id
 * stops the lookups and is named in the thrown exception.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binds fragment_device_8626_light_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626LightSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * flDevice8626LightIcon and ivDevice8626LightIcon are bound separately, so callers can change
     * the frame, for example its visibility, and the image inside it independently.
     */
    @NonNull
    public final FrameLayout flDevice8626LightIcon;

    @NonNull
    public final ImageView ivDevice8626LightIcon;

    @NonNull
    public final ImageView ivDevice8626SettingsBack;

    /**
     * Typed as plain View, so only View methods are available on it without a cast. The same
     * applies to llSceneSettingChannelMode.
     */
    @NonNull
    public final View ll8626SetLightAppoint;

    @NonNull
    public final LinearLayout llDevice8626LightName;

    @NonNull
    public final View llSceneSettingChannelMode;

    @NonNull
    public final SwitchButton swb8626SetLightAppoint;

    @NonNull
    public final TextView tv8626SetLightAppointCount;

    @NonNull
    public final TextView tvDevice8626LightName;

    @NonNull
    public final TextView tvSceneSettingChannelMode;

    @NonNull
    public final TextView tvSceneSettingResetColor;

    /**
     * Private, so every instance comes from bind, which checks each argument for null first.
     */
    private FragmentDevice8626LightSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flDevice8626LightIcon,
            @NonNull ImageView ivDevice8626LightIcon,
            @NonNull ImageView ivDevice8626SettingsBack,
            @NonNull View ll8626SetLightAppoint,
            @NonNull LinearLayout llDevice8626LightName,
            @NonNull View llSceneSettingChannelMode,
            @NonNull SwitchButton swb8626SetLightAppoint,
            @NonNull TextView tv8626SetLightAppointCount,
            @NonNull TextView tvDevice8626LightName,
            @NonNull TextView tvSceneSettingChannelMode,
            @NonNull TextView tvSceneSettingResetColor) {
        this.rootView = rootView;
        this.flDevice8626LightIcon = flDevice8626LightIcon;
        this.ivDevice8626LightIcon = ivDevice8626LightIcon;
        this.ivDevice8626SettingsBack = ivDevice8626SettingsBack;
        this.ll8626SetLightAppoint = ll8626SetLightAppoint;
        this.llDevice8626LightName = llDevice8626LightName;
        this.llSceneSettingChannelMode = llSceneSettingChannelMode;
        this.swb8626SetLightAppoint = swb8626SetLightAppoint;
        this.tv8626SetLightAppointCount = tv8626SetLightAppointCount;
        this.tvDevice8626LightName = tvDevice8626LightName;
        this.tvSceneSettingChannelMode = tvSceneSettingChannelMode;
        this.tvSceneSettingResetColor = tvSceneSettingResetColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The caller must add getRoot to a container itself.
     */
    @NonNull
    public static FragmentDevice8626LightSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8626LightSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root parent-specific layout params
        // while still returning the root itself. Returning the parent would hand bind the wrong
        // view.
        View root = inflater.inflate(R.layout.fragment_device_8626_light_settings, parent, false);
        // parent must be non-null on this path, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8626LightSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so whichever check breaks leaves id on the first view that
        // is absent. If everything up to ll_8626_set_light_appoint is found but
        // ll_device_8626_light_name is not, id names ll_device_8626_light_name and the later
        // lookups are skipped.
        missingId: {
            id = R.id.fl_device_8626_light_icon;
            FrameLayout flDevice8626LightIcon = ViewBindings.findChildViewById(rootView, id);
            if (flDevice8626LightIcon == null) {
                break missingId;
            }

            id = R.id.iv_device_8626_light_icon;
            ImageView ivDevice8626LightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8626LightIcon == null) {
                break missingId;
            }

            id = R.id.iv_device_8626_settings_back;
            ImageView ivDevice8626SettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8626SettingsBack == null) {
                break missingId;
            }

            id = R.id.ll_8626_set_light_appoint;
            View ll8626SetLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8626SetLightAppoint == null) {
                break missingId;
            }

            id = R.id.ll_device_8626_light_name;
            LinearLayout llDevice8626LightName = ViewBindings.findChildViewById(rootView, id);
            if (llDevice8626LightName == null) {
                break missingId;
            }

            // This and the two scene_setting text ids below are shared with
            // FragmentDevice8625lSettingsBinding. R.id constants are app-wide, so the same
            // constant resolves in both layouts.
            id = R.id.ll_scene_setting_channel_mode;
            View llSceneSettingChannelMode = ViewBindings.findChildViewById(rootView, id);
            if (llSceneSettingChannelMode == null) {
                break missingId;
            }

            id = R.id.swb_8626_set_light_appoint;
            SwitchButton swb8626SetLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8626SetLightAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8626_set_light_appoint_count;
            TextView tv8626SetLightAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SetLightAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_device_8626_light_name;
            TextView tvDevice8626LightName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice8626LightName == null) {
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

            // The cast requires a LinearLayout root. Any other view type throws ClassCastException
            // here, after all lookups have passed.
            return new FragmentDevice8626LightSettingsBinding((LinearLayout) rootView, flDevice8626LightIcon, ivDevice8626LightIcon, ivDevice8626SettingsBack, ll8626SetLightAppoint, llDevice8626LightName, llSceneSettingChannelMode, swb8626SetLightAppoint, tv8626SetLightAppointCount, tvDevice8626LightName, tvSceneSettingChannelMode, tvSceneSettingResetColor);
        }
        // Reached only by a break, so id is an id that was searched for and not found. It is
        // rendered as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

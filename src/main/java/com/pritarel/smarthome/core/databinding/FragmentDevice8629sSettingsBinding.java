/*
 * Gives typed access to the views of the fragment_device_8629s_settings layout. These are back and
 * connect-state images, a SwitchButton, text views for name, channel mode, reset color, light
 * appoint count and delete, and several views typed as plain View. Creation follows one path:
 * inflate, optionally attach to the parent, then bind. bind checks thirteen IDs in order and
 * throws with the name of the first one it cannot find. The root must be a LinearLayout, and the
 * fields are fixed once built.
 */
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
 * Binds fragment_device_8629s_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8629sSettingsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot hands back this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8629sSettingsBack;

    @NonNull
    public final ImageView iv8629sSettingsConnectState;

    /**
     * This field, the other ll fields and vSettingsDeviceShared are typed as View, so bind accepts
     * any view class under their IDs and callers must cast to use container methods.
     */
    @NonNull
    public final View ll8629sSceneSettingChannelMode;

    @NonNull
    public final View ll8629sSetLightAppoint;

    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final RelativeLayout rl8629sSettingsName;

    /**
     * SwitchButton comes from this project's view package; a view under sb_8629s_set_light_appoint
     * of any other class fails the generic lookup in bind with ClassCastException, not with the
     * missing-view exception.
     */
    @NonNull
    public final SwitchButton sb8629sSetLightAppoint;

    @NonNull
    public final TextView tv8629sSceneSettingChannelMode;

    @NonNull
    public final TextView tv8629sSceneSettingResetColor;

    @NonNull
    public final TextView tv8629sSetLightAppointCount;

    @NonNull
    public final TextView tv8629sSettingsDelete;

    @NonNull
    public final TextView tv8629sSettingsName;

    @NonNull
    public final View vSettingsDeviceShared;

    /**
     * Only bind calls this, after null-checking each argument; the parameter order must stay in
     * step with the fields and with the call at the end of bind.
     */
    private FragmentDevice8629sSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8629sSettingsBack,
            @NonNull ImageView iv8629sSettingsConnectState,
            @NonNull View ll8629sSceneSettingChannelMode,
            @NonNull View ll8629sSetLightAppoint,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl8629sSettingsName,
            @NonNull SwitchButton sb8629sSetLightAppoint,
            @NonNull TextView tv8629sSceneSettingChannelMode,
            @NonNull TextView tv8629sSceneSettingResetColor,
            @NonNull TextView tv8629sSetLightAppointCount,
            @NonNull TextView tv8629sSettingsDelete,
            @NonNull TextView tv8629sSettingsName,
            @NonNull View vSettingsDeviceShared) {
        this.rootView = rootView;
        this.iv8629sSettingsBack = iv8629sSettingsBack;
        this.iv8629sSettingsConnectState = iv8629sSettingsConnectState;
        this.ll8629sSceneSettingChannelMode = ll8629sSceneSettingChannelMode;
        this.ll8629sSetLightAppoint = ll8629sSetLightAppoint;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl8629sSettingsName = rl8629sSettingsName;
        this.sb8629sSetLightAppoint = sb8629sSetLightAppoint;
        this.tv8629sSceneSettingChannelMode = tv8629sSceneSettingChannelMode;
        this.tv8629sSceneSettingResetColor = tv8629sSceneSettingResetColor;
        this.tv8629sSetLightAppointCount = tv8629sSetLightAppointCount;
        this.tv8629sSettingsDelete = tv8629sSettingsDelete;
        this.tv8629sSettingsName = tv8629sSettingsName;
        this.vSettingsDeviceShared = vSettingsDeviceShared;
    }

    /**
     * Returns the root unchanged; after inflate it is the inflated layout root, never the parent
     * passed in.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root receives no layout parameters from its XML until it
     * is added to a container.
     */
    @NonNull
    public static FragmentDevice8629sSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true throws NullPointerException at addView. Because bind
     * runs after addView, a missing child leaves the new root attached to parent when the
     * exception escapes.
     */
    @NonNull
    public static FragmentDevice8629sSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root rather than parent,
        // while parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_device_8629s_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups use ViewBindings.findChildViewById, which searches below the root; a root that is
     * not a ViewGroup makes the first lookup, iv_8629s_settings_back, fail.
     */
    @NonNull
    public static FragmentDevice8629sSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, and this labelled block is left with break on the first
        // null, so id then names the missing view and only the code after the block throws.
        missingId: {
            id = R.id.iv_8629s_settings_back;
            ImageView iv8629sSettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8629sSettingsBack == null) {
                break missingId;
            }

            id = R.id.iv_8629s_settings_connect_state;
            ImageView iv8629sSettingsConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8629sSettingsConnectState == null) {
                break missingId;
            }

            id = R.id.ll_8629s_scene_setting_channel_mode;
            View ll8629sSceneSettingChannelMode = ViewBindings.findChildViewById(rootView, id);
            if (ll8629sSceneSettingChannelMode == null) {
                break missingId;
            }

            id = R.id.ll_8629s_set_light_appoint;
            View ll8629sSetLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8629sSetLightAppoint == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_8629s_settings_name;
            RelativeLayout rl8629sSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl8629sSettingsName == null) {
                break missingId;
            }

            id = R.id.sb_8629s_set_light_appoint;
            SwitchButton sb8629sSetLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (sb8629sSetLightAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8629s_scene_setting_channel_mode;
            TextView tv8629sSceneSettingChannelMode = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sSceneSettingChannelMode == null) {
                break missingId;
            }

            id = R.id.tv_8629s_scene_setting_reset_color;
            TextView tv8629sSceneSettingResetColor = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sSceneSettingResetColor == null) {
                break missingId;
            }

            id = R.id.tv_8629s_set_light_appoint_count;
            TextView tv8629sSetLightAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sSetLightAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8629s_settings_delete;
            TextView tv8629sSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8629s_settings_name;
            TextView tv8629sSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8629sSettingsName == null) {
                break missingId;
            }

            // Last lookup: if only this ID is absent, the twelve earlier views are found and
            // discarded, and the message names v_settings_device_shared.
            id = R.id.v_settings_device_shared;
            View vSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (vSettingsDeviceShared == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all thirteen lookups, so a root of another type
            // fails with ClassCastException only once every child exists.
            return new FragmentDevice8629sSettingsBinding((LinearLayout) rootView, iv8629sSettingsBack, iv8629sSettingsConnectState, ll8629sSceneSettingChannelMode, ll8629sSetLightAppoint, llSettingsDeviceShared, rl8629sSettingsName, sb8629sSetLightAppoint, tv8629sSceneSettingChannelMode, tv8629sSceneSettingResetColor, tv8629sSetLightAppointCount, tv8629sSettingsDelete, tv8629sSettingsName, vSettingsDeviceShared);
        }
        // The message uses the resource name, of the form package:id/entry, and reports only the
        // first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

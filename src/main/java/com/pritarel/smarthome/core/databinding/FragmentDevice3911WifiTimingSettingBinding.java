/*
 * Binds the fragment_device_3911_wifi_timing_setting layout: an ImageView, three RelativeLayouts
 * and five TextViews are found by id beneath the root LinearLayout and held in final public
 * fields. inflate builds the tree and passes the root to bind, which checks the nine ids one by
 * one and constructs the binding only when all of them are found. A missing id ends bind with a
 * NullPointerException naming it, so no instance ever has an unset field. getRoot returns the cast
 * root.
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

/**
 * Binds fragment_device_3911_wifi_timing_setting. None of the fields is null once bind returns.
 */
public final class FragmentDevice3911WifiTimingSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv3911WifiTimingSettingBack;

    /**
     * The three RelativeLayouts are bound alongside the TextViews of similar names; each pair is a
     * separate field and lookup.
     */
    @NonNull
    public final RelativeLayout rl3911WifiTimingSettingsOpenTime;

    @NonNull
    public final RelativeLayout rl3911WifiTimingSettingsStartLength;

    @NonNull
    public final RelativeLayout rl3911WifiTimingSettingsWeek;

    @NonNull
    public final TextView tv3911WifiTimingSettingDelete;

    @NonNull
    public final TextView tv3911WifiTimingSettingSave;

    /**
     * The field names differ in Setting versus Settings exactly as the ids do, so each field maps
     * to exactly one id.
     */
    @NonNull
    public final TextView tv3911WifiTimingSettingStartLength;

    @NonNull
    public final TextView tv3911WifiTimingSettingsOpenTime;

    @NonNull
    public final TextView tv3911WifiTimingSettingsWeek;

    private FragmentDevice3911WifiTimingSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv3911WifiTimingSettingBack,
            @NonNull RelativeLayout rl3911WifiTimingSettingsOpenTime,
            @NonNull RelativeLayout rl3911WifiTimingSettingsStartLength,
            @NonNull RelativeLayout rl3911WifiTimingSettingsWeek,
            @NonNull TextView tv3911WifiTimingSettingDelete,
            @NonNull TextView tv3911WifiTimingSettingSave,
            @NonNull TextView tv3911WifiTimingSettingStartLength,
            @NonNull TextView tv3911WifiTimingSettingsOpenTime,
            @NonNull TextView tv3911WifiTimingSettingsWeek) {
        this.rootView = rootView;
        this.iv3911WifiTimingSettingBack = iv3911WifiTimingSettingBack;
        this.rl3911WifiTimingSettingsOpenTime = rl3911WifiTimingSettingsOpenTime;
        this.rl3911WifiTimingSettingsStartLength = rl3911WifiTimingSettingsStartLength;
        this.rl3911WifiTimingSettingsWeek = rl3911WifiTimingSettingsWeek;
        this.tv3911WifiTimingSettingDelete = tv3911WifiTimingSettingDelete;
        this.tv3911WifiTimingSettingSave = tv3911WifiTimingSettingSave;
        this.tv3911WifiTimingSettingStartLength = tv3911WifiTimingSettingStartLength;
        this.tv3911WifiTimingSettingsOpenTime = tv3911WifiTimingSettingsOpenTime;
        this.tv3911WifiTimingSettingsWeek = tv3911WifiTimingSettingsWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3911WifiTimingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params at this
        // point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3911WifiTimingSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout's root; with true it would return parent
        // and bind would cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_device_3911_wifi_timing_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3911WifiTimingSettingBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in declaration order; a null result breaks out with id left at the
        // failing id, and the lookups after it are skipped.
        missingId: {
            id = R.id.iv_3911_wifi_timing_setting_back;
            ImageView iv3911WifiTimingSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv3911WifiTimingSettingBack == null) {
                break missingId;
            }

            id = R.id.rl_3911_wifi_timing_settings_open_time;
            // A view with this id that is not a RelativeLayout throws ClassCastException here
            // rather than producing a null.
            RelativeLayout rl3911WifiTimingSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl3911WifiTimingSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_3911_wifi_timing_settings_start_length;
            RelativeLayout rl3911WifiTimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
            if (rl3911WifiTimingSettingsStartLength == null) {
                break missingId;
            }

            id = R.id.rl_3911_wifi_timing_settings_week;
            RelativeLayout rl3911WifiTimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rl3911WifiTimingSettingsWeek == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_timing_setting_delete;
            TextView tv3911WifiTimingSettingDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiTimingSettingDelete == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_timing_setting_save;
            TextView tv3911WifiTimingSettingSave = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiTimingSettingSave == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_timing_setting_start_length;
            TextView tv3911WifiTimingSettingStartLength = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiTimingSettingStartLength == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_timing_settings_open_time;
            TextView tv3911WifiTimingSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiTimingSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_timing_settings_week;
            TextView tv3911WifiTimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiTimingSettingsWeek == null) {
                break missingId;
            }

            // Reached only after all nine views were found; the root cast is the last check and
            // throws if the root is not a LinearLayout.
            return new FragmentDevice3911WifiTimingSettingBinding((LinearLayout) rootView, iv3911WifiTimingSettingBack, rl3911WifiTimingSettingsOpenTime, rl3911WifiTimingSettingsStartLength, rl3911WifiTimingSettingsWeek, tv3911WifiTimingSettingDelete, tv3911WifiTimingSettingSave, tv3911WifiTimingSettingStartLength, tv3911WifiTimingSettingsOpenTime, tv3911WifiTimingSettingsWeek);
        }
        // Example: if the back image and the three RelativeLayouts resolve but
        // tv_3911_wifi_timing_setting_delete does not, id holds that id and the message ends with
        // id/tv_3911_wifi_timing_setting_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a layout whose root is a LinearLayout to typed fields: four RelativeLayout containers,
 * five TextViews, a TitleBar, and the root again as its own field. inflate builds the tree from
 * the layout resource and passes the root to bind. bind takes the root by cast, then looks up the
 * other children in a fixed order and builds an instance only when all exist. A missing child
 * throws a NullPointerException naming the first missing id, so no field of a returned binding is
 * null.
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

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice8580TimeSettingsBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; bind takes it by cast, not by lookup, so it can never be
     * reported missing.
     */
    @NonNull
    public final LinearLayout llDevice8580TimeSettingsRoot;

    @NonNull
    public final RelativeLayout rlDevice8580TimeSettingsDuration;

    @NonNull
    public final RelativeLayout rlDevice8580TimeSettingsFrequency;

    @NonNull
    public final RelativeLayout rlDevice8580TimeSettingsPoint;

    /**
     * Both this container and the TextView tvDevice8580TimeSettingsWeekl are required; either one
     * being absent fails bind.
     */
    @NonNull
    public final RelativeLayout rlDevice8580TimeSettingsWeek;

    @NonNull
    public final TitleBar tbDevice8580TimeSettings;

    @NonNull
    public final TextView tvDevice8580TimeSettingsDelete;

    @NonNull
    public final TextView tvDevice8580TimeSettingsDuration;

    @NonNull
    public final TextView tvDevice8580TimeSettingsFrequency;

    @NonNull
    public final TextView tvDevice8580TimeSettingsOpenTime;

    @NonNull
    public final TextView tvDevice8580TimeSettingsWeekl;

    /**
     * Receives the root twice, once as rootView and once as llDevice8580TimeSettingsRoot; both
     * refer to one view.
     */
    private ActivityDevice8580TimeSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llDevice8580TimeSettingsRoot,
            @NonNull RelativeLayout rlDevice8580TimeSettingsDuration,
            @NonNull RelativeLayout rlDevice8580TimeSettingsFrequency,
            @NonNull RelativeLayout rlDevice8580TimeSettingsPoint,
            @NonNull RelativeLayout rlDevice8580TimeSettingsWeek,
            @NonNull TitleBar tbDevice8580TimeSettings,
            @NonNull TextView tvDevice8580TimeSettingsDelete,
            @NonNull TextView tvDevice8580TimeSettingsDuration,
            @NonNull TextView tvDevice8580TimeSettingsFrequency,
            @NonNull TextView tvDevice8580TimeSettingsOpenTime,
            @NonNull TextView tvDevice8580TimeSettingsWeekl) {
        this.rootView = rootView;
        this.llDevice8580TimeSettingsRoot = llDevice8580TimeSettingsRoot;
        this.rlDevice8580TimeSettingsDuration = rlDevice8580TimeSettingsDuration;
        this.rlDevice8580TimeSettingsFrequency = rlDevice8580TimeSettingsFrequency;
        this.rlDevice8580TimeSettingsPoint = rlDevice8580TimeSettingsPoint;
        this.rlDevice8580TimeSettingsWeek = rlDevice8580TimeSettingsWeek;
        this.tbDevice8580TimeSettings = tbDevice8580TimeSettings;
        this.tvDevice8580TimeSettingsDelete = tvDevice8580TimeSettingsDelete;
        this.tvDevice8580TimeSettingsDuration = tvDevice8580TimeSettingsDuration;
        this.tvDevice8580TimeSettingsFrequency = tvDevice8580TimeSettingsFrequency;
        this.tvDevice8580TimeSettingsOpenTime = tvDevice8580TimeSettingsOpenTime;
        this.tvDevice8580TimeSettingsWeekl = tvDevice8580TimeSettingsWeekl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice8580TimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached; the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice8580TimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout's root rather than the parent; a
        // given parent only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_device_8580_time_settings, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice8580TimeSettingsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id still set to that view, skipping the constructor;
        // only the first missing id in this order is reported.
        missingId: {
            // The root is taken directly because findChildViewById searches only the root's
            // descendants and would not match the root's own id. This cast also runs before any
            // lookup, so a root that is not a LinearLayout throws ClassCastException before any
            // missing-id check.
            LinearLayout llDevice8580TimeSettingsRoot = (LinearLayout) rootView;

            id = R.id.rl_device_8580_time_settings_duration;
            RelativeLayout rlDevice8580TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice8580TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.rl_device_8580_time_settings_frequency;
            RelativeLayout rlDevice8580TimeSettingsFrequency = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice8580TimeSettingsFrequency == null) {
                break missingId;
            }

            id = R.id.rl_device_8580_time_settings_point;
            RelativeLayout rlDevice8580TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice8580TimeSettingsPoint == null) {
                break missingId;
            }

            id = R.id.rl_device_8580_time_settings_week;
            RelativeLayout rlDevice8580TimeSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice8580TimeSettingsWeek == null) {
                break missingId;
            }

            id = R.id.tb_device_8580_time_settings;
            // findChildViewById is generic, so a view of another class under this id throws
            // ClassCastException at this assignment rather than returning null.
            TitleBar tbDevice8580TimeSettings = ViewBindings.findChildViewById(rootView, id);
            if (tbDevice8580TimeSettings == null) {
                break missingId;
            }

            id = R.id.tv_device_8580_time_settings_delete;
            // The delete TextView is required like the others; a layout lacking it makes bind
            // throw.
            TextView tvDevice8580TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice8580TimeSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_8580_time_settings_duration;
            TextView tvDevice8580TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice8580TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.tv_device_8580_time_settings_frequency;
            TextView tvDevice8580TimeSettingsFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice8580TimeSettingsFrequency == null) {
                break missingId;
            }

            id = R.id.tv_device_8580_time_settings_open_time;
            TextView tvDevice8580TimeSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice8580TimeSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_device_8580_time_settings_weekl;
            TextView tvDevice8580TimeSettingsWeekl = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice8580TimeSettingsWeekl == null) {
                break missingId;
            }

            // This second cast of rootView cannot fail, because the same cast on the block's first
            // line already succeeded.
            return new ActivityDevice8580TimeSettingsBinding((LinearLayout) rootView,
                    llDevice8580TimeSettingsRoot, rlDevice8580TimeSettingsDuration,
                    rlDevice8580TimeSettingsFrequency, rlDevice8580TimeSettingsPoint,
                    rlDevice8580TimeSettingsWeek, tbDevice8580TimeSettings,
                    tvDevice8580TimeSettingsDelete, tvDevice8580TimeSettingsDuration,
                    tvDevice8580TimeSettingsFrequency, tvDevice8580TimeSettingsOpenTime,
                    tvDevice8580TimeSettingsWeekl);
        }
        // getResourceName turns the numeric id into its package:type/entry name, e.g. a message
        // ending in id/tv_device_8580_time_settings_weekl when that TextView is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

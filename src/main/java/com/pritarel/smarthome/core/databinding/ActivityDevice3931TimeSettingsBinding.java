/*
 * Binds activity_device_3931_time_settings, a LinearLayout root with three RelativeLayouts and
 * five TextViews, one more than the similar settings bindings, a duration title. Views reach bind
 * either from the inflate methods or from a caller's existing tree. bind tries eight ids in a
 * fixed order and stops at the first absent one. It returns a binding only when all eight are
 * present, and otherwise it throws with the missing id's resource name.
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

/**
 * Binds activity_device_3931_time_settings. None of the fields is null once bind returns.
 */
public final class ActivityDevice3931TimeSettingsBinding implements ViewBinding {
    /**
     * getRoot hands this back. bind's unchecked cast means the layout root has to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlDevice3931TimeSettingsDuration;

    @NonNull
    public final RelativeLayout rlDevice3931TimeSettingsPoint;

    @NonNull
    public final RelativeLayout rlDevice3931TimeSettingsWeek;

    @NonNull
    public final TextView tvDevice3931TimeSettingsDelete;

    @NonNull
    public final TextView tvDevice3931TimeSettingsDuration;

    /**
     * Looked up sixth, between the duration value and the point TextView, matching its place in
     * the constructor arguments.
     */
    @NonNull
    public final TextView tvDevice3931TimeSettingsDurationTitle;

    @NonNull
    public final TextView tvDevice3931TimeSettingsPoint;

    /**
     * Comes from the id tv_device_3931_time_settings_weekl, and the name keeps that spelling.
     */
    @NonNull
    public final TextView tvDevice3931TimeSettingsWeekl;

    private ActivityDevice3931TimeSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlDevice3931TimeSettingsDuration,
            @NonNull RelativeLayout rlDevice3931TimeSettingsPoint,
            @NonNull RelativeLayout rlDevice3931TimeSettingsWeek,
            @NonNull TextView tvDevice3931TimeSettingsDelete,
            @NonNull TextView tvDevice3931TimeSettingsDuration,
            @NonNull TextView tvDevice3931TimeSettingsDurationTitle,
            @NonNull TextView tvDevice3931TimeSettingsPoint,
            @NonNull TextView tvDevice3931TimeSettingsWeekl) {
        this.rootView = rootView;
        this.rlDevice3931TimeSettingsDuration = rlDevice3931TimeSettingsDuration;
        this.rlDevice3931TimeSettingsPoint = rlDevice3931TimeSettingsPoint;
        this.rlDevice3931TimeSettingsWeek = rlDevice3931TimeSettingsWeek;
        this.tvDevice3931TimeSettingsDelete = tvDevice3931TimeSettingsDelete;
        this.tvDevice3931TimeSettingsDuration = tvDevice3931TimeSettingsDuration;
        this.tvDevice3931TimeSettingsDurationTitle = tvDevice3931TimeSettingsDurationTitle;
        this.tvDevice3931TimeSettingsPoint = tvDevice3931TimeSettingsPoint;
        this.tvDevice3931TimeSettingsWeekl = tvDevice3931TimeSettingsWeekl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3931TimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no parent-based layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3931TimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning the parent, so the layout root itself goes to
        // bind. The parent still determines layout params, and attaching is done afterwards by
        // addView. A null parent with attachToParent true fails at that call.
        View root = inflater.inflate(R.layout.activity_device_3931_time_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3931TimeSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, and a null result breaks out straight away. For
        // example, if the title TextView is missing, the first five lookups succeed and the sixth
        // breaks with id equal to R.id.tv_device_3931_time_settings_duration_title. No later
        // lookup runs, so only the first missing view is reported even when several are missing.
        missingId: {
            id = R.id.rl_device_3931_time_settings_duration;
            RelativeLayout rlDevice3931TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3931TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.rl_device_3931_time_settings_point;
            RelativeLayout rlDevice3931TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3931TimeSettingsPoint == null) {
                break missingId;
            }

            id = R.id.rl_device_3931_time_settings_week;
            RelativeLayout rlDevice3931TimeSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3931TimeSettingsWeek == null) {
                break missingId;
            }

            id = R.id.tv_device_3931_time_settings_delete;
            TextView tvDevice3931TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3931TimeSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_3931_time_settings_duration;
            TextView tvDevice3931TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3931TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.tv_device_3931_time_settings_duration_title;
            TextView tvDevice3931TimeSettingsDurationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3931TimeSettingsDurationTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_3931_time_settings_point;
            TextView tvDevice3931TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3931TimeSettingsPoint == null) {
                break missingId;
            }

            id = R.id.tv_device_3931_time_settings_weekl;
            TextView tvDevice3931TimeSettingsWeekl = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3931TimeSettingsWeekl == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The arguments follow the constructor's
            // parameter order, which matches the lookup order.
            return new ActivityDevice3931TimeSettingsBinding((LinearLayout) rootView, rlDevice3931TimeSettingsDuration, rlDevice3931TimeSettingsPoint, rlDevice3931TimeSettingsWeek, tvDevice3931TimeSettingsDelete, tvDevice3931TimeSettingsDuration, tvDevice3931TimeSettingsDurationTitle, tvDevice3931TimeSettingsPoint, tvDevice3931TimeSettingsWeekl);
        }
        // Runs only after a break. getResourceName turns the failed id into its package:id/entry
        // name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

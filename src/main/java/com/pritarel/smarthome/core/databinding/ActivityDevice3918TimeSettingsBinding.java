/*
 * Holds typed references to the activity_device_3918_time_settings views: three RelativeLayout
 * rows for duration, time point and week, a TextView for each of them, and a delete TextView, all
 * under a LinearLayout root. inflate turns the layout into views and gives the root to bind, which
 * looks up all seven children by id in a fixed order. The binding is built only when every lookup
 * succeeds. Otherwise bind throws naming the first id it missed, so a layout change that drops one
 * of these ids fails at inflation rather than later.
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
 * Binds activity_device_3918_time_settings. None of the fields is null once bind returns.
 */
public final class ActivityDevice3918TimeSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlDevice3918TimeSettingsDuration;

    @NonNull
    public final RelativeLayout rlDevice3918TimeSettingsPoint;

    @NonNull
    public final RelativeLayout rlDevice3918TimeSettingsWeek;

    @NonNull
    public final TextView tvDevice3918TimeSettingsDelete;

    @NonNull
    public final TextView tvDevice3918TimeSettingsDuration;

    @NonNull
    public final TextView tvDevice3918TimeSettingsPoint;

    /**
     * Follows the id tv_device_3918_time_settings_weekl as spelled, which bind uses for the
     * lookup.
     */
    @NonNull
    public final TextView tvDevice3918TimeSettingsWeekl;

    /**
     * Private, so bind is the only way to get an instance, and it passes only views it has checked
     * for null.
     */
    private ActivityDevice3918TimeSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlDevice3918TimeSettingsDuration,
            @NonNull RelativeLayout rlDevice3918TimeSettingsPoint,
            @NonNull RelativeLayout rlDevice3918TimeSettingsWeek,
            @NonNull TextView tvDevice3918TimeSettingsDelete,
            @NonNull TextView tvDevice3918TimeSettingsDuration,
            @NonNull TextView tvDevice3918TimeSettingsPoint,
            @NonNull TextView tvDevice3918TimeSettingsWeekl) {
        this.rootView = rootView;
        this.rlDevice3918TimeSettingsDuration = rlDevice3918TimeSettingsDuration;
        this.rlDevice3918TimeSettingsPoint = rlDevice3918TimeSettingsPoint;
        this.rlDevice3918TimeSettingsWeek = rlDevice3918TimeSettingsWeek;
        this.tvDevice3918TimeSettingsDelete = tvDevice3918TimeSettingsDelete;
        this.tvDevice3918TimeSettingsDuration = tvDevice3918TimeSettingsDuration;
        this.tvDevice3918TimeSettingsPoint = tvDevice3918TimeSettingsPoint;
        this.tvDevice3918TimeSettingsWeekl = tvDevice3918TimeSettingsWeekl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3918TimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no container LayoutParams and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3918TimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and attaches below instead, so root is the layout's
        // own root; parent, if given, still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.activity_device_3918_time_settings, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3918TimeSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so on a break it holds the missing view's id; e.g.
        // with the three rows present but no delete TextView, id is
        // R.id.tv_device_3918_time_settings_delete and the later lookups are skipped.
        missingId: {
            id = R.id.rl_device_3918_time_settings_duration;
            RelativeLayout rlDevice3918TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3918TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.rl_device_3918_time_settings_point;
            RelativeLayout rlDevice3918TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3918TimeSettingsPoint == null) {
                break missingId;
            }

            id = R.id.rl_device_3918_time_settings_week;
            RelativeLayout rlDevice3918TimeSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3918TimeSettingsWeek == null) {
                break missingId;
            }

            id = R.id.tv_device_3918_time_settings_delete;
            TextView tvDevice3918TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3918TimeSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_3918_time_settings_duration;
            TextView tvDevice3918TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3918TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.tv_device_3918_time_settings_point;
            TextView tvDevice3918TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3918TimeSettingsPoint == null) {
                break missingId;
            }

            id = R.id.tv_device_3918_time_settings_weekl;
            TextView tvDevice3918TimeSettingsWeekl = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3918TimeSettingsWeekl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout; the
            // argument order must match the constructor's parameter order, since the rows and the
            // texts share types.
            return new ActivityDevice3918TimeSettingsBinding((LinearLayout) rootView, rlDevice3918TimeSettingsDuration, rlDevice3918TimeSettingsPoint, rlDevice3918TimeSettingsWeek, tvDevice3918TimeSettingsDelete, tvDevice3918TimeSettingsDuration, tvDevice3918TimeSettingsPoint, tvDevice3918TimeSettingsWeekl);
        }
        // getResourceName gives the full package:type/entry name for the message; this line is
        // reached only by a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

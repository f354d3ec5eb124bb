/*
 * Binds activity_device_3928_time_settings: a LinearLayout root with three RelativeLayout rows and
 * four TextViews, each located by id. The inflate methods build the view tree and hand its root to
 * bind. bind can also be called on a tree that already exists. Construction happens only after all
 * seven lookups succeed, and the first failed lookup ends in an exception that names its id.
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
 * Binds activity_device_3928_time_settings. None of the fields is null once bind returns.
 */
public final class ActivityDevice3928TimeSettingsBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the incoming view to LinearLayout, so any other root
     * type throws a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlDevice3928TimeSettingsDuration;

    @NonNull
    public final RelativeLayout rlDevice3928TimeSettingsPoint;

    @NonNull
    public final RelativeLayout rlDevice3928TimeSettingsWeek;

    @NonNull
    public final TextView tvDevice3928TimeSettingsDelete;

    @NonNull
    public final TextView tvDevice3928TimeSettingsDuration;

    @NonNull
    public final TextView tvDevice3928TimeSettingsPoint;

    /**
     * Filled from the id tv_device_3928_time_settings_weekl, and the name mirrors that id
     * unchanged.
     */
    @NonNull
    public final TextView tvDevice3928TimeSettingsWeekl;

    private ActivityDevice3928TimeSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlDevice3928TimeSettingsDuration,
            @NonNull RelativeLayout rlDevice3928TimeSettingsPoint,
            @NonNull RelativeLayout rlDevice3928TimeSettingsWeek,
            @NonNull TextView tvDevice3928TimeSettingsDelete,
            @NonNull TextView tvDevice3928TimeSettingsDuration,
            @NonNull TextView tvDevice3928TimeSettingsPoint,
            @NonNull TextView tvDevice3928TimeSettingsWeekl) {
        this.rootView = rootView;
        this.rlDevice3928TimeSettingsDuration = rlDevice3928TimeSettingsDuration;
        this.rlDevice3928TimeSettingsPoint = rlDevice3928TimeSettingsPoint;
        this.rlDevice3928TimeSettingsWeek = rlDevice3928TimeSettingsWeek;
        this.tvDevice3928TimeSettingsDelete = tvDevice3928TimeSettingsDelete;
        this.tvDevice3928TimeSettingsDuration = tvDevice3928TimeSettingsDuration;
        this.tvDevice3928TimeSettingsPoint = tvDevice3928TimeSettingsPoint;
        this.tvDevice3928TimeSettingsWeekl = tvDevice3928TimeSettingsWeekl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3928TimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3928TimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, because it would then return the parent
        // instead of the inflated root that bind expects. The parent only guides layout params,
        // and addView below attaches the root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_3928_time_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3928TimeSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in field order, and a null result breaks out of the labelled block at once,
        // leaving id on the view that failed. For example, if the point TextView is missing, six
        // ids are tried and the sixth breaks with id as R.id.tv_device_3928_time_settings_point.
        missingId: {
            id = R.id.rl_device_3928_time_settings_duration;
            RelativeLayout rlDevice3928TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3928TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.rl_device_3928_time_settings_point;
            RelativeLayout rlDevice3928TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3928TimeSettingsPoint == null) {
                break missingId;
            }

            id = R.id.rl_device_3928_time_settings_week;
            RelativeLayout rlDevice3928TimeSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3928TimeSettingsWeek == null) {
                break missingId;
            }

            id = R.id.tv_device_3928_time_settings_delete;
            TextView tvDevice3928TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3928TimeSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_3928_time_settings_duration;
            TextView tvDevice3928TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3928TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.tv_device_3928_time_settings_point;
            TextView tvDevice3928TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3928TimeSettingsPoint == null) {
                break missingId;
            }

            id = R.id.tv_device_3928_time_settings_weekl;
            TextView tvDevice3928TimeSettingsWeekl = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3928TimeSettingsWeekl == null) {
                break missingId;
            }

            // Only reachable when all seven views were found. The root cast happens here, after
            // the lookups.
            return new ActivityDevice3928TimeSettingsBinding((LinearLayout) rootView, rlDevice3928TimeSettingsDuration, rlDevice3928TimeSettingsPoint, rlDevice3928TimeSettingsWeek, tvDevice3928TimeSettingsDelete, tvDevice3928TimeSettingsDuration, tvDevice3928TimeSettingsPoint, tvDevice3928TimeSettingsWeekl);
        }
        // Executed only after a break. The full resource name of the failed id becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_device_3925_time_settings layout: a LinearLayout root holding three
 * RelativeLayouts and four TextViews, all found by id. Callers either inflate through one of the
 * two inflate methods or pass an existing view to bind. Either way, a binding exists only after
 * all seven children were found. Otherwise bind throws, naming the first id it could not resolve.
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
 * Binds activity_device_3925_time_settings. None of the fields is null once bind returns.
 */
public final class ActivityDevice3925TimeSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the supplied root to LinearLayout, so it fails with a
     * ClassCastException for a layout whose top element is another type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlDevice3925TimeSettingsDuration;

    @NonNull
    public final RelativeLayout rlDevice3925TimeSettingsPoint;

    @NonNull
    public final RelativeLayout rlDevice3925TimeSettingsWeek;

    @NonNull
    public final TextView tvDevice3925TimeSettingsDelete;

    @NonNull
    public final TextView tvDevice3925TimeSettingsDuration;

    @NonNull
    public final TextView tvDevice3925TimeSettingsPoint;

    /**
     * Bound from the id tv_device_3925_time_settings_weekl, and the field name follows that id as
     * it stands.
     */
    @NonNull
    public final TextView tvDevice3925TimeSettingsWeekl;

    private ActivityDevice3925TimeSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlDevice3925TimeSettingsDuration,
            @NonNull RelativeLayout rlDevice3925TimeSettingsPoint,
            @NonNull RelativeLayout rlDevice3925TimeSettingsWeek,
            @NonNull TextView tvDevice3925TimeSettingsDelete,
            @NonNull TextView tvDevice3925TimeSettingsDuration,
            @NonNull TextView tvDevice3925TimeSettingsPoint,
            @NonNull TextView tvDevice3925TimeSettingsWeekl) {
        this.rootView = rootView;
        this.rlDevice3925TimeSettingsDuration = rlDevice3925TimeSettingsDuration;
        this.rlDevice3925TimeSettingsPoint = rlDevice3925TimeSettingsPoint;
        this.rlDevice3925TimeSettingsWeek = rlDevice3925TimeSettingsWeek;
        this.tvDevice3925TimeSettingsDelete = tvDevice3925TimeSettingsDelete;
        this.tvDevice3925TimeSettingsDuration = tvDevice3925TimeSettingsDuration;
        this.tvDevice3925TimeSettingsPoint = tvDevice3925TimeSettingsPoint;
        this.tvDevice3925TimeSettingsWeekl = tvDevice3925TimeSettingsWeekl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3925TimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3925TimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attachment on it would return the
        // parent, which bind cannot use. The parent only shapes layout params, and the root is
        // added by hand afterwards. A null parent together with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_device_3925_time_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3925TimeSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The seven lookups run in field order, and the first null breaks out of the labelled
        // block. id still holds the id that failed. For example, if only the delete TextView is
        // absent, the three RelativeLayouts are found, the fourth lookup returns null, and the
        // exception names tv_device_3925_time_settings_delete.
        missingId: {
            id = R.id.rl_device_3925_time_settings_duration;
            RelativeLayout rlDevice3925TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3925TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.rl_device_3925_time_settings_point;
            RelativeLayout rlDevice3925TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3925TimeSettingsPoint == null) {
                break missingId;
            }

            id = R.id.rl_device_3925_time_settings_week;
            RelativeLayout rlDevice3925TimeSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice3925TimeSettingsWeek == null) {
                break missingId;
            }

            id = R.id.tv_device_3925_time_settings_delete;
            TextView tvDevice3925TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3925TimeSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_3925_time_settings_duration;
            TextView tvDevice3925TimeSettingsDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3925TimeSettingsDuration == null) {
                break missingId;
            }

            id = R.id.tv_device_3925_time_settings_point;
            TextView tvDevice3925TimeSettingsPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3925TimeSettingsPoint == null) {
                break missingId;
            }

            id = R.id.tv_device_3925_time_settings_weekl;
            TextView tvDevice3925TimeSettingsWeekl = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice3925TimeSettingsWeekl == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, which is how the fields end up
            // never null.
            return new ActivityDevice3925TimeSettingsBinding((LinearLayout) rootView, rlDevice3925TimeSettingsDuration, rlDevice3925TimeSettingsPoint, rlDevice3925TimeSettingsWeek, tvDevice3925TimeSettingsDelete, tvDevice3925TimeSettingsDuration, tvDevice3925TimeSettingsPoint, tvDevice3925TimeSettingsWeekl);
        }
        // Runs only after a break. The resource name of the last id tried turns into the message
        // of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

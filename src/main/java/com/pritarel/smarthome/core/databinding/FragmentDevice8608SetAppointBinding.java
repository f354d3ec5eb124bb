/*
 * Gathers the views of the fragment_device_8608_set_appoint layout into final fields: a back icon,
 * three RelativeLayout rows and five text views. A fragment can then reach them without its own
 * findViewById calls. Control enters through inflate, which builds the view tree from the layout
 * resource and hands its root to bind, or through bind directly when the tree already exists. bind
 * looks up each id in a fixed order and either passes every view to the private constructor or
 * throws a NullPointerException naming the first id it could not find. After construction nothing
 * changes, and getRoot returns the LinearLayout that bind was given.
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
 * Binds fragment_device_8608_set_appoint. None of the fields is null once bind returns.
 */
public final class FragmentDevice8608SetAppointBinding implements ViewBinding {
    /**
     * Holds exactly the view passed to bind, already cast to LinearLayout; getRoot returns it, and
     * it is the view a caller places on screen.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8608WifiTimingSettingBack;

    @NonNull
    public final RelativeLayout rl8608WifiTimingSettingsOpenTime;

    @NonNull
    public final RelativeLayout rl8608WifiTimingSettingsStartLength;

    @NonNull
    public final RelativeLayout rl8608WifiTimingSettingsWeek;

    @NonNull
    public final TextView tv8608WifiTimeSettingsDelete;

    @NonNull
    public final TextView tv8608WifiTimeSettingsOpenTime;

    @NonNull
    public final TextView tv8608WifiTimingSettingSave;

    @NonNull
    public final TextView tv8608WifiTimingSettingsStartLength;

    @NonNull
    public final TextView tv8608WifiTimingSettingsWeek;

    /**
     * Private, so instances come only from bind, which calls this after all nine lookups have
     * returned a view; each final field is set once here.
     */
    private FragmentDevice8608SetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8608WifiTimingSettingBack,
            @NonNull RelativeLayout rl8608WifiTimingSettingsOpenTime,
            @NonNull RelativeLayout rl8608WifiTimingSettingsStartLength,
            @NonNull RelativeLayout rl8608WifiTimingSettingsWeek,
            @NonNull TextView tv8608WifiTimeSettingsDelete,
            @NonNull TextView tv8608WifiTimeSettingsOpenTime,
            @NonNull TextView tv8608WifiTimingSettingSave,
            @NonNull TextView tv8608WifiTimingSettingsStartLength,
            @NonNull TextView tv8608WifiTimingSettingsWeek) {
        this.rootView = rootView;
        this.iv8608WifiTimingSettingBack = iv8608WifiTimingSettingBack;
        this.rl8608WifiTimingSettingsOpenTime = rl8608WifiTimingSettingsOpenTime;
        this.rl8608WifiTimingSettingsStartLength = rl8608WifiTimingSettingsStartLength;
        this.rl8608WifiTimingSettingsWeek = rl8608WifiTimingSettingsWeek;
        this.tv8608WifiTimeSettingsDelete = tv8608WifiTimeSettingsDelete;
        this.tv8608WifiTimeSettingsOpenTime = tv8608WifiTimeSettingsOpenTime;
        this.tv8608WifiTimingSettingSave = tv8608WifiTimingSettingSave;
        this.tv8608WifiTimingSettingsStartLength = tv8608WifiTimingSettingsStartLength;
        this.tv8608WifiTimingSettingsWeek = tv8608WifiTimingSettingsWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8608SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout
        // parameters from any parent; the caller must place it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8608SetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because inflate then returns the layout's own
        // root instead of parent, and bind needs that root; parent still supplies the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_device_8608_set_appoint, parent, false);
        // With attachToParent true the parent must be non-null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8608SetAppointBinding bind(@NonNull View rootView) {
        // Each step stores its id here before the lookup, so when a lookup fails, id still names
        // that view for the message below.
        int id;
        // A null lookup breaks out of this labelled block, and such a break is the only way past
        // its end, since a full set of views returns from inside.
        missingId: {
            id = R.id.iv_8608_wifi_timing_setting_back;
            // findChildViewById yields null when no view under rootView carries the id. For
            // example, if the back icon is present but the open-time row is absent, the second
            // check breaks out and the later ids are never looked up.
            ImageView iv8608WifiTimingSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8608WifiTimingSettingBack == null) {
                break missingId;
            }

            id = R.id.rl_8608_wifi_timing_settings_open_time;
            RelativeLayout rl8608WifiTimingSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8608WifiTimingSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_8608_wifi_timing_settings_start_length;
            RelativeLayout rl8608WifiTimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
            if (rl8608WifiTimingSettingsStartLength == null) {
                break missingId;
            }

            id = R.id.rl_8608_wifi_timing_settings_week;
            RelativeLayout rl8608WifiTimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rl8608WifiTimingSettingsWeek == null) {
                break missingId;
            }

            id = R.id.tv_8608_wifi_time_settings_delete;
            TextView tv8608WifiTimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8608WifiTimeSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8608_wifi_time_settings_open_time;
            TextView tv8608WifiTimeSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8608WifiTimeSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8608_wifi_timing_setting_save;
            TextView tv8608WifiTimingSettingSave = ViewBindings.findChildViewById(rootView, id);
            if (tv8608WifiTimingSettingSave == null) {
                break missingId;
            }

            id = R.id.tv_8608_wifi_timing_settings_start_length;
            TextView tv8608WifiTimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
            if (tv8608WifiTimingSettingsStartLength == null) {
                break missingId;
            }

            id = R.id.tv_8608_wifi_timing_settings_week;
            TextView tv8608WifiTimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv8608WifiTimingSettingsWeek == null) {
                break missingId;
            }

            // Reached only when all nine checks passed; the cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new FragmentDevice8608SetAppointBinding((LinearLayout) rootView, iv8608WifiTimingSettingBack, rl8608WifiTimingSettingsOpenTime, rl8608WifiTimingSettingsStartLength, rl8608WifiTimingSettingsWeek, tv8608WifiTimeSettingsDelete, tv8608WifiTimeSettingsOpenTime, tv8608WifiTimingSettingSave, tv8608WifiTimingSettingsStartLength, tv8608WifiTimingSettingsWeek);
        }
        // getResourceName gives the full resource name, which ends in id/ followed by the entry
        // such as rl_8608_wifi_timing_settings_open_time, so the exception points straight at the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

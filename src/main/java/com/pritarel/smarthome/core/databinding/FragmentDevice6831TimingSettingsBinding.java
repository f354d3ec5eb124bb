/*
 * Looks up the nine child views of fragment_device_6831_timing_settings once and keeps them in
 * final fields next to the LinearLayout root, so callers reach them without repeated searches.
 * inflate builds the tree and passes it to bind. bind checks the ids one by one in a fixed order
 * and calls the private constructor only when every lookup has succeeded. The first absent id
 * stops the search and is reported by name in a NullPointerException.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_6831_timing_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6831TimingSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv6831ACSettingsBack;

    @NonNull
    public final View rl6831ACSettingsName;

    @NonNull
    public final View rl6831ACSettingsOpenTime;

    @NonNull
    public final View rl6831ACSettingsWeek;

    @NonNull
    public final TextView tv6831ACSettingsDelete;

    @NonNull
    public final TextView tv6831ACSettingsName;

    @NonNull
    public final TextView tv6831ACSettingsOpenTime;

    @NonNull
    public final TextView tv6831ACSettingsSave;

    @NonNull
    public final TextView tv6831ACSettingsWeek;

    /**
     * Private so that the only way to get an instance is bind, which has already found every
     * argument.
     */
    private FragmentDevice6831TimingSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv6831ACSettingsBack,
            @NonNull View rl6831ACSettingsName,
            @NonNull View rl6831ACSettingsOpenTime,
            @NonNull View rl6831ACSettingsWeek,
            @NonNull TextView tv6831ACSettingsDelete,
            @NonNull TextView tv6831ACSettingsName,
            @NonNull TextView tv6831ACSettingsOpenTime,
            @NonNull TextView tv6831ACSettingsSave,
            @NonNull TextView tv6831ACSettingsWeek) {
        this.rootView = rootView;
        this.iv6831ACSettingsBack = iv6831ACSettingsBack;
        this.rl6831ACSettingsName = rl6831ACSettingsName;
        this.rl6831ACSettingsOpenTime = rl6831ACSettingsOpenTime;
        this.rl6831ACSettingsWeek = rl6831ACSettingsWeek;
        this.tv6831ACSettingsDelete = tv6831ACSettingsDelete;
        this.tv6831ACSettingsName = tv6831ACSettingsName;
        this.tv6831ACSettingsOpenTime = tv6831ACSettingsOpenTime;
        this.tv6831ACSettingsSave = tv6831ACSettingsSave;
        this.tv6831ACSettingsWeek = tv6831ACSettingsWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6831TimingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6831TimingSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when parent is given: the parent then only supplies layout
        // params for the root, and the value returned is the inflated root rather than the parent.
        // Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_device_6831_timing_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6831TimingSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup came back null.
        int id;
        // Each step stores its id before the lookup and breaks on null, skipping the return.
        // Example: with the back image and the name row present but rl_6831_a_c_settings_open_time
        // absent, the break leaves id at that value and the six later lookups never run.
        missingId: {
            id = R.id.iv_6831_a_c_settings_back;
            // findChildViewById searches below rootView, not the root itself; a root that is not a
            // ViewGroup gives null for the first id.
            ImageView iv6831ACSettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6831ACSettingsBack == null) {
                break missingId;
            }

            id = R.id.rl_6831_a_c_settings_name;
            View rl6831ACSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl6831ACSettingsName == null) {
                break missingId;
            }

            id = R.id.rl_6831_a_c_settings_open_time;
            View rl6831ACSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl6831ACSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_6831_a_c_settings_week;
            View rl6831ACSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rl6831ACSettingsWeek == null) {
                break missingId;
            }

            id = R.id.tv_6831_a_c_settings_delete;
            TextView tv6831ACSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv6831ACSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_6831_a_c_settings_name;
            TextView tv6831ACSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv6831ACSettingsName == null) {
                break missingId;
            }

            id = R.id.tv_6831_a_c_settings_open_time;
            TextView tv6831ACSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6831ACSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_6831_a_c_settings_save;
            TextView tv6831ACSettingsSave = ViewBindings.findChildViewById(rootView, id);
            if (tv6831ACSettingsSave == null) {
                break missingId;
            }

            id = R.id.tv_6831_a_c_settings_week;
            TextView tv6831ACSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv6831ACSettingsWeek == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; if the root is not a LinearLayout, this
            // cast then fails with ClassCastException rather than the missing-view message.
            return new FragmentDevice6831TimingSettingsBinding((LinearLayout) rootView, iv6831ACSettingsBack, rl6831ACSettingsName, rl6831ACSettingsOpenTime, rl6831ACSettingsWeek, tv6831ACSettingsDelete, tv6831ACSettingsName, tv6831ACSettingsOpenTime, tv6831ACSettingsSave, tv6831ACSettingsWeek);
        }
        // getResourceName turns the int id into its full package:type/entry name, so in the
        // example above the message ends with id/rl_6831_a_c_settings_open_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

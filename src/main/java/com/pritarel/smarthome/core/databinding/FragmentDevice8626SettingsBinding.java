/*
 * Gives typed, non-null access to the fragment_device_8626_settings layout: two RelativeLayout
 * rows, three TextViews and one generic View under a LinearLayout root. As in the other bindings
 * here, inflate delegates to bind. bind fetches the six children by ID in declaration order and
 * throws on the first one missing. The private constructor stores whatever bind found, so
 * instances exist only in a fully bound state.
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
 * Binds fragment_device_8626_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so nothing in this class fixes which widget class the layout uses for
     * ll_settings_device_shared, and callers get only View members.
     */
    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * The name row and the temperature-compensation row are each a RelativeLayout paired with a
     * TextView; this class stores them separately and does not link them.
     */
    @NonNull
    public final RelativeLayout rl8626SettingsName;

    @NonNull
    public final RelativeLayout rl8626TempCompensate;

    @NonNull
    public final TextView tv8626SettingsDelete;

    @NonNull
    public final TextView tv8626SettingsName;

    @NonNull
    public final TextView tv8626TempCompensate;

    private FragmentDevice8626SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl8626SettingsName,
            @NonNull RelativeLayout rl8626TempCompensate,
            @NonNull TextView tv8626SettingsDelete,
            @NonNull TextView tv8626SettingsName,
            @NonNull TextView tv8626TempCompensate) {
        this.rootView = rootView;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl8626SettingsName = rl8626SettingsName;
        this.rl8626TempCompensate = rl8626TempCompensate;
        this.tv8626SettingsDelete = tv8626SettingsDelete;
        this.tv8626SettingsName = tv8626SettingsName;
        this.tv8626TempCompensate = tv8626TempCompensate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8626SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so LayoutParams can be built, and never attaches through
     * the inflater. Attaching happens through addView, which requires a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static FragmentDevice8626SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_8626_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block lets any of the six null checks jump straight to the error path, with id
     * set to the ID of the lookup that failed.
     */
    @NonNull
    public static FragmentDevice8626SettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_8626_settings_name;
            RelativeLayout rl8626SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl8626SettingsName == null) {
                break missingId;
            }

            id = R.id.rl_8626_temp_compensate;
            RelativeLayout rl8626TempCompensate = ViewBindings.findChildViewById(rootView, id);
            if (rl8626TempCompensate == null) {
                break missingId;
            }

            id = R.id.tv_8626_settings_delete;
            TextView tv8626SettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8626_settings_name;
            TextView tv8626SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8626SettingsName == null) {
                break missingId;
            }

            id = R.id.tv_8626_temp_compensate;
            TextView tv8626TempCompensate = ViewBindings.findChildViewById(rootView, id);
            if (tv8626TempCompensate == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout, and it is attempted only after
            // all child lookups pass.
            return new FragmentDevice8626SettingsBinding((LinearLayout) rootView, llSettingsDeviceShared, rl8626SettingsName, rl8626TempCompensate, tv8626SettingsDelete, tv8626SettingsName, tv8626TempCompensate);
        }
        // For example, if tv_8626_settings_delete is missing, the fourth lookup breaks, the last
        // two are never tried, and the message names tv_8626_settings_delete in package:id/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_device_8625d_settings layout, resolving its LinearLayout root and ten
 * descendants into public final fields. Inflation goes through the inflate overloads, which pass
 * the new tree to bind. bind looks each ID up in a fixed order and constructs the object only once
 * all ten are present. When one is absent, it throws a NullPointerException whose message names
 * that ID's resource. The field set mirrors FragmentDevice8625SettingsBinding, including the
 * unprefixed shared ID, with the 8625d layout's own IDs.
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
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8625d_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8625dSettingsBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to LinearLayout and handed back by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so the lookup accepts any view class with this ID and callers must
     * cast to reach layout-specific methods.
     */
    @NonNull
    public final View ll8625dSetPumpAppoint;

    @NonNull
    public final View ll8625dSetStop;

    /**
     * Resolved through R.id.ll_settings_device_shared, the constant
     * FragmentDevice8625SettingsBinding also requires, so that ID must exist in both settings
     * layouts for both bindings to succeed.
     */
    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final RelativeLayout rl8625dSettingsName;

    /**
     * SwitchButton comes from this module's view package and is resolved with the same generic
     * lookup as the platform widgets.
     */
    @NonNull
    public final SwitchButton swb8625dSetPumpAppoint;

    @NonNull
    public final SwitchButton swb8625dSetStop;

    @NonNull
    public final TextView tv8625dSetPumpAppointCount;

    @NonNull
    public final TextView tv8625dSetStop;

    @NonNull
    public final TextView tv8625dSettingsDelete;

    @NonNull
    public final TextView tv8625dSettingsName;

    /**
     * Called only from bind once every lookup has succeeded; the ten views are stored exactly as
     * passed.
     */
    private FragmentDevice8625dSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View ll8625dSetPumpAppoint,
            @NonNull View ll8625dSetStop,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl8625dSettingsName,
            @NonNull SwitchButton swb8625dSetPumpAppoint,
            @NonNull SwitchButton swb8625dSetStop,
            @NonNull TextView tv8625dSetPumpAppointCount,
            @NonNull TextView tv8625dSetStop,
            @NonNull TextView tv8625dSettingsDelete,
            @NonNull TextView tv8625dSettingsName) {
        this.rootView = rootView;
        this.ll8625dSetPumpAppoint = ll8625dSetPumpAppoint;
        this.ll8625dSetStop = ll8625dSetStop;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl8625dSettingsName = rl8625dSettingsName;
        this.swb8625dSetPumpAppoint = swb8625dSetPumpAppoint;
        this.swb8625dSetStop = swb8625dSetStop;
        this.tv8625dSetPumpAppointCount = tv8625dSetPumpAppointCount;
        this.tv8625dSetStop = tv8625dSetStop;
        this.tv8625dSettingsDelete = tv8625dSettingsDelete;
        this.tv8625dSettingsName = tv8625dSettingsName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8625dSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned root has no container-derived
        // layout params and must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8625dSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; the parent only informs the root's layout
        // params, and addView below attaches when attachToParent is true, so the root is added
        // once.
        View root = inflater.inflate(R.layout.fragment_device_8625d_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8625dSettingsBinding bind(@NonNull View rootView) {
        // Carries the ID of the current lookup out of the labelled block when a break happens.
        int id;
        missingId: {
            id = R.id.ll_8625d_set_pump_appoint;
            View ll8625dSetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8625dSetPumpAppoint == null) {
                break missingId;
            }

            id = R.id.ll_8625d_set_stop;
            View ll8625dSetStop = ViewBindings.findChildViewById(rootView, id);
            if (ll8625dSetStop == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_8625d_settings_name;
            // The lookup result is cast to RelativeLayout on assignment; a view with this ID but
            // another class throws ClassCastException rather than a null.
            RelativeLayout rl8625dSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl8625dSettingsName == null) {
                break missingId;
            }

            id = R.id.swb_8625d_set_pump_appoint;
            SwitchButton swb8625dSetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8625dSetPumpAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8625d_set_stop;
            SwitchButton swb8625dSetStop = ViewBindings.findChildViewById(rootView, id);
            if (swb8625dSetStop == null) {
                break missingId;
            }

            id = R.id.tv_8625d_set_pump_appoint_count;
            TextView tv8625dSetPumpAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8625dSetPumpAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8625d_set_stop;
            TextView tv8625dSetStop = ViewBindings.findChildViewById(rootView, id);
            if (tv8625dSetStop == null) {
                break missingId;
            }

            id = R.id.tv_8625d_settings_delete;
            TextView tv8625dSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8625dSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8625d_settings_name;
            TextView tv8625dSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8625dSettingsName == null) {
                break missingId;
            }

            // Every lookup succeeded; the root must be a LinearLayout, or this cast throws before
            // a binding is returned.
            return new FragmentDevice8625dSettingsBinding((LinearLayout) rootView, ll8625dSetPumpAppoint, ll8625dSetStop, llSettingsDeviceShared, rl8625dSettingsName, swb8625dSetPumpAppoint, swb8625dSetStop, tv8625dSetPumpAppointCount, tv8625dSetStop, tv8625dSettingsDelete, tv8625dSettingsName);
        }
        // Only a break reaches here. If, say, swb_8625d_set_stop is the first absent view, id
        // still equals R.id.swb_8625d_set_stop, its resource name completes the message, and the
        // views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

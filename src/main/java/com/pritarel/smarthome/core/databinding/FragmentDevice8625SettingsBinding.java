/*
 * Binds the fragment_device_8625_settings layout, resolving its LinearLayout root and ten
 * descendants into public final fields. The inflate overloads produce the view tree and hand it to
 * bind. bind resolves each ID in sequence and fails fast with a NullPointerException naming the
 * first one it cannot find. Some entries are typed as plain View, two as SwitchButton from this
 * module's view package, and one as RelativeLayout. The bound object is immutable after the
 * private constructor returns.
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
 * Binds fragment_device_8625_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8625SettingsBinding implements ViewBinding {
    /**
     * The root view bind was given, stored after a cast to LinearLayout and returned unchanged by
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View rather than as a layout class, so any view carrying
     * ll_8625_set_pump_appoint satisfies the lookup, and callers get only View methods unless they
     * cast.
     */
    @NonNull
    public final View ll8625SetPumpAppoint;

    @NonNull
    public final View ll8625SetStop;

    /**
     * The ID behind this field has no 8625 prefix; bind requires a view with it in this layout,
     * and FragmentDevice8625dSettingsBinding requires the same R.id constant in its own layout.
     */
    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final RelativeLayout rl8625SettingsName;

    @NonNull
    public final SwitchButton swb8625SetPumpAppoint;

    @NonNull
    public final SwitchButton swb8625SetStop;

    @NonNull
    public final TextView tv8625SetPumpAppointCount;

    @NonNull
    public final TextView tv8625SetStop;

    @NonNull
    public final TextView tv8625SettingsDelete;

    @NonNull
    public final TextView tv8625SettingsName;

    /**
     * Only bind calls this, and only after every lookup succeeded, which is what makes all fields
     * non-null.
     */
    private FragmentDevice8625SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View ll8625SetPumpAppoint,
            @NonNull View ll8625SetStop,
            @NonNull View llSettingsDeviceShared,
            @NonNull RelativeLayout rl8625SettingsName,
            @NonNull SwitchButton swb8625SetPumpAppoint,
            @NonNull SwitchButton swb8625SetStop,
            @NonNull TextView tv8625SetPumpAppointCount,
            @NonNull TextView tv8625SetStop,
            @NonNull TextView tv8625SettingsDelete,
            @NonNull TextView tv8625SettingsName) {
        this.rootView = rootView;
        this.ll8625SetPumpAppoint = ll8625SetPumpAppoint;
        this.ll8625SetStop = ll8625SetStop;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl8625SettingsName = rl8625SettingsName;
        this.swb8625SetPumpAppoint = swb8625SetPumpAppoint;
        this.swb8625SetStop = swb8625SetStop;
        this.tv8625SetPumpAppointCount = tv8625SetPumpAppointCount;
        this.tv8625SetStop = tv8625SetStop;
        this.tv8625SettingsDelete = tv8625SettingsDelete;
        this.tv8625SettingsName = tv8625SettingsName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8625SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the root then carries no layout params
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8625SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false; a supplied parent only shapes the
        // root's layout params, and the explicit addView below performs the attach when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_8625_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8625SettingsBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being resolved so the code after the labelled block knows which
        // lookup failed.
        int id;
        missingId: {
            id = R.id.ll_8625_set_pump_appoint;
            View ll8625SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8625SetPumpAppoint == null) {
                break missingId;
            }

            id = R.id.ll_8625_set_stop;
            View ll8625SetStop = ViewBindings.findChildViewById(rootView, id);
            if (ll8625SetStop == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_8625_settings_name;
            // The generic lookup result is cast to RelativeLayout on assignment; a view with this
            // ID but a different class throws ClassCastException instead of breaking out.
            RelativeLayout rl8625SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl8625SettingsName == null) {
                break missingId;
            }

            id = R.id.swb_8625_set_pump_appoint;
            SwitchButton swb8625SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8625SetPumpAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8625_set_stop;
            SwitchButton swb8625SetStop = ViewBindings.findChildViewById(rootView, id);
            if (swb8625SetStop == null) {
                break missingId;
            }

            id = R.id.tv_8625_set_pump_appoint_count;
            TextView tv8625SetPumpAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8625SetPumpAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8625_set_stop;
            TextView tv8625SetStop = ViewBindings.findChildViewById(rootView, id);
            if (tv8625SetStop == null) {
                break missingId;
            }

            id = R.id.tv_8625_settings_delete;
            TextView tv8625SettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8625SettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8625_settings_name;
            TextView tv8625SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8625SettingsName == null) {
                break missingId;
            }

            // All ten lookups have succeeded; the root itself must be a LinearLayout, or this cast
            // throws before any binding is returned.
            return new FragmentDevice8625SettingsBinding((LinearLayout) rootView, ll8625SetPumpAppoint, ll8625SetStop, llSettingsDeviceShared, rl8625SettingsName, swb8625SetPumpAppoint, swb8625SetStop, tv8625SetPumpAppointCount, tv8625SetStop, tv8625SettingsDelete, tv8625SettingsName);
        }
        // Reached only through a break, with id holding the first ID that had no matching view.
        // For example, if every view before tv_8625_settings_delete is present but that one is
        // not, the message ends with the full resource name of R.id.tv_8625_settings_delete and
        // later IDs are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

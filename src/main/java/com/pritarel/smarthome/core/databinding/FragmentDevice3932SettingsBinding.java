/*
 * Wraps an inflated fragment_device_3932_settings view tree and keeps direct references to nine of
 * its child views, so callers need no lookups of their own. Both inflate overloads end in bind,
 * which finds each child by its R.id in a fixed order and builds the object only when all nine are
 * present. If a child is missing, construction stops with a NullPointerException that names the
 * first absent ID, so a binding either holds every view or does not exist. The root must be a
 * LinearLayout, because bind casts it before passing it to the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_3932_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice3932SettingsBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, which the ViewBinding interface requires; it is the
     * same view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cv3932SettingsInfo;

    @NonNull
    public final LinearLayout ll3932LocationManager;

    @NonNull
    public final LinearLayout llSettingsDeviceShared;

    @NonNull
    public final RelativeLayout rl3932SettingsDeviceName;

    @NonNull
    public final RelativeLayout rl3932SettingsUvDisinfectionDuration;

    @NonNull
    public final TextView tv3932SettingsDeleteDevice;

    @NonNull
    public final TextView tv3932SettingsDeviceName;

    @NonNull
    public final TextView tv3932SettingsUvDisinfectionDuration;

    @NonNull
    public final TextView tvAppointmentUvDisinfectionFunction;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed a null check there.
     */
    private FragmentDevice3932SettingsBinding(@NonNull LinearLayout rootView, @NonNull CardView cv3932SettingsInfo, @NonNull LinearLayout ll3932LocationManager, @NonNull LinearLayout llSettingsDeviceShared, @NonNull RelativeLayout rl3932SettingsDeviceName, @NonNull RelativeLayout rl3932SettingsUvDisinfectionDuration, @NonNull TextView tv3932SettingsDeleteDevice, @NonNull TextView tv3932SettingsDeviceName, @NonNull TextView tv3932SettingsUvDisinfectionDuration, @NonNull TextView tvAppointmentUvDisinfectionFunction) {
        this.rootView = rootView;
        this.cv3932SettingsInfo = cv3932SettingsInfo;
        this.ll3932LocationManager = ll3932LocationManager;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.rl3932SettingsDeviceName = rl3932SettingsDeviceName;
        this.rl3932SettingsUvDisinfectionDuration = rl3932SettingsUvDisinfectionDuration;
        this.tv3932SettingsDeleteDevice = tv3932SettingsDeleteDevice;
        this.tv3932SettingsDeviceName = tv3932SettingsDeviceName;
        this.tv3932SettingsUvDisinfectionDuration = tv3932SettingsUvDisinfectionDuration;
        this.tvAppointmentUvDisinfectionFunction = tvAppointmentUvDisinfectionFunction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3932SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; the caller
        // must put getRoot into a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3932SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built from it, but attach is always
        // false here: inflating with attach true would return the parent instead of the new root,
        // and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_device_3932_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3932SettingsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below; id is
        // set before each lookup, so after a break it still holds the ID of the view that was
        // missing.
        missingId: {
            id = R.id.cv_3932_settings_info;
            // findChildViewById is generic and its result is cast to the declared type, so a view
            // with this ID but a different class throws ClassCastException here rather than giving
            // null.
            CardView cv3932SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv3932SettingsInfo == null) {
                break missingId;
            }

            // Lookups stop at the first null: if both ll_3932_location_manager and
            // tv_3932_settings_device_name are absent, only ll_3932_location_manager is reported,
            // because the later lookups never run.
            id = R.id.ll_3932_location_manager;
            LinearLayout ll3932LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll3932LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.rl_3932_settings_device_name;
            RelativeLayout rl3932SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (rl3932SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.rl_3932_settings_uv_disinfection_duration;
            RelativeLayout rl3932SettingsUvDisinfectionDuration = ViewBindings.findChildViewById(rootView, id);
            if (rl3932SettingsUvDisinfectionDuration == null) {
                break missingId;
            }

            id = R.id.tv_3932_settings_delete_device;
            TextView tv3932SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv3932SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_3932_settings_device_name;
            TextView tv3932SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv3932SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_3932_settings_uv_disinfection_duration;
            TextView tv3932SettingsUvDisinfectionDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv3932SettingsUvDisinfectionDuration == null) {
                break missingId;
            }

            id = R.id.tv_appointment_uv_disinfection_function;
            TextView tvAppointmentUvDisinfectionFunction = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointmentUvDisinfectionFunction == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null; the cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new FragmentDevice3932SettingsBinding((LinearLayout) rootView, cv3932SettingsInfo, ll3932LocationManager, llSettingsDeviceShared, rl3932SettingsDeviceName, rl3932SettingsUvDisinfectionDuration, tv3932SettingsDeleteDevice, tv3932SettingsDeviceName, tv3932SettingsUvDisinfectionDuration, tvAppointmentUvDisinfectionFunction);
        }
        // getResourceName turns the int ID into its full package:type/entry name, so the message
        // says which view is missing; the local String can reuse the label's name because labels
        // and variables are kept apart in Java.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the views of the fragment_device_8626_port_setting layout: a title, a back image, a device
 * icon frame with its image, a device name row with its text, and an appointment row with switch
 * and count, under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the nine children in a fixed order and constructs the binding only when all are
 * present. Otherwise it throws with the name of the first missing one.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binds fragment_device_8626_port_setting. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626PortSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The frame and the image inside it are separate fields, so callers can change the frame's
     * layout or visibility without touching the image.
     */
    @NonNull
    public final FrameLayout fl8626PortSettingDeviceIcon;

    @NonNull
    public final ImageView iv8626PortSettingBack;

    @NonNull
    public final ImageView iv8626PortSettingDeviceIcon;

    /**
     * Unlike the appointment rows typed as plain View in the other settings bindings, this row is
     * typed as LinearLayout, so LinearLayout methods are available without a cast.
     */
    @NonNull
    public final LinearLayout ll8626PortSettingAppoint;

    @NonNull
    public final RelativeLayout rl8626PortSettingDeviceName;

    @NonNull
    public final SwitchButton swb8626PortSettingAppoint;

    @NonNull
    public final TextView tv8626PortSettingAppointCount;

    @NonNull
    public final TextView tv8626PortSettingDeviceName;

    @NonNull
    public final TextView tv8626PortSettingTitle;

    /**
     * Private, so only bind creates instances, and only after all nine lookups have returned
     * non-null.
     */
    private FragmentDevice8626PortSettingBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl8626PortSettingDeviceIcon,
            @NonNull ImageView iv8626PortSettingBack,
            @NonNull ImageView iv8626PortSettingDeviceIcon,
            @NonNull LinearLayout ll8626PortSettingAppoint,
            @NonNull RelativeLayout rl8626PortSettingDeviceName,
            @NonNull SwitchButton swb8626PortSettingAppoint,
            @NonNull TextView tv8626PortSettingAppointCount,
            @NonNull TextView tv8626PortSettingDeviceName,
            @NonNull TextView tv8626PortSettingTitle) {
        this.rootView = rootView;
        this.fl8626PortSettingDeviceIcon = fl8626PortSettingDeviceIcon;
        this.iv8626PortSettingBack = iv8626PortSettingBack;
        this.iv8626PortSettingDeviceIcon = iv8626PortSettingDeviceIcon;
        this.ll8626PortSettingAppoint = ll8626PortSettingAppoint;
        this.rl8626PortSettingDeviceName = rl8626PortSettingDeviceName;
        this.swb8626PortSettingAppoint = swb8626PortSettingAppoint;
        this.tv8626PortSettingAppointCount = tv8626PortSettingAppointCount;
        this.tv8626PortSettingDeviceName = tv8626PortSettingDeviceName;
        this.tv8626PortSettingTitle = tv8626PortSettingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and unparented. The caller attaches getRoot wherever it is needed.
     */
    @NonNull
    public static FragmentDevice8626PortSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8626PortSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. attachToRoot is false so the returned view
        // is the layout root, and that root is what bind casts and searches.
        View root = inflater.inflate(R.layout.fragment_device_8626_port_setting, parent, false);
        // On this path parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8626PortSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its id, so a break carries out the id that failed. If the icon
        // frame, back image and icon image are found but ll_8626_port_setting_appoint is not, id
        // names ll_8626_port_setting_appoint and the remaining five lookups never run.
        missingId: {
            id = R.id.fl_8626_port_setting_device_icon;
            FrameLayout fl8626PortSettingDeviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (fl8626PortSettingDeviceIcon == null) {
                break missingId;
            }

            id = R.id.iv_8626_port_setting_back;
            ImageView iv8626PortSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8626PortSettingBack == null) {
                break missingId;
            }

            id = R.id.iv_8626_port_setting_device_icon;
            ImageView iv8626PortSettingDeviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (iv8626PortSettingDeviceIcon == null) {
                break missingId;
            }

            id = R.id.ll_8626_port_setting_appoint;
            LinearLayout ll8626PortSettingAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8626PortSettingAppoint == null) {
                break missingId;
            }

            id = R.id.rl_8626_port_setting_device_name;
            RelativeLayout rl8626PortSettingDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (rl8626PortSettingDeviceName == null) {
                break missingId;
            }

            id = R.id.swb_8626_port_setting_appoint;
            SwitchButton swb8626PortSettingAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8626PortSettingAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8626_port_setting_appoint_count;
            TextView tv8626PortSettingAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8626PortSettingAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8626_port_setting_device_name;
            TextView tv8626PortSettingDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv8626PortSettingDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_8626_port_setting_title;
            TextView tv8626PortSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8626PortSettingTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Another root type throws ClassCastException here,
            // after all nine children were found.
            return new FragmentDevice8626PortSettingBinding((LinearLayout) rootView, fl8626PortSettingDeviceIcon, iv8626PortSettingBack, iv8626PortSettingDeviceIcon, ll8626PortSettingAppoint, rl8626PortSettingDeviceName, swb8626PortSettingAppoint, tv8626PortSettingAppointCount, tv8626PortSettingDeviceName, tv8626PortSettingTitle);
        }
        // Reached only by a break, so id always names a child that was searched for and not found.
        // getResourceName renders it as package:id/name, and throws its own exception if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, final references to the views of the activity_add_gateway_child_device layout, so
 * callers can reach them without their own ID lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind can also be called directly on a tree that is already inflated.
 * It finds each required child by ID and passes them all to the private constructor, so a binding
 * is either complete or never created.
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

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityAddGatewayChildDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddGatewayChildDeviceAddDevice;

    @NonNull
    public final ImageView ivAddGatewayChildDeviceSendOrder;

    @NonNull
    public final LinearLayout llAddGatewayChildDeviceAddDevice;

    @NonNull
    public final LinearLayout llAddGatewayChildDeviceSendOrder;

    @NonNull
    public final TitleBar tbAddGatewayChildDevice;

    @NonNull
    public final TextView tvAddGatewayChildDeviceAddDevice;

    @NonNull
    public final TextView tvAddGatewayChildDeviceSendOrder;

    @NonNull
    public static ActivityAddGatewayChildDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout parameters from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddGatewayChildDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only supplies layout parameters.
        // LayoutInflater then returns the layout's own root rather than the parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.activity_add_gateway_child_device, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation and before binding. It runs only when the
            // caller asks for it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The constructor is private, so every instance comes from bind with all views already
     * checked. Arguments are matched by position and several share a type. Swapping two ImageViews
     * or two TextViews here or at the call in bind would still compile but bind the wrong views.
     */
    private ActivityAddGatewayChildDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAddGatewayChildDeviceAddDevice,
            @NonNull ImageView ivAddGatewayChildDeviceSendOrder,
            @NonNull LinearLayout llAddGatewayChildDeviceAddDevice,
            @NonNull LinearLayout llAddGatewayChildDeviceSendOrder,
            @NonNull TitleBar tbAddGatewayChildDevice,
            @NonNull TextView tvAddGatewayChildDeviceAddDevice,
            @NonNull TextView tvAddGatewayChildDeviceSendOrder) {
        this.rootView = rootView;
        this.ivAddGatewayChildDeviceAddDevice = ivAddGatewayChildDeviceAddDevice;
        this.ivAddGatewayChildDeviceSendOrder = ivAddGatewayChildDeviceSendOrder;
        this.llAddGatewayChildDeviceAddDevice = llAddGatewayChildDeviceAddDevice;
        this.llAddGatewayChildDeviceSendOrder = llAddGatewayChildDeviceSendOrder;
        this.tbAddGatewayChildDevice = tbAddGatewayChildDevice;
        this.tvAddGatewayChildDeviceAddDevice = tvAddGatewayChildDeviceAddDevice;
        this.tvAddGatewayChildDeviceSendOrder = tvAddGatewayChildDeviceSendOrder;
    }

    @NonNull
    public static ActivityAddGatewayChildDeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Any failed lookup breaks out of this block with id still holding the ID it tried. That
        // skips the constructor and reaches the error path below. Lookups run in alphabetical
        // order of ID name, so when several views are absent, the earliest one in that order is
        // reported.
        missingId: {
            id = R.id.iv_add_gateway_child_device_add_device;
            ImageView ivAddGatewayChildDeviceAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivAddGatewayChildDeviceAddDevice == null) {
                break missingId;
            }

            id = R.id.iv_add_gateway_child_device_send_order;
            ImageView ivAddGatewayChildDeviceSendOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivAddGatewayChildDeviceSendOrder == null) {
                break missingId;
            }

            id = R.id.ll_add_gateway_child_device_add_device;
            LinearLayout llAddGatewayChildDeviceAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (llAddGatewayChildDeviceAddDevice == null) {
                break missingId;
            }

            id = R.id.ll_add_gateway_child_device_send_order;
            LinearLayout llAddGatewayChildDeviceSendOrder = ViewBindings.findChildViewById(rootView, id);
            if (llAddGatewayChildDeviceSendOrder == null) {
                break missingId;
            }

            id = R.id.tb_add_gateway_child_device;
            // The lookup casts to its declared type. A view with this ID but an incompatible class
            // throws ClassCastException here instead of being reported as missing.
            TitleBar tbAddGatewayChildDevice = ViewBindings.findChildViewById(rootView, id);
            if (tbAddGatewayChildDevice == null) {
                break missingId;
            }

            id = R.id.tv_add_gateway_child_device_add_device;
            TextView tvAddGatewayChildDeviceAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGatewayChildDeviceAddDevice == null) {
                break missingId;
            }

            id = R.id.tv_add_gateway_child_device_send_order;
            TextView tvAddGatewayChildDeviceSendOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGatewayChildDeviceSendOrder == null) {
                break missingId;
            }

            // This is reached only when all seven lookups returned a view.
            return new ActivityAddGatewayChildDeviceBinding((LinearLayout) rootView,
                    ivAddGatewayChildDeviceAddDevice, ivAddGatewayChildDeviceSendOrder,
                    llAddGatewayChildDeviceAddDevice, llAddGatewayChildDeviceSendOrder,
                    tbAddGatewayChildDevice, tvAddGatewayChildDeviceAddDevice,
                    tvAddGatewayChildDeviceSendOrder);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, if only
        // the send-order image is absent, id still holds
        // R.id.iv_add_gateway_child_device_send_order and the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

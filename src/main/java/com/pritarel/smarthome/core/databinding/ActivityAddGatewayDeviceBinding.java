/*
 * Binds the activity_add_gateway_device layout, rooted in a LinearLayout, to eleven public final
 * fields: a TitleBar, the MAC text view, and ImageView, LinearLayout and TextView fields with the
 * suffixes ConnectDevice, ConnectNetwork and TransportInfo. The inflate overloads create the tree
 * and hand its root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws, and no instance exists. All fields
 * are set once in the private constructor, so a binding always reflects the single tree it was
 * built from.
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

public final class ActivityAddGatewayDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddGatewayDeviceConnectDevice;

    @NonNull
    public final ImageView ivAddGatewayDeviceConnectNetwork;

    @NonNull
    public final ImageView ivAddGatewayDeviceTransportInfo;

    @NonNull
    public final LinearLayout llAddGatewayDeviceConnectDevice;

    @NonNull
    public final LinearLayout llAddGatewayDeviceConnectNetwork;

    @NonNull
    public final LinearLayout llAddGatewayDeviceTransportInfo;

    @NonNull
    public final TitleBar tbAddGatewayDevice;

    @NonNull
    public final TextView tvAddGatewayDeviceConnectDevice;

    @NonNull
    public final TextView tvAddGatewayDeviceConnectNetwork;

    @NonNull
    public final TextView tvAddGatewayDeviceTransportInfo;

    @NonNull
    public final TextView tvApDeviceMac;

    @NonNull
    public static ActivityAddGatewayDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // This is equivalent to calling the three-argument overload with no parent and
        // attachToParent false. The root is returned detached and carries no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddGatewayDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself. The parent argument only shapes the root's
        // layout parameters. Because of that, the returned view is always the layout root that
        // bind expects, not the parent group.
        View root = inflater.inflate(R.layout.activity_add_gateway_device, parent, false);
        if (attachToParent) {
            // When the caller asks for attaching, the root is added to parent before bind runs. A
            // failure in bind therefore leaves the view already attached.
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
     * This is private, so only bind creates instances. The eleven arguments are positional and
     * must follow the same order as the call in bind. Because three ImageViews, three
     * LinearLayouts and four TextViews share types, a reordering would compile but mismatch fields
     * and views.
     */
    private ActivityAddGatewayDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAddGatewayDeviceConnectDevice,
            @NonNull ImageView ivAddGatewayDeviceConnectNetwork,
            @NonNull ImageView ivAddGatewayDeviceTransportInfo,
            @NonNull LinearLayout llAddGatewayDeviceConnectDevice,
            @NonNull LinearLayout llAddGatewayDeviceConnectNetwork,
            @NonNull LinearLayout llAddGatewayDeviceTransportInfo,
            @NonNull TitleBar tbAddGatewayDevice,
            @NonNull TextView tvAddGatewayDeviceConnectDevice,
            @NonNull TextView tvAddGatewayDeviceConnectNetwork,
            @NonNull TextView tvAddGatewayDeviceTransportInfo,
            @NonNull TextView tvApDeviceMac) {
        this.rootView = rootView;
        this.ivAddGatewayDeviceConnectDevice = ivAddGatewayDeviceConnectDevice;
        this.ivAddGatewayDeviceConnectNetwork = ivAddGatewayDeviceConnectNetwork;
        this.ivAddGatewayDeviceTransportInfo = ivAddGatewayDeviceTransportInfo;
        this.llAddGatewayDeviceConnectDevice = llAddGatewayDeviceConnectDevice;
        this.llAddGatewayDeviceConnectNetwork = llAddGatewayDeviceConnectNetwork;
        this.llAddGatewayDeviceTransportInfo = llAddGatewayDeviceTransportInfo;
        this.tbAddGatewayDevice = tbAddGatewayDevice;
        this.tvAddGatewayDeviceConnectDevice = tvAddGatewayDeviceConnectDevice;
        this.tvAddGatewayDeviceConnectNetwork = tvAddGatewayDeviceConnectNetwork;
        this.tvAddGatewayDeviceTransportInfo = tvAddGatewayDeviceTransportInfo;
        this.tvApDeviceMac = tvApDeviceMac;
    }

    @NonNull
    public static ActivityAddGatewayDeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // The labeled block collects the views in alphabetical order of ID name. The first null
        // result jumps past the constructor call. Because id is overwritten before each lookup, it
        // always names the lookup that failed.
        missingId: {
            id = R.id.iv_add_gateway_device_connect_device;
            ImageView ivAddGatewayDeviceConnectDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivAddGatewayDeviceConnectDevice == null) {
                break missingId;
            }

            id = R.id.iv_add_gateway_device_connect_network;
            ImageView ivAddGatewayDeviceConnectNetwork = ViewBindings.findChildViewById(rootView, id);
            if (ivAddGatewayDeviceConnectNetwork == null) {
                break missingId;
            }

            id = R.id.iv_add_gateway_device_transport_info;
            ImageView ivAddGatewayDeviceTransportInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivAddGatewayDeviceTransportInfo == null) {
                break missingId;
            }

            id = R.id.ll_add_gateway_device_connect_device;
            LinearLayout llAddGatewayDeviceConnectDevice = ViewBindings.findChildViewById(rootView, id);
            if (llAddGatewayDeviceConnectDevice == null) {
                break missingId;
            }

            id = R.id.ll_add_gateway_device_connect_network;
            LinearLayout llAddGatewayDeviceConnectNetwork = ViewBindings.findChildViewById(rootView, id);
            if (llAddGatewayDeviceConnectNetwork == null) {
                break missingId;
            }

            id = R.id.ll_add_gateway_device_transport_info;
            LinearLayout llAddGatewayDeviceTransportInfo = ViewBindings.findChildViewById(rootView, id);
            if (llAddGatewayDeviceTransportInfo == null) {
                break missingId;
            }

            id = R.id.tb_add_gateway_device;
            // The lookup's result is cast to TitleBar on assignment. A view with this ID but
            // another class fails with ClassCastException rather than the missing-view error.
            TitleBar tbAddGatewayDevice = ViewBindings.findChildViewById(rootView, id);
            if (tbAddGatewayDevice == null) {
                break missingId;
            }

            id = R.id.tv_add_gateway_device_connect_device;
            TextView tvAddGatewayDeviceConnectDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGatewayDeviceConnectDevice == null) {
                break missingId;
            }

            id = R.id.tv_add_gateway_device_connect_network;
            TextView tvAddGatewayDeviceConnectNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGatewayDeviceConnectNetwork == null) {
                break missingId;
            }

            id = R.id.tv_add_gateway_device_transport_info;
            TextView tvAddGatewayDeviceTransportInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGatewayDeviceTransportInfo == null) {
                break missingId;
            }

            id = R.id.tv_ap_device_mac;
            TextView tvApDeviceMac = ViewBindings.findChildViewById(rootView, id);
            if (tvApDeviceMac == null) {
                break missingId;
            }

            // This runs only after all eleven lookups succeed. It throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityAddGatewayDeviceBinding((LinearLayout) rootView,
                    ivAddGatewayDeviceConnectDevice, ivAddGatewayDeviceConnectNetwork,
                    ivAddGatewayDeviceTransportInfo, llAddGatewayDeviceConnectDevice,
                    llAddGatewayDeviceConnectNetwork, llAddGatewayDeviceTransportInfo,
                    tbAddGatewayDevice, tvAddGatewayDeviceConnectDevice,
                    tvAddGatewayDeviceConnectNetwork, tvAddGatewayDeviceTransportInfo,
                    tvApDeviceMac);
        }
        // This resolves the failed ID into its package:type/entry name for the message. For
        // example, if the transport-info image and the MAC text are both absent, the image lookup
        // fails first, so id holds R.id.iv_add_gateway_device_transport_info and only that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

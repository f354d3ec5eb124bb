/*
 * Holds references to the three child views of the received-shared-device list layout: an
 * empty-state container, a RecyclerView and a SmartRefreshLayout, along with the FrameLayout root.
 * inflate builds the tree from R.layout.fragment_received_shared_device_list and passes it to
 * bind. bind looks up each id in order and throws a NullPointerException naming the first one it
 * cannot find. On success, the private constructor stores the references and getRoot returns the
 * root.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

/**
 * <h3>收到的分享设备列表界面</h3>
 * FragmentReceivedSharedDeviceListBinding 绑定分享设备记录 UI
 */
public final class FragmentReceivedSharedDeviceListBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * <h3>空空如也的提示</h3>
     */
    @NonNull
    public final FrameLayout llEmptyReceivedSharedDevice;
    /**
     * <h3>收到的分享记录列表</h3>
     */
    @NonNull
    public final RecyclerView rvReceivedSharedDevice;
    /**
     * <h3>下拉刷新组件</h3>
     */
    @NonNull
    public final SmartRefreshLayout srlReceivedSharedDevice;

    @NonNull
    public static FragmentReceivedSharedDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReceivedSharedDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the inflated FrameLayout itself, which
        // bind later casts. Attaching, when requested, is done by the addView below, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.fragment_received_shared_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private FragmentReceivedSharedDeviceListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout llEmptyReceivedSharedDevice, @NonNull RecyclerView rvReceivedSharedDevice,
            @NonNull SmartRefreshLayout srlReceivedSharedDevice) {
        this.rootView = rootView;
        this.llEmptyReceivedSharedDevice = llEmptyReceivedSharedDevice;
        this.rvReceivedSharedDevice = rvReceivedSharedDevice;
        this.srlReceivedSharedDevice = srlReceivedSharedDevice;
    }

    @NonNull
    public static FragmentReceivedSharedDeviceListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A null lookup breaks out to the throw below with id still set to the failing id. For
        // example, a layout lacking rv_received_shared_device reports that id even though
        // ll_empty_received_shared_device was found first.
        missingId: {
            id = R.id.ll_empty_received_shared_device;
            FrameLayout llEmptyReceivedSharedDevice = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyReceivedSharedDevice == null) {
                break missingId;
            }

            id = R.id.rv_received_shared_device;
            RecyclerView rvReceivedSharedDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvReceivedSharedDevice == null) {
                break missingId;
            }

            id = R.id.srl_received_shared_device;
            SmartRefreshLayout srlReceivedSharedDevice = ViewBindings.findChildViewById(rootView, id);
            if (srlReceivedSharedDevice == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Any other type fails this cast only after all three
            // children were found.
            return new FragmentReceivedSharedDeviceListBinding((FrameLayout) rootView,
                    llEmptyReceivedSharedDevice, rvReceivedSharedDevice, srlReceivedSharedDevice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
